/*
 * Binds the downloading-manager layout to a DownloadViewModel. The in-progress count switches the
 * action bar and the empty view, and the downloading state picks the start-or-pause label and the
 * icon's selected state. Setting the view model or changing one of its properties marks bits in
 * mDirtyFlags and requests a rebind. executeBindings copies and clears those bits and refreshes
 * only the affected views, then runs the included line binding.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.module.download.vm.DownloadViewModel;

public class ActivityDownloadingManagerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final TextView mboundView4;
    private final IncludeLineBinding mboundView11;
    public final ImageView ivStartOrPause;
    public final LinearLayout llAction;
    public final RecyclerView rvDownloading;
    public final TextView tvAllClear;
    public final TextView tvStartOrPause;
    @Nullable
    private DownloadViewModel mVm;
    /**
     * Begins with all bits set and becomes 8 when the constructor calls invalidateAll. The bits
     * are 1 for the view model, 2 for the downloading count, 4 for the downloading state and 8 for
     * a full refresh.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView1;
    private final FrameLayout mboundView0;

    static {
        // Nine slots, matching mapBindings; slot 1 (the action container) hosts include_line at
        // slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"include_line"}, new int[]{5}, new int[]{R.layout.include_line});
        sViewsWithIds = new SparseIntArray();
        // The action layout, the clear-all text and the list are found by id only and have no
        // expressions, so their tags are not cleared.
        sViewsWithIds.put(R.id.ll_action, 6);
        sViewsWithIds.put(R.id.tv_all_clear, 7);
        sViewsWithIds.put(R.id.rv_downloading, 8);
    }

    public ActivityDownloadingManagerBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot: the view model registered by setVm.
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ensureBindingComponentIsNotNull(AppComponent.class);
        this.ivStartOrPause = (ImageView) bindings[2];
        this.ivStartOrPause.setTag(null);
        this.llAction = (LinearLayout) bindings[6];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (IncludeLineBinding) bindings[5];
        this.setContainedBinding(this.mboundView11);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rvDownloading = (RecyclerView) bindings[8];
        this.tvAllClear = (TextView) bindings[7];
        this.tvStartOrPause = (TextView) bindings[3];
        this.tvStartOrPause.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 passes both masks in executeBindings (11 and 13), so the next pass recomputes
            // the count and the state.
            this.mDirtyFlags = 8L;
        }
        this.mboundView11.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True when this binding or the included line still has dirty bits.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.vm:
                this.setVm((DownloadViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable DownloadViewModel Vm) {
        // Moves the property-change observation to the new view model; null stops observing.
        this.updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Nullable
    public DownloadViewModel getVm() {
        return this.mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeVm((DownloadViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Id 0 (all properties) dirties the whole model, 118 marks the count and 117 marks the state.
     * Other ids return false without a rebind.
     */
    private boolean onChangeVm(DownloadViewModel Vm, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            case 118:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            case 117:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean vmDownloadingCntGt0Visible = false;
        String startOrPauseText = null;
        boolean vmDownloadingCntGt0 = false;
        int vmDownloadingCnt = 0;
        boolean vmIsDownloading = false;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DownloadViewModel vm = this.mVm;

        boolean vmDownloadingCntNotGt0 = false;

        // flag bits: 1 = vm, 2 = downloading count, 4 = downloading state, 8 = invalidate all
        if ((dirtyFlags & 15L) != 0) {
            if ((dirtyFlags & 11L) != 0) {
                // A null view model leaves the count at 0 and the state false, so the action
                // container gets false, the empty view gets true and the start label is shown.
                if (vm != null) {
                    vmDownloadingCnt = vm.getDownloadingCnt();
                }

                // Uses > 0, so a negative count is treated like an empty list.
                vmDownloadingCntGt0 = vmDownloadingCnt > 0;

                vmDownloadingCntGt0Visible = vmDownloadingCntGt0;
                vmDownloadingCntNotGt0 = !vmDownloadingCntGt0;
            }
            if ((dirtyFlags & 13L) != 0) {

                if (vm != null) {
                    vmIsDownloading = vm.isDownloading();
                }
                if ((dirtyFlags & 13L) != 0) {
                    if (vmIsDownloading) {
                        dirtyFlags |= 32L;
                    } else {
                        dirtyFlags |= 16L;
                    }
                }

                // A true downloading state shows the all_pause string and a false state shows
                // all_start. The label describes the action a tap would take, not the current
                // state.
                startOrPauseText = ((vmIsDownloading) ? (tvStartOrPause.getResources().getString(R.string.all_pause)) : (tvStartOrPause.getResources().getString(R.string.all_start)));
            }
        }
        if ((dirtyFlags & 13L) != 0) {
            // The icon's selected state follows the downloading flag, so the icon and the label
            // switch together.
            this.mBindingComponent.getAppComponent().setSelected(this.ivStartOrPause, vmIsDownloading);
            TextViewBindingAdapter.setText(this.tvStartOrPause, startOrPauseText);
        }
        if ((dirtyFlags & 11L) != 0) {
            // The two views always get opposite values: a count of 2 shows mboundView1 and hides
            // mboundView4.
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView1, vmDownloadingCntGt0Visible);
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView4, vmDownloadingCntNotGt0);
        }
        executeBindingsOn(this.mboundView11);
    }

    @NonNull
    public static ActivityDownloadingManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDownloadingManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityDownloadingManagerBinding>inflate(inflater, R.layout.activity_downloading_manager, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDownloadingManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDownloadingManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the layout tag in bind before building the
        // binding.
        return bind(inflater.inflate(R.layout.activity_downloading_manager, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDownloadingManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDownloadingManagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views whose tag is not this layout's, throwing with the tag that was found.
        if (!"layout/activity_downloading_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDownloadingManagerBinding(bindingComponent, view);
    }
}
