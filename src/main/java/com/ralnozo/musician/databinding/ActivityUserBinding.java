/*
 * Binds the activity_user layout to a BaseViewModel and two included layouts, a title bar and a
 * no-network view. The model's pageNoData and pageNetError flags drive the visibility of the
 * empty-data text and the network-error container through the AppComponent taken from the binding
 * component. Three observed slots feed onFieldChange: slot 0 for the model, slot 1 for the
 * no-network include and slot 2 for the title bar. Each sets its own bit in mDirtyFlags.
 * executeBindings reads only the values whose masks hit the taken flags, applies them, and then
 * runs both included bindings.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.viewmodel.BaseViewModel;
import com.ralnozo.musician.widget.loadmore.LoadMoreRecycleView;
import com.ralnozo.musician.widget.pullrefreshview.layout.MusicianHeaderView;
import com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout;

public class ActivityUserBinding extends ViewDataBinding {
    /**
     * Room for 8 bindings, matching the count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5, 6 and 7 hold views located by view id, with no binding expressions of their
        // own.
        sViewsWithIds.put(R.id.srl_users, 5);
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.rv_users, 7);
    }

    // variables
    private BaseViewModel mVm;

    // property id of vm.pageNoData
    private static final int VM_PAGENODATA = 255;


    // property id of vm.pageNetError
    private static final int VM_PAGENETERROR = 256;


    public final MusicianHeaderView header;
    public final IncludeNoNetworkBinding inNetworkError;
    public final TextView layoutNodata;
    public final LinearLayout root;
    public final LoadMoreRecycleView rvUsers;
    public final PullRefreshLayout srlUsers;
    public final IncludeTitleBarBinding titleBar;
    // containers
    private final FrameLayout mNetErrorContainer;

    // dirty flag
    private long mDirtyFlags = -1;
    static {
        // Include index 0 puts the title bar binding in slot 3, and include index 1 puts the
        // no-network binding in slot 4.
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {3}, new int[] {com.ralnozo.musician.R.layout.include_title_bar});
        sIncludes.setIncludes(1, new String[] {"include_no_network"}, new int[] {4}, new int[] {com.ralnozo.musician.R.layout.include_no_network});
    }
    public ActivityUserBinding(DataBindingComponent bindingComponent, View root) {
        // Three observed local fields: the model, the no-network include and the title bar
        // include.
        super(bindingComponent, root, 3);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // executeBindings calls mBindingComponent.getAppComponent(), so a binding component of
        // that kind is required from the start.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.header = (MusicianHeaderView) bindings[6];
        this.inNetworkError = (IncludeNoNetworkBinding) bindings[4];
        // Registers the include as a child of this binding, so its views are managed together with
        // the outer layout.
        setContainedBinding(this.inNetworkError);
        this.layoutNodata = (TextView) bindings[2];
        this.layoutNodata.setTag(null);
        this.mNetErrorContainer = (FrameLayout) bindings[1];
        this.mNetErrorContainer.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.rvUsers = (LoadMoreRecycleView) bindings[7];
        this.srlUsers = (PullRefreshLayout) bindings[5];
        this.titleBar = (IncludeTitleBarBinding) bindings[3];
        setContainedBinding(this.titleBar);
        // This root is the constructor parameter View, not the LinearLayout field of the same
        // name.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 means full refresh. It sits in the 0x39, 0x31 and 0x29 masks, so both
                // visibilities are recomputed.
                mDirtyFlags = 0x20L;
        }
        // Both includes are invalidated as well, so a full refresh reaches their views too.
        titleBar.invalidateAll();
        inNetworkError.invalidateAll();
        requestRebind();
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in either include counts as pending here, even when this binding's own
        // flags are 0.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (inNetworkError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.vm :
                setVm((BaseViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * 设置viewModel
     */
    public void setVm(BaseViewModel Vm) {
        // Moves observation in slot 0 to Vm, so its property changes are routed to onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 records a replaced model. It is part of every mask in executeBindings, so
            // both flags are reread.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public BaseViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((BaseViewModel) object, fieldId);
            case 1 :
                return onChangeInNetworkError((IncludeNoNetworkBinding) object, fieldId);
            case 2 :
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(BaseViewModel Vm, int fieldId) {
        switch (fieldId) {
            // Id 0 is the all-properties id and is treated like a model replacement.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Property ids other than 0, VM_PAGENODATA and VM_PAGENETERROR return false and cause
            // no rebind.
            case VM_PAGENODATA: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case VM_PAGENETERROR: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInNetworkError(IncludeNoNetworkBinding InNetworkError, int fieldId) {
        switch (fieldId) {
            // Only the all-properties id from the include sets bit 0x2. No mask in executeBindings
            // tests that bit, and the include rebinds itself through executeBindingsOn.
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    // Bit 0x4 is likewise outside every mask in executeBindings.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps changes made during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmPageNoData = false;
        boolean vmPageNetError = false;

        BaseViewModel vm = mVm;
        // 0x39 is the union of bits 0x1, 0x8, 0x10 and 0x20. For example, after invalidateAll the
        // flags are 0x20, so both properties are read.
        if ((dirtyFlags & 0x39L) != 0) {



                // A null model leaves vmPageNoData false.
                if ((dirtyFlags & 0x31L) != 0 && vm != null) {
                    // read vm.pageNoData
                    vmPageNoData = vm.isPageNoData();
                }


                // A null model leaves vmPageNetError false.
                if ((dirtyFlags & 0x29L) != 0 && vm != null) {
                    // read vm.pageNetError
                    vmPageNetError = vm.isPageNetError();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // setVisibility receives the boolean read above, which stays false when no model is
            // set.
            mBindingComponent.getAppComponent().setVisibility(this.layoutNodata, vmPageNoData);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            mBindingComponent.getAppComponent().setVisibility(this.mNetErrorContainer, vmPageNetError);
        }
        // Included bindings run after this binding's own updates, which drives their pending work
        // even when none of this binding's masks matched.
        executeBindingsOn(titleBar);
        executeBindingsOn(inNetworkError);
    }

    public static ActivityUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityUserBinding) DataBindingUtil.inflate(inflater, R.layout.activity_user, root, attachToRoot, bindingComponent);
    }
    public static ActivityUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_user, null, false), bindingComponent);
    }
    public static ActivityUserBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the activity_user layout tag. Otherwise a RuntimeException naming
        // the actual tag is thrown.
        if (!"layout/activity_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserBinding(bindingComponent, view);
    }
}
