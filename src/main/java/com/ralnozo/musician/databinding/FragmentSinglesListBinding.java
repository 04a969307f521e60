/*
 * Binds the singles list fragment layout: an outer and an inner LinearLayout, an included play-all
 * layout, a StateFrameLayout and a RecyclerView. After inflate or bind creates the binding, the
 * host passes in a SongViewModel through setVm or setVariable, which marks the binding dirty and
 * schedules a rebind. executeBindings then reads the view model's rank list and pushes its size
 * into the included play-all binding as the play total. Field changes from the view model or the
 * included binding arrive through onFieldChange and set separate dirty bits, and all of these bits
 * are read and cleared under a lock on this instance.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.module.dynamic.vm.item.SongViewModel;
import com.ralnozo.musician.widget.StateFrameLayout;

import java.util.List;

public class FragmentSinglesListBinding extends ViewDataBinding {
    /**
     * The view at index 1 contains include_play_all, and that layout's binding goes into slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Plain id lookups for the state frame (slot 3) and the list (slot 4).
     */
    private static final SparseIntArray sViewsWithIds;
    public final IncludePlayAllBinding inPlayAll;
    public final RecyclerView rvSinglesList;
    public final StateFrameLayout stateRoot;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private SongViewModel mVm;
    /**
     * Bit 1 is the view model, bit 2 the included binding and bit 4 a full invalidation.
     */
    private long mDirtyFlags;

    public FragmentSinglesListBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves two observed local fields: id 0 for the view model and id 1 for the included
        // binding.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.inPlayAll = (IncludePlayAllBinding) bindings[2];
        this.setContainedBinding(this.inPlayAll);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Both layouts have their tags cleared after mapping; index 0 is the root whose tag bind
        // checked.
        this.mboundView1.setTag(null);
        this.rvSinglesList = (RecyclerView) bindings[4];
        this.stateRoot = (StateFrameLayout) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidation bit, which still matches the mask 5 in executeBindings,
            // so the play total is recomputed.
            this.mDirtyFlags = 4L;
        }

        this.inPlayAll.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.inPlayAll.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // BR.vm is the only variable id this binding accepts. Other ids return false and change
            // nothing.
            case BR.vm:
                this.setVm((SongViewModel) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setVm(SongViewModel Vm) {
        // Moves observation of local field 0 to the new view model, so its later changes reach
        // onChangeVm; null is accepted and leaves mVm null.
        this.updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Tells observers of this binding that vm changed, then schedules executeBindings.
        this.notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public SongViewModel getVm() {
        return this.mVm;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeVm((SongViewModel) object, fieldId);
            case 1:
                return this.onChangeInPlayAll((IncludePlayAllBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVm(SongViewModel Vm, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Field id 0 covers any change notified by the view model, so each one sets
                    // bit 1 and causes the rank list to be read again.
                    this.mDirtyFlags |= 1L;
                }

                return true;
            default:
                return false;
        }
    }

    private boolean onChangeInPlayAll(IncludePlayAllBinding InPlayAll, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // A change in the included binding sets bit 2 only, and since 2 & 5 is 0 the
                    // play total is not sent again.
                    this.mDirtyFlags |= 2L;
                }

                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int vmRankListSize = 0;
        SongViewModel vm = this.mVm;
        List<Song> vmRankList = null;
        // Mask 5 combines bit 1 and bit 4. For example, after setVm the flags are 1, and 1 & 5 =
        // 1, so a view model with a three-song rank list gives a total of 3. A null view model or
        // a null list leaves the total at 0.
        if ((dirtyFlags & 5L) != 0L) {
            if (vm != null) {
                vmRankList = vm.getRankList();
            }
            if (vmRankList != null) {
                vmRankListSize = vmRankList.size();
            }
        }

        if ((dirtyFlags & 5L) != 0L) {
            this.inPlayAll.setPlayTotal(vmRankListSize);
        }
        // Runs the included binding's pending work after its total has been set, so the new value
        // is bound in this same pass.
        executeBindingsOn(this.inPlayAll);
    }

    public static FragmentSinglesListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSinglesListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentSinglesListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_singles_list, root, attachToRoot, bindingComponent);
    }

    public static FragmentSinglesListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSinglesListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.fragment_singles_list, null, false), bindingComponent);
    }

    public static FragmentSinglesListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSinglesListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_singles_list_0".equals(view.getTag())) {
            // A missing or foreign tag means the view is not this layout's root, so a
            // RuntimeException is thrown.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentSinglesListBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"include_play_all"}, new int[]{2}, new int[]{R.layout.include_play_all});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.state_root, 3);
        sViewsWithIds.put(R.id.rvSinglesList, 4);
    }
}
