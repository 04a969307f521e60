/*
 * Binds a show list screen's three time-filter tabs to a ShowStartViewModel, marking as selected
 * the tab whose value matches the view model's selectTime. Setting the view model, or a change to
 * its selectTime, sets a dirty bit and requests a rebind. executeBindings then reads selectTime
 * once and passes one selected state to each tab. The other views (the refresh layout, list,
 * pager, location and month labels) are only exposed as fields for outside code. The included
 * title bar and no-network panel are child bindings executed after each pass.
 */
package com.ralnozo.musician.databinding;

public class ActivityShowStartListBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both included layouts sit directly under the root view in slot 0: the title bar lands in
        // slot 4 and the no-network panel in slot 5.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar", "include_no_network"},
            new int[] {4, 5},
            new int[] {com.ralnozo.musician.R.layout.include_title_bar, com.ralnozo.musician.R.layout.include_no_network});
        // Views found by resource id fill slots 6 to 15. The constructor leaves their tags alone,
        // unlike the three tabs in slots 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralnozo.musician.R.id.fl_location, 6);
        sViewsWithIds.put(com.ralnozo.musician.R.id.tv_location, 7);
        sViewsWithIds.put(com.ralnozo.musician.R.id.tv_month, 8);
        sViewsWithIds.put(com.ralnozo.musician.R.id.fl_show, 9);
        sViewsWithIds.put(com.ralnozo.musician.R.id.srl_show_list, 10);
        sViewsWithIds.put(com.ralnozo.musician.R.id.header, 11);
        sViewsWithIds.put(com.ralnozo.musician.R.id.rv_show_list, 12);
        sViewsWithIds.put(com.ralnozo.musician.R.id.tv_no_message, 13);
        sViewsWithIds.put(com.ralnozo.musician.R.id.ll_time, 14);
        sViewsWithIds.put(com.ralnozo.musician.R.id.viewpager, 15);
    }
    // views
    public final android.widget.FrameLayout flLocation;
    public final android.widget.FrameLayout flShow;
    public final com.ralnozo.musician.widget.pullrefreshview.layout.MusicianHeaderView header;
    public final com.ralnozo.musician.databinding.IncludeNoNetworkBinding icNoNetwork;
    public final android.widget.LinearLayout llTime;
    public final android.widget.LinearLayout root;
    public final com.ralnozo.musician.widget.loadmore.LoadMoreRecycleView rvShowList;
    public final com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout srlShowList;
    public final com.ralnozo.musician.databinding.IncludeTitleBarBinding titleBar;
    public final android.widget.TextView tvAllShow;
    public final android.widget.TextView tvLocation;
    public final android.widget.TextView tvMonth;
    public final android.widget.FrameLayout tvNoMessage;
    public final android.widget.TextView tvTime1;
    public final android.widget.TextView tvTime2;
    public final android.support.v4.view.ViewPager viewpager;
    // variables
    private com.ralnozo.musician.module.showstart.vm.ShowStartViewModel mVm;

    public ActivityShowStartListBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 3 is the count of observed slots: the view model plus the two included bindings,
        // matching onFieldChange.
        super(bindingComponent, root, 3);
        // Returns 16 slot entries, ordered as sIncludes and sViewsWithIds describe; every cast
        // below relies on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        // Fails at construction without a binding component, since executeBindings calls
        // setSelected through getAppComponent().
        ensureBindingComponentIsNotNull(com.ralnozo.musician.application.bind.AppComponent.class);
        this.flLocation = (android.widget.FrameLayout) bindings[6];
        this.flShow = (android.widget.FrameLayout) bindings[9];
        this.header = (com.ralnozo.musician.widget.pullrefreshview.layout.MusicianHeaderView) bindings[11];
        this.icNoNetwork = (com.ralnozo.musician.databinding.IncludeNoNetworkBinding) bindings[5];
        setContainedBinding(this.icNoNetwork);
        this.llTime = (android.widget.LinearLayout) bindings[14];
        this.root = (android.widget.LinearLayout) bindings[0];
        // The root and the three tabs are the views whose tags are cleared, because they were
        // found by tag rather than by id.
        this.root.setTag(null);
        this.rvShowList = (com.ralnozo.musician.widget.loadmore.LoadMoreRecycleView) bindings[12];
        this.srlShowList = (com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout) bindings[10];
        this.titleBar = (com.ralnozo.musician.databinding.IncludeTitleBarBinding) bindings[4];
        setContainedBinding(this.titleBar);
        // tvAllShow, tvTime1 and tvTime2 are the only views that executeBindings writes to.
        this.tvAllShow = (android.widget.TextView) bindings[1];
        this.tvAllShow.setTag(null);
        this.tvLocation = (android.widget.TextView) bindings[7];
        this.tvMonth = (android.widget.TextView) bindings[8];
        this.tvNoMessage = (android.widget.FrameLayout) bindings[13];
        this.tvTime1 = (android.widget.TextView) bindings[2];
        this.tvTime1.setTag(null);
        this.tvTime2 = (android.widget.TextView) bindings[3];
        this.tvTime2.setTag(null);
        this.viewpager = (android.support.v4.view.ViewPager) bindings[15];
        setRootTag(root);
        // Starts with a full pass so the tabs get their selected states before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside mask 0x19, so a full refresh recomputes all three tabs.
                mDirtyFlags = 0x10L;
        }
        // The included layouts are invalidated too, so the title bar and panel also refresh.
        titleBar.invalidateAll();
        icNoNetwork.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the setters' lock; pending work in either included binding also
        // counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (icNoNetwork.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.vm is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        switch(variableId) {
            case com.ralnozo.musician.BR.vm :
                setVm((com.ralnozo.musician.module.showstart.vm.ShowStartViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setVm(com.ralnozo.musician.module.showstart.vm.ShowStartViewModel Vm) {
        // Moves observed slot 0 from any previous view model to this one.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 lies inside mask 0x19, so a new view model refreshes all three tabs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ralnozo.musician.BR.vm);
        super.requestRebind();
    }
    public com.ralnozo.musician.module.showstart.vm.ShowStartViewModel getVm() {
        return this.mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model, slot 1 the title bar and slot 2 the no-network panel; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.ralnozo.musician.module.showstart.vm.ShowStartViewModel) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.ralnozo.musician.databinding.IncludeTitleBarBinding) object, fieldId);
            case 2 :
                return onChangeIcNoNetwork((com.ralnozo.musician.databinding.IncludeNoNetworkBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 315 sets 0x8, which the flag mapping labels vm.selectTime. That bit and a general
     * change both fall inside mask 0x19 and refresh the tabs. Any other id returns false and
     * causes no rebind.
     */
    private boolean onChangeVm(com.ralnozo.musician.module.showstart.vm.ShowStartViewModel Vm, int fieldId) {
        switch (fieldId) {
        case com.ralnozo.musician.BR._all: {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        case 315: {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ralnozo.musician.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        // Sets 0x2, which mask 0x19 ignores; the title bar is still rebound by executeBindingsOn
        // on every pass.
        switch (fieldId) {
        case com.ralnozo.musician.BR._all: {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        }
        return false;
    }
    private boolean onChangeIcNoNetwork(com.ralnozo.musician.databinding.IncludeNoNetworkBinding IcNoNetwork, int fieldId) {
        // Sets 0x4, which mask 0x19 also ignores; the panel is rebound at the end of each pass.
        switch (fieldId) {
        case com.ralnozo.musician.BR._all: {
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
        // Takes and clears the flags together, so a change that arrives mid-pass schedules another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmSelectTimeEqual1 = false;
        int vmSelectTime = 0;
        boolean vmSelectTimeEqualMinus1 = false;
        boolean vmSelectTimeEqual0 = false;
        com.ralnozo.musician.module.showstart.vm.ShowStartViewModel vm = mVm;

        // With no view model, selectTime stays 0, so tvTime1 is the tab marked selected.
        if ((dirtyFlags & 0x19L) != 0) {
                if (vm != null) {
                    // read vm.selectTime
                    vmSelectTime = vm.getSelectTime();
                }

                // read vm.selectTime == 1
                vmSelectTimeEqual1 = (vmSelectTime) == (1);
                // read vm.selectTime == 0
                vmSelectTimeEqual0 = (vmSelectTime) == (0);
                // read vm.selectTime == -1
                vmSelectTimeEqualMinus1 = (vmSelectTime) == (-1);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // At most one tab is selected. For example, selectTime -1 selects only tvAllShow, 1
            // selects only tvTime2, and a value such as 2 deselects all three.
            mBindingComponent.getAppComponent().setSelected(this.tvAllShow, vmSelectTimeEqualMinus1);
            mBindingComponent.getAppComponent().setSelected(this.tvTime1, vmSelectTimeEqual0);
            mBindingComponent.getAppComponent().setSelected(this.tvTime2, vmSelectTimeEqual1);
        }
        // The included bindings run after the tabs on every pass, whatever bits were set.
        executeBindingsOn(titleBar);
        executeBindingsOn(icNoNetwork);
    }

    /**
     * Uses the default binding component; DataBindingUtil performs the inflation and binding.
     */
    public static ActivityShowStartListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShowStartListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityShowStartListBinding) android.databinding.DataBindingUtil.inflate(inflater, com.ralnozo.musician.R.layout.activity_show_start_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityShowStartListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShowStartListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller attaches the returned root view.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.activity_show_start_list, null, false), bindingComponent);
    }
    public static ActivityShowStartListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShowStartListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view tagged for this layout is accepted; any other view throws.
        if (!"layout/activity_show_start_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShowStartListBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): icNoNetwork
        flag 3 (0x8L): vm.selectTime
        flag 4 (0x10L): null
    flag mapping end*/
}
