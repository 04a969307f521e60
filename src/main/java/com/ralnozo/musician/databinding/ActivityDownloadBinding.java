/*
 * Wires the download screen's layout to a DownloadViewModel: it shows the in-progress count, the
 * finished-download count and which sections are visible. Setting the view model or a change to
 * one of its properties marks bits in mDirtyFlags and asks for a rebind. executeBindings then
 * copies and clears those bits and refreshes only the views that depend on them. The title bar,
 * play-all and line includes are separate child bindings; they are invalidated, checked and
 * executed together with this one. Instances come from the static inflate and bind methods, which
 * require the root view's layout tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.module.download.vm.DownloadViewModel;

public class ActivityDownloadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final IncludePlayAllBinding inPlayAll;
    public final ImageView ivDownloading;
    public final LinearLayout llDownloading;
    public final LinearLayout root;
    public final RecyclerView rvSongs;
    public final IncludeTitleBarBinding titleBar;
    public final TextView tvDownloadingNum;
    /**
     * Starts with every bit set and is replaced by 32 when the constructor calls invalidateAll.
     * Bit 2 marks the title bar include and bit 4 the play-all include. All reads and writes
     * happen under synchronized(this), so a bit set while executeBindings copies and clears the
     * field is either caught in this pass or kept for the next one.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private DownloadViewModel mVm;
    /**
     * These private views take part only in visibility and text bindings. mboundView41 is the
     * include_line child binding placed inside mboundView4.
     */
    private final TextView mboundView3;
    private final LinearLayout mboundView4;
    private final IncludeLineBinding mboundView41;
    private final TextView mboundView5;

    static {
        // Eleven slots, the same count passed to mapBindings. Slot 0 hosts the title bar include
        // at slot 6, and slot 4 hosts the play-all and line includes at slots 7 and 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{6}, new int[]{R.layout.include_title_bar});
        sIncludes.setIncludes(4, new String[]{"include_play_all", "include_line"}, new int[]{7, 8}, new int[]{R.layout.include_play_all, R.layout.include_line});
        // Views here are located only by id and have no bound expression, so the constructor does
        // not clear their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_downloading, 9);
        sViewsWithIds.put(R.id.rv_songs, 10);
    }

    public ActivityDownloadBinding(DataBindingComponent bindingComponent, View root) {
        // Three observed slots, matching localFieldId 0 to 2 in onFieldChange: the view model, the
        // title bar and the play-all include.
        super(bindingComponent, root, 3);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Fails early when the binding component cannot supply AppComponent, because
        // executeBindings calls getAppComponent for every visibility change.
        this.ensureBindingComponentIsNotNull(AppComponent.class);
        this.inPlayAll = (IncludePlayAllBinding) bindings[7];
        this.setContainedBinding(this.inPlayAll);
        this.ivDownloading = (ImageView) bindings[9];
        this.llDownloading = (LinearLayout) bindings[1];
        // Clears the layout tag that mapBindings used to locate this view, leaving the tag free
        // for other uses.
        this.llDownloading.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (IncludeLineBinding) bindings[8];
        this.setContainedBinding(this.mboundView41);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.rvSongs = (RecyclerView) bindings[10];
        this.titleBar = (IncludeTitleBarBinding) bindings[6];
        this.setContainedBinding(this.titleBar);
        this.tvDownloadingNum = (TextView) bindings[2];
        this.tvDownloadingNum.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 alone passes all three masks in executeBindings (57, 41, 49), so the next
            // pass recomputes every bound value; the includes are invalidated too.
            this.mDirtyFlags = 32L;
        }
        this.titleBar.invalidateAll();
        this.inPlayAll.invalidateAll();
        this.mboundView41.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        if (this.inPlayAll.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView41.hasPendingBindings()) {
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
        // Registers the new view model in observed slot 0, so its property changes reach
        // onChangeVm; passing null removes the observation.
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
            case 1:
                return this.onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
            case 2:
                return this.onChangeInPlayAll((IncludePlayAllBinding) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 stands for all properties and dirties the whole view model. Ids 118 and 114 set
     * bits 8 and 16. Any other id returns false and no rebind is triggered.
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
                    this.mDirtyFlags |= 8L;
                }
                return true;
            case 114:
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bits 2 and 4 only record a change in an include; the include's own views are refreshed by
     * executeBindingsOn at the end of executeBindings.
     */
    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeInPlayAll(IncludePlayAllBinding InPlayAll, int fieldId) {
        switch (fieldId) {
            case 0:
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
        int vmDownloadSuccessCnt = 0;
        boolean vmDownloadSuccessCntGt0 = false;
        int vmDownloadingCnt = 0;
        boolean vmDownloadingCntNot0 = false;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DownloadViewModel vm = this.mVm;
        String downloadingCountText = null;
        boolean vmDownloadSuccessCntNotGt0 = false;

        // flag bits: 1 = vm, 8 = downloading count, 16 = download success count, 32 = invalidate all
        if ((dirtyFlags & 57L) != 0) {

            if ((dirtyFlags & 41L) != 0) {

                // With a null view model both counts stay 0, so the text shows 0 and every
                // visibility receives false except mboundView5, which receives true.
                if (vm != null) {
                    vmDownloadingCnt = vm.getDownloadingCnt();
                }

                // The downloading section uses != 0, while the success section below uses > 0. A
                // negative count therefore counts as visible here but not there.
                vmDownloadingCntNot0 = vmDownloadingCnt != 0;
                // Formats R.string.downloading_count with the count; for 3 the count argument is
                // 3.
                downloadingCountText = tvDownloadingNum.getResources().getString(R.string.downloading_count, vmDownloadingCnt);
            }
            if ((dirtyFlags & 49L) != 0) {

                if (vm != null) {
                    vmDownloadSuccessCnt = vm.getDownloadSuccessCnt();
                }

                vmDownloadSuccessCntGt0 = vmDownloadSuccessCnt > 0;
                // mboundView4 and mboundView5 get opposite values. For 0 successes, mboundView4
                // gets false and mboundView5 gets true.
                vmDownloadSuccessCntNotGt0 = !vmDownloadSuccessCntGt0;
            }
        }
        if ((dirtyFlags & 49L) != 0) {
            // Passes the success count to the play-all include as its total; the include applies
            // it when executeBindingsOn runs it below.
            this.inPlayAll.setPlayTotal(vmDownloadSuccessCnt);
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView4, vmDownloadSuccessCntGt0);
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView5, vmDownloadSuccessCntNotGt0);
        }
        if ((dirtyFlags & 41L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.llDownloading, vmDownloadingCntNot0);
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView3, vmDownloadingCntNot0);
            TextViewBindingAdapter.setText(this.tvDownloadingNum, downloadingCountText);
        }
        // Runs the includes after this binding's own views, so the play total set above is applied
        // in the same pass.
        executeBindingsOn(this.titleBar);
        executeBindingsOn(this.inPlayAll);
        executeBindingsOn(this.mboundView41);
    }

    @NonNull
    public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityDownloadBinding>inflate(inflater, R.layout.activity_download, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds directly, so the view must carry the tag that bind
        // checks.
        return bind(inflater.inflate(R.layout.activity_download, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDownloadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDownloadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the view's tag differs from this layout's tag, for example when a view from
        // another layout is passed in.
        if (!"layout/activity_download_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDownloadBinding(bindingComponent, view);
    }
}
