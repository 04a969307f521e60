/*
 * Data-binding class for the singles list layout: it locates its views and two includes (title bar
 * and play-all), watches a SongViewModel, pushes the size of the view model's rank list into the
 * play-all include, and shows or hides the pull-refresh layout from isPageNormal. Changes only set
 * bits in mDirtyFlags and request a rebind, and executeBindings consumes them. Bits: 1 view model
 * replaced or changed as a whole, 2 title include changed, 4 play-all include changed, 8
 * view-model property 246 changed, 16 full invalidation.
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

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.module.dynamic.vm.item.SongViewModel;
import com.ralnozo.musician.widget.StateFrameLayout;
import com.ralnozo.musician.widget.pullrefreshview.layout.MusicianHeaderView;
import com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout;

import java.util.List;

public class ActivitySinglesListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final MusicianHeaderView header;
    public final IncludePlayAllBinding inPlayAll;
    public final IncludeTitleBarBinding inTitle;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    public final RecyclerView rvSinglesList;
    public final PullRefreshLayout srlSinglesList;
    public final StateFrameLayout stateRoot;
    private SongViewModel mVm;

    static {
        // Slot 0 (the root LinearLayout) includes include_title_bar at binding index 3, and slot 1
        // (the inner LinearLayout) includes include_play_all at index 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{3}, new int[]{R.layout.include_title_bar});
        sIncludes.setIncludes(1, new String[]{"include_play_all"}, new int[]{4}, new int[]{R.layout.include_play_all});

        // Views found by id, at indices 5, 6 and 7 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.state_root, 5);
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.rvSinglesList, 7);
    }

    public ActivitySinglesListBinding(DataBindingComponent bindingComponent, View root) {
        // Three observed local fields, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        // Maps 8 entries: 0 to 2 are tagged views, 3 and 4 the includes, 5 to 7 the views with
        // ids.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ensureBindingComponentIsNotNull(AppComponent.class);
        this.header = (MusicianHeaderView) bindings[6];
        this.inPlayAll = (IncludePlayAllBinding) bindings[4];
        this.setContainedBinding(this.inPlayAll);
        this.inTitle = (IncludeTitleBarBinding) bindings[3];
        this.setContainedBinding(this.inTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rvSinglesList = (RecyclerView) bindings[7];
        // srlSinglesList has no entry in sViewsWithIds; it is found by its binding tag at index 2,
        // which is then cleared like the two LinearLayouts.
        this.srlSinglesList = (PullRefreshLayout) bindings[2];
        this.srlSinglesList.setTag(null);
        this.stateRoot = (StateFrameLayout) bindings[5];
        this.setRootTag(root);
        // The first pass sets both the play total and the visibility, even with no view model.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 16 remains, and it lies in both masks 17 and 25.
            this.mDirtyFlags = 16L;
        }

        this.inTitle.invalidateAll();
        this.inPlayAll.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending when this binding has dirty bits or either include still has work.
        return this.inTitle.hasPendingBindings() || this.inPlayAll.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 411 is the id for vm; other ids return false.
            case 411:
                this.setVm((SongViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setVm(SongViewModel Vm) {
        // Moves the listener for local field 0 to the new view model, so its changes reach
        // onChangeVm.
        this.updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // Bit 1 lies in both masks, so the next pass re-reads both isPageNormal and the rank
            // list.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(411);
        super.requestRebind();
    }

    public SongViewModel getVm() {
        return this.mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeVm((SongViewModel) object, fieldId);
            case 1:
                return this.onChangeInTitle((IncludeTitleBarBinding) object, fieldId);
            case 2:
                return this.onChangeInPlayAll((IncludePlayAllBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVm(SongViewModel Vm, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
            // Property 246 sets bit 8, which is in mask 25 but not 17: it refreshes visibility
            // only, and the play total keeps its last value until the view model is replaced or
            // everything is invalidated.
            case 246: {
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    private boolean onChangeInTitle(IncludeTitleBarBinding InTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    private boolean onChangeInPlayAll(IncludePlayAllBinding InPlayAll, int fieldId) {
        switch (fieldId) {
            // Bit 4 is read by neither mask; executeBindingsOn handles the include's own work.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and clearing the bits under the lock lets changes arriving during this pass
            // set fresh bits for the next one.
            this.mDirtyFlags = 0L;
        }

        int vmRankListSize = 0;
        boolean vmPageNormal = false;
        List<Song> vmRankList = null;
        SongViewModel vm = this.mVm;
        // 25 = 16 | 8 | 1 gates all reads, and 17 = 16 | 1 narrows the rank-list read. Example:
        // dirty = 8 gives 8 & 25 = 8, so isPageNormal is read, but 8 & 17 = 0, so the list is
        // skipped.
        if ((dirtyFlags & 25L) != 0L) {
            if (vm != null) {
                vmPageNormal = vm.isPageNormal();
            }
            if ((dirtyFlags & 17L) != 0L) {
                if (vm != null) {
                    vmRankList = vm.getRankList();
                }
                // A null view model or a null list yields a total of 0.
                if (vmRankList != null) {
                    vmRankListSize = vmRankList.size();
                }
            }
        }

        if ((dirtyFlags & 17L) != 0L) {
            // Example: a rank list of 12 songs gives setPlayTotal(12).
            this.inPlayAll.setPlayTotal(vmRankListSize);
        }
        if ((dirtyFlags & 25L) != 0L) {
            this.mBindingComponent.getAppComponent().setVisibility(this.srlSinglesList, vmPageNormal);
        }

        // The included bindings run their own pending bindings after this layout's.
        this.executeBindingsOn(this.inTitle);
        this.executeBindingsOn(this.inPlayAll);
    }

    public static ActivitySinglesListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySinglesListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySinglesListBinding) DataBindingUtil.<ActivitySinglesListBinding>inflate(inflater, R.layout.activity_singles_list, root, attachToRoot, bindingComponent);
    }

    public static ActivitySinglesListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySinglesListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds the detached root.
        return bind(inflater.inflate(R.layout.activity_singles_list, null, false), bindingComponent);
    }

    public static ActivitySinglesListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySinglesListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; any other view, including one with no tag, is
        // rejected with a RuntimeException.
        if (!"layout/activity_singles_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }

        return new ActivitySinglesListBinding(bindingComponent, view);
    }
}
