/*
 * Gives typed access to the views of activity_header_list, owns the bindings of its two includes
 * and binds an ImmerseViewModel to the status bar image. setInmmerseVm registers the model in
 * observable slot 0, and its property changes reach onChangeInmmerseVm; whole-object changes of
 * the title bar and no-network includes are tracked in slots 1 and 2. executeBindings writes the
 * image's drawable when the model or its drawable is dirty, and the image's height and visibility
 * only on a full bind. It then runs the pending bindings of the no-network include and then the
 * title bar, and invalidateAll and hasPendingBindings reach both includes as well.
 */
package com.ralnozo.musician.databinding;

/**
 * Binds activity_header_list, the header-over-tabs page of HeaderListActivity. The root frame holds
 * the no-network page at the bottom, the header image and mask, the content frame (pull layout,
 * scrollable header, tab strip and pager) and the header buttons; on top, a box holds the immerse
 * status bar image and the title bar. Only the status bar image is bound: its drawable follows
 * inmmerseVm.immerseDrawable, its height and visibility follow the status bar.
 */
public class ActivityHeaderListBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 20 is the total slot count shared with mapBindings: slots 0 to 2 hold bound views, 3 and
        // 4 the include bindings, and 5 to 19 the views with ids.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(20);
        // The root frame in slot 0 holds include_no_network, whose binding goes into slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"include_no_network"},
            new int[] {3},
            new int[] {com.ralnozo.musician.R.layout.include_no_network});
        // The box in slot 2 holds include_title_bar, whose binding goes into slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"include_title_bar"},
            new int[] {4},
            new int[] {com.ralnozo.musician.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralnozo.musician.R.id.header_image, 5);
        sViewsWithIds.put(com.ralnozo.musician.R.id.mask, 6);
        sViewsWithIds.put(com.ralnozo.musician.R.id.root, 7);
        sViewsWithIds.put(com.ralnozo.musician.R.id.pull_layout, 8);
        sViewsWithIds.put(com.ralnozo.musician.R.id.scrollable, 9);
        sViewsWithIds.put(com.ralnozo.musician.R.id.scrollable_header, 10);
        sViewsWithIds.put(com.ralnozo.musician.R.id.header_widget, 11);
        sViewsWithIds.put(com.ralnozo.musician.R.id.header_photo, 12);
        sViewsWithIds.put(com.ralnozo.musician.R.id.header_title, 13);
        sViewsWithIds.put(com.ralnozo.musician.R.id.header_icon, 14);
        sViewsWithIds.put(com.ralnozo.musician.R.id.tab_list, 15);
        sViewsWithIds.put(com.ralnozo.musician.R.id.vpTabStrip, 16);
        sViewsWithIds.put(com.ralnozo.musician.R.id.viewpager, 17);
        sViewsWithIds.put(com.ralnozo.musician.R.id.header_back, 18);
        sViewsWithIds.put(com.ralnozo.musician.R.id.header_player, 19);
    }
    // views
    public final android.widget.ImageView headerBack;
    public final android.widget.TextView headerIcon;
    public final android.widget.ImageView headerImage;
    public final de.hdodenhof.circleimageview.CircleImageView headerPhoto;
    public final com.ralnozo.musician.widget.PlayerView headerPlayer;
    public final android.widget.TextView headerTitle;
    public final android.widget.LinearLayout headerWidget;
    public final com.ralnozo.musician.databinding.IncludeNoNetworkBinding icNoNetwork;
    public final android.view.View mask;
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.LinearLayout mboundView2;
    public final com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout pullLayout;
    public final android.widget.FrameLayout root;
    public final com.ralnozo.musician.widget.ScrollableLayout scrollable;
    public final android.widget.FrameLayout scrollableHeader;
    public final android.widget.LinearLayout tabList;
    public final com.ralnozo.musician.databinding.IncludeTitleBarBinding titleBar;
    public final android.support.v4.view.ViewPager viewpager;
    public final com.ralnozo.musician.widget.TwoPagerSlidingTabStrip vpTabStrip;
    // variables
    private com.ralnozo.musician.module.app.ImmerseViewModel mInmmerseVm;

    public ActivityHeaderListBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 3 reserves the observable slots used below: 0 for inmmerseVm, 1 for titleBar and 2
        // for icNoNetwork.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        // Construction fails early when the binding component is null, since setHeight and
        // setVisibility are reached through its getAppComponent.
        ensureBindingComponentIsNotNull(com.ralnozo.musician.application.bind.AppComponent.class);
        this.headerBack = (android.widget.ImageView) bindings[18];
        this.headerIcon = (android.widget.TextView) bindings[14];
        this.headerImage = (android.widget.ImageView) bindings[5];
        this.headerPhoto = (de.hdodenhof.circleimageview.CircleImageView) bindings[12];
        this.headerPlayer = (com.ralnozo.musician.widget.PlayerView) bindings[19];
        this.headerTitle = (android.widget.TextView) bindings[13];
        this.headerWidget = (android.widget.LinearLayout) bindings[11];
        this.icNoNetwork = (com.ralnozo.musician.databinding.IncludeNoNetworkBinding) bindings[3];
        setContainedBinding(this.icNoNetwork);
        this.mask = (android.view.View) bindings[6];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.pullLayout = (com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout) bindings[8];
        // The field root is the inner frame with id root in slot 7, not the top view passed to the
        // constructor.
        this.root = (android.widget.FrameLayout) bindings[7];
        this.scrollable = (com.ralnozo.musician.widget.ScrollableLayout) bindings[9];
        this.scrollableHeader = (android.widget.FrameLayout) bindings[10];
        this.tabList = (android.widget.LinearLayout) bindings[15];
        this.titleBar = (com.ralnozo.musician.databinding.IncludeTitleBarBinding) bindings[4];
        setContainedBinding(this.titleBar);
        this.viewpager = (android.support.v4.view.ViewPager) bindings[17];
        this.vpTabStrip = (com.ralnozo.musician.widget.TwoPagerSlidingTabStrip) bindings[16];
        // This root is the constructor parameter, the top FrameLayout in slot 0, which shadows the
        // field set above.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-bind flag: invalidateAll sets only this flag, and every write
                // in executeBindings is guarded by a mask that includes it.
                mDirtyFlags = 0x10L;
        }
        // Both includes are invalidated too, so a full refresh reaches every bound view in the
        // page.
        icNoNetwork.invalidateAll();
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the includes in the same order that executeBindings runs them, and any pending
        // child makes the page pending.
        if (icNoNetwork.hasPendingBindings()) {
            return true;
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case com.ralnozo.musician.BR.inmmerseVm :
                setInmmerseVm((com.ralnozo.musician.module.app.ImmerseViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setInmmerseVm(com.ralnozo.musician.module.app.ImmerseViewModel InmmerseVm) {
        // Moves the property listener from the previous model to the new one, so only the current
        // model's changes set flags.
        updateRegistration(0, InmmerseVm);
        this.mInmmerseVm = InmmerseVm;
        synchronized(this) {
            // 0x1 falls in mask 0x19, so a new model makes the drawable be read again, while the
            // 0x10-only writes for status bar height and visibility are not repeated.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ralnozo.musician.BR.inmmerseVm);
        super.requestRebind();
    }
    public com.ralnozo.musician.module.app.ImmerseViewModel getInmmerseVm() {
        return mInmmerseVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInmmerseVm((com.ralnozo.musician.module.app.ImmerseViewModel) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.ralnozo.musician.databinding.IncludeTitleBarBinding) object, fieldId);
            case 2 :
                return onChangeIcNoNetwork((com.ralnozo.musician.databinding.IncludeNoNetworkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInmmerseVm(com.ralnozo.musician.module.app.ImmerseViewModel InmmerseVm, int fieldId) {
        switch (fieldId) {
            // A whole-object notice from the model sets the same bit as replacing the model.
            case com.ralnozo.musician.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Per the flag mapping, field id 192 is immerseDrawable and gets bit 0x8; other
            // property ids return false and bind nothing.
            case 192: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ralnozo.musician.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change of the title bar is tracked, because the page binds none
            // of its properties.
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
        switch (fieldId) {
            // As with the title bar, only a change to field _all sets a bit.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnozo.musician.module.app.ImmerseViewModel inmmerseVm = mInmmerseVm;
        android.graphics.drawable.Drawable inmmerseVmImmerseDrawable = null;
        int viewUtilsStatusBarHeight = 0;

        // Worked case: when the model reports field 192, dirtyFlags is 0x8. Mask 0x19 matches, so
        // getImmerseDrawable is read and set on the image, while 0x10 fails, so the status bar
        // height is neither read nor applied.
        if ((dirtyFlags & 0x19L) != 0) {



                // With no model the drawable stays null, and null is what the image receives.
                if (inmmerseVm != null) {
                    // read inmmerseVm.immerseDrawable
                    inmmerseVmImmerseDrawable = inmmerseVm.getImmerseDrawable();
                }
        }
        // The status bar height comes from ViewUtils rather than the model, so it is read only on
        // a full bind.
        if ((dirtyFlags & 0x10L) != 0) {

                // read com.ralnozo.musician.util.ViewUtils.getStatusBarHeight()
                viewUtilsStatusBarHeight = com.ralnozo.musician.util.ViewUtils.getStatusBarHeight();
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, inmmerseVmImmerseDrawable);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.mBindingComponent.getAppComponent().setHeight(this.mboundView1, viewUtilsStatusBarHeight);
            // The image's visibility follows checkSupportImmerseStateBar as evaluated at this
            // bind, and only invalidateAll makes it be evaluated again.
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView1, com.ralnozo.musician.util.ViewUtils.checkSupportImmerseStateBar());
        }
        // The includes are bound after the page's own views, no-network first and then the title
        // bar.
        executeBindingsOn(icNoNetwork);
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityHeaderListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHeaderListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding from the root it produces.
        return android.databinding.DataBindingUtil.<ActivityHeaderListBinding>inflate(inflater, com.ralnozo.musician.R.layout.activity_header_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityHeaderListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHeaderListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind for the tag check.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.activity_header_list, null, false), bindingComponent);
    }
    public static ActivityHeaderListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHeaderListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException showing the tag it found when the view was not inflated from
        // activity_header_list.
        if (!"layout/activity_header_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHeaderListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): inmmerseVm
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): icNoNetwork
        flag 3 (0x8L): inmmerseVm.immerseDrawable
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
