/*
 * Binds the consignee list layout to a ConsigneeViewModel, showing an empty-state TextView when
 * isConsigneeListEmpty() is true and the pull-refresh list otherwise, and runs the title bar and
 * no-network includes as nested bindings. The setter and onFieldChange OR bits into mDirtyFlags
 * and request a rebind; executeBindings takes and clears the bits and re-reads the empty flag only
 * when mask 0x19 matches. Two static inflate overloads inflate through DataBindingUtil and two
 * inflate detached and call bind, which refuses any view whose tag is not this layout's.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;

public class ActivityConsigneeListBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 contains the title bar include at slot 3 and the no-network include at slot
        // 4; slots 1 and 2 are tagged views, and slots 5 to 8 are id-only views from
        // sViewsWithIds.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar", "include_no_network"},
            new int[] {3, 4},
            new int[] {com.ralnozo.musician.R.layout.include_title_bar, com.ralnozo.musician.R.layout.include_no_network});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralnozo.musician.R.id.listLayout, 5);
        sViewsWithIds.put(com.ralnozo.musician.R.id.header, 6);
        sViewsWithIds.put(com.ralnozo.musician.R.id.consigneeList, 7);
        sViewsWithIds.put(com.ralnozo.musician.R.id.addConsignee, 8);
    }
    // views
    public final android.widget.TextView addConsignee;
    public final android.support.v7.widget.RecyclerView consigneeList;
    public final com.ralnozo.musician.widget.pullrefreshview.layout.MusicianHeaderView header;
    public final com.ralnozo.musician.databinding.IncludeNoNetworkBinding icNoNetwork;
    public final android.widget.LinearLayout listLayout;
    /**
     * Empty-state text, made visible exactly when the list is reported empty.
     */
    private final android.widget.TextView mboundView2;
    public final android.widget.LinearLayout root;
    /**
     * Refresh layout around the list; its visibility is always the opposite of mboundView2's.
     */
    public final com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout srlConsignee;
    public final com.ralnozo.musician.databinding.IncludeTitleBarBinding titleBar;
    // variables
    private com.ralnozo.musician.module.crowd.vm.ConsigneeViewModel mConsigneeViewModel;

    /* flag mapping
        0x1L: consigneeViewModel
        0x2L: titleBar
        0x4L: icNoNetwork
        0x8L: consigneeViewModel.consigneeListEmpty
        0x10L: all bindings
    */
    private long mDirtyFlags = -1;
    public ActivityConsigneeListBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observed local fields, matching slots 0 to 2 dispatched in
        // onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // executeBindings calls getAppComponent() for both visibility settings, so this fails at
        // construction if the component cannot supply it.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.addConsignee = (android.widget.TextView) bindings[8];
        this.consigneeList = (android.support.v7.widget.RecyclerView) bindings[7];
        this.header = (com.ralnozo.musician.widget.pullrefreshview.layout.MusicianHeaderView) bindings[6];
        this.icNoNetwork = (com.ralnozo.musician.databinding.IncludeNoNetworkBinding) bindings[4];
        setContainedBinding(this.icNoNetwork);
        this.listLayout = (android.widget.LinearLayout) bindings[5];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.srlConsignee = (com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout) bindings[1];
        this.srlConsignee.setTag(null);
        this.titleBar = (com.ralnozo.musician.databinding.IncludeTitleBarBinding) bindings[3];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Full pass first, so the visibility pair is set even before a view model is assigned:
        // with none, the empty text gets false and the list gets true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in mask 0x19, so a full pass always recomputes both visibilities.
                mDirtyFlags = 0x10L;
        }
        titleBar.invalidateAll();
        icNoNetwork.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, because their bindings only run from this
        // class's executeBindings.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (icNoNetwork.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // BR.consigneeViewModel is the same id setConsigneeViewModel passes to
            // notifyPropertyChanged. Other ids return false.
            case BR.consigneeViewModel :
                setConsigneeViewModel((com.ralnozo.musician.module.crowd.vm.ConsigneeViewModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setConsigneeViewModel(com.ralnozo.musician.module.crowd.vm.ConsigneeViewModel ConsigneeViewModel) {
        // Observes the new model in slot 0, so its property changes reach
        // onChangeConsigneeViewModel.
        updateRegistration(0, ConsigneeViewModel);
        this.mConsigneeViewModel = ConsigneeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.consigneeViewModel);
        super.requestRebind();
    }
    public com.ralnozo.musician.module.crowd.vm.ConsigneeViewModel getConsigneeViewModel() {
        return mConsigneeViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 1 and 2 are the includes; their bits only mark this binding pending, and the
        // includes refresh through executeBindingsOn.
        switch (localFieldId) {
            case 0 :
                return onChangeConsigneeViewModel((com.ralnozo.musician.module.crowd.vm.ConsigneeViewModel) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.ralnozo.musician.databinding.IncludeTitleBarBinding) object, fieldId);
            case 2 :
                return onChangeIcNoNetwork((com.ralnozo.musician.databinding.IncludeNoNetworkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConsigneeViewModel(com.ralnozo.musician.module.crowd.vm.ConsigneeViewModel ConsigneeViewModel, int fieldId) {
        // Field id 0 (whole object) sets 0x1 and the other id sets 0x8; either matches 0x19 and
        // re-reads isConsigneeListEmpty.
        switch (fieldId) {
            case 66: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ralnozo.musician.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIcNoNetwork(com.ralnozo.musician.databinding.IncludeNoNetworkBinding IcNoNetwork, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
            // Reading and clearing under the lock lets a change during the pass set new bits for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnozo.musician.module.crowd.vm.ConsigneeViewModel consigneeViewModel = mConsigneeViewModel;
        boolean consigneeViewModelConsigneeListEmpty = false;
        boolean consigneeViewModelConsigneeListEmptyBooleanFalse = false;

        if ((dirtyFlags & 0x19L) != 0) {


                // With a null model the empty flag stays false, so the list is shown and the empty
                // text hidden.
                if (consigneeViewModel != null) {
                    // read consigneeViewModel.consigneeListEmpty
                    consigneeViewModelConsigneeListEmpty = consigneeViewModel.isConsigneeListEmpty();
                }


                // read !consigneeViewModel.consigneeListEmpty
                consigneeViewModelConsigneeListEmptyBooleanFalse = !consigneeViewModelConsigneeListEmpty;
        }
        // Same mask as the read above, so both visibility calls run exactly when the flag was
        // recomputed.
        if ((dirtyFlags & 0x19L) != 0) {

            mBindingComponent.getAppComponent().setVisibility(this.mboundView2, consigneeViewModelConsigneeListEmpty);
            mBindingComponent.getAppComponent().setVisibility(this.srlConsignee, consigneeViewModelConsigneeListEmptyBooleanFalse);
        }
        // The includes run after this binding's own views on every pass.
        executeBindingsOn(titleBar);
        executeBindingsOn(icNoNetwork);
    }

    public static ActivityConsigneeListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component must be able to supply AppComponent, or the constructor's check
        // fails.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityConsigneeListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Inflating by layout id through DataBindingUtil attaches to root when attachToRoot is
        // true and returns the binding for this layout.
        return (ActivityConsigneeListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_consignee_list, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityConsigneeListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityConsigneeListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds the resulting root directly.
        return bind(inflater.inflate(R.layout.activity_consignee_list, null, false), bindingComponent);
    }

    public static ActivityConsigneeListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityConsigneeListBinding bind(View view, DataBindingComponent bindingComponent) {
        // the layout root carries the tag written by the binding compiler
        if (!"layout/activity_consignee_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConsigneeListBinding(bindingComponent, view);
    }
}
