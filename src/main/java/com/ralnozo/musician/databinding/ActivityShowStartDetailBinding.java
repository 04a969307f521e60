/*
 * Binds a show detail screen's views to three inputs (a network-error flag, an ImmerseViewModel
 * and a ShowStartInfo) and applies their values in one batched pass. Each setter, and each
 * observed property change, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits, then updates only the views whose masks they hit. Two
 * included layouts, a title bar and a no-network panel, are held as child bindings and are
 * executed at the end of every pass. Instances come from the static inflate or bind methods, which
 * check the root view's tag first.
 */
package com.ralnozo.musician.databinding;

public class ActivityShowStartDetailBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 14 view slots that mapBindings fills.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(14);
        // The no-network layout is included inside slot 8 (flNoNet), and its binding lands in slot
        // 11.
        sIncludes.setIncludes(8, 
            new String[] {"include_no_network"},
            new int[] {11},
            new int[] {com.ralnozo.musician.R.layout.include_no_network});
        // The title bar layout is included inside slot 5 (mboundView5), and its binding lands in
        // slot 10.
        sIncludes.setIncludes(5, 
            new String[] {"include_title_bar"},
            new int[] {10},
            new int[] {com.ralnozo.musician.R.layout.include_title_bar});
        // These views are found by resource id instead of by tag: root goes to slot 12 and
        // ll_content to slot 13. They are the only plain views whose tags the constructor does not
        // clear.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralnozo.musician.R.id.root, 12);
        sViewsWithIds.put(com.ralnozo.musician.R.id.ll_content, 13);
    }
    // views
    public final android.widget.FrameLayout flNoNet;
    /**
     * Child bindings: their pending state is folded into hasPendingBindings, and they are executed
     * after this binding's own views on every pass.
     */
    public final com.ralnozo.musician.databinding.IncludeNoNetworkBinding inNetworkError;
    public final android.widget.LinearLayout llContent;
    /**
     * These views have no id and are reached only through their slot index; only executeBindings
     * writes to them.
     */
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.view.View mboundView2;
    private final android.widget.ImageView mboundView3;
    private final android.widget.ImageView mboundView4;
    private final android.widget.FrameLayout mboundView5;
    private final android.view.View mboundView6;
    public final android.widget.FrameLayout root;
    public final com.ralnozo.musician.widget.ParentRecycleView rvShowDetail;
    public final com.ralnozo.musician.databinding.IncludeTitleBarBinding titleBar;
    public final android.widget.TextView tvBuy;
    // variables
    private boolean mNetError;
    /**
     * Observed in slot 0, while mDetail is observed in slot 2, so their property changes return
     * through onFieldChange.
     */
    private com.ralnozo.musician.module.app.ImmerseViewModel mInmmerseVm;
    private com.ralnozo.musician.bean.showstart.ShowStartInfo mDetail;

    public ActivityShowStartDetailBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 4 is the count of observed slots, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4);
        // mapBindings walks the inflated tree once and returns one entry per slot, 14 in all,
        // indexed as sIncludes and sViewsWithIds describe. The casts below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // Fails at construction if no binding component is present, since executeBindings reaches
        // every custom setter through mBindingComponent.getAppComponent().
        ensureBindingComponentIsNotNull(com.ralnozo.musician.application.bind.AppComponent.class);
        this.flNoNet = (android.widget.FrameLayout) bindings[8];
        // Clears the tag that mapBindings used to find this view; each tagged view below is
        // handled the same way.
        this.flNoNet.setTag(null);
        this.inNetworkError = (com.ralnozo.musician.databinding.IncludeNoNetworkBinding) bindings[11];
        // Makes the included binding a child of this one, so it runs as part of this binding's
        // passes.
        setContainedBinding(this.inNetworkError);
        this.llContent = (android.widget.LinearLayout) bindings[13];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.root = (android.widget.FrameLayout) bindings[12];
        this.rvShowDetail = (com.ralnozo.musician.widget.ParentRecycleView) bindings[7];
        this.rvShowDetail.setTag(null);
        this.titleBar = (com.ralnozo.musician.databinding.IncludeTitleBarBinding) bindings[10];
        setContainedBinding(this.titleBar);
        this.tvBuy = (android.widget.TextView) bindings[9];
        this.tvBuy.setTag(null);
        // Links the root view to this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // Starts with a full pass so every view gets its first values even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x80 alone falls inside every mask tested in
                // executeBindings, so it forces every view to refresh, and it also replaces the
                // all-ones starting value.
                mDirtyFlags = 0x80L;
        }
        // The included layouts are invalidated too; otherwise a full refresh would leave the title
        // bar and the no-network panel on stale values.
        titleBar.invalidateAll();
        inNetworkError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock the setters write them with; pending changes in
        // either included binding also count.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // Sets a variable by its BR id. Ids this layout does not declare return false and change
        // nothing.
        boolean variableSet = true;
        switch(variableId) {
            case com.ralnozo.musician.BR.netError :
                // The cast unboxes to boolean, so a null value throws NullPointerException here.
                setNetError((java.lang.Boolean) variable);
                break;
            case com.ralnozo.musician.BR.inmmerseVm :
                setInmmerseVm((com.ralnozo.musician.module.app.ImmerseViewModel) variable);
                break;
            case com.ralnozo.musician.BR.detail :
                setDetail((com.ralnozo.musician.bean.showstart.ShowStartInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setNetError(boolean NetError) {
        this.mNetError = NetError;
        synchronized(this) {
            // Only bit 0x10 is set. executeBindings reaches it through mask 0x90, which redoes the
            // six visibility updates and nothing else.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding itself that the variable changed; the views themselves
        // update only in the scheduled pass.
        notifyPropertyChanged(com.ralnozo.musician.BR.netError);
        super.requestRebind();
    }
    public boolean getNetError() {
        return this.mNetError;
    }

    public void setInmmerseVm(com.ralnozo.musician.module.app.ImmerseViewModel InmmerseVm) {
        // Moves observed slot 0 from any previous view model to this one, so this model's later
        // property changes come back through onFieldChange case 0.
        updateRegistration(0, InmmerseVm);
        this.mInmmerseVm = InmmerseVm;
        synchronized(this) {
            // 0x1 is tested only through mask 0xa1, so a new view model refreshes just the immerse
            // drawable on mboundView4.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ralnozo.musician.BR.inmmerseVm);
        super.requestRebind();
    }
    public com.ralnozo.musician.module.app.ImmerseViewModel getInmmerseVm() {
        return this.mInmmerseVm;
    }

    public void setDetail(com.ralnozo.musician.bean.showstart.ShowStartInfo Detail) {
        // Moves observed slot 2 to the new detail, and onFieldChange case 2 handles its changes.
        updateRegistration(2, Detail);
        this.mDetail = Detail;
        synchronized(this) {
            // 0x4 falls inside masks 0xc4 and 0x84, so the blurred avatar, the buy button's colour
            // and its text all refresh.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.ralnozo.musician.BR.detail);
        super.requestRebind();
    }
    public com.ralnozo.musician.bean.showstart.ShowStartInfo getDetail() {
        return this.mDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInmmerseVm((com.ralnozo.musician.module.app.ImmerseViewModel) object, fieldId);
            case 1 :
                return onChangeInNetworkError((com.ralnozo.musician.databinding.IncludeNoNetworkBinding) object, fieldId);
            case 2 :
                return onChangeDetail((com.ralnozo.musician.bean.showstart.ShowStartInfo) object, fieldId);
            case 3 :
                return onChangeTitleBar((com.ralnozo.musician.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A general change (BR._all) is treated as a whole new view model. Field id 192 sets only
     * 0x20, which the flag mapping labels immerseDrawable and which mask 0xa1 turns into the same
     * drawable update. Any other id returns false.
     */
    private boolean onChangeInmmerseVm(com.ralnozo.musician.module.app.ImmerseViewModel InmmerseVm, int fieldId) {
        switch (fieldId) {
        case com.ralnozo.musician.BR._all: {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        case 192: {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Sets 0x2, which no mask in executeBindings tests; the panel itself is rebound by
     * executeBindingsOn at the end of each pass.
     */
    private boolean onChangeInNetworkError(com.ralnozo.musician.databinding.IncludeNoNetworkBinding InNetworkError, int fieldId) {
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
    /**
     * Field id 32 sets 0x40, which mask 0xc4 catches but 0x84 does not, so only the avatar image
     * reloads. A general change sets 0x4, which refreshes the buy button as well.
     */
    private boolean onChangeDetail(com.ralnozo.musician.bean.showstart.ShowStartInfo Detail, int fieldId) {
        switch (fieldId) {
        case com.ralnozo.musician.BR._all: {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        case 32: {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Sets 0x8, which, like 0x2, no mask tests; the title bar is rebound by executeBindingsOn on
     * every pass.
     */
    private boolean onChangeTitleBar(com.ralnozo.musician.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
        case com.ralnozo.musician.BR._all: {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that arrives during this pass then
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied into locals once, so the whole pass works on one consistent set
        // of values.
        com.ralnozo.musician.module.app.ImmerseViewModel inmmerseVm = mInmmerseVm;
        boolean supportImmerseStateBarAndNetError = false;
        android.graphics.drawable.Drawable inmmerseVmImmerseDrawable = null;
        int detailBuyStatusViewCompatGetColorDetailBuyStatusAppRedViewCompatGetColorDetailBuyStatusSongBufferColorDynamicColor = 0;
        boolean noNetError = false;
        com.ralnozo.musician.bean.showstart.ShowStartInfo detail = mDetail;
        boolean detailBuyStatus = false;
        java.lang.String detailAvatarUrl = null;
        java.lang.String detailBuyContent = null;
        int statusBarHeight = 0;
        boolean netErrorValue = mNetError;

        // Mask 0xa1 covers a new view model, its drawable change, or a full refresh. With no view
        // model the drawable stays null, and null is what mboundView4 receives.
        if ((dirtyFlags & 0xa1L) != 0) {
                if (inmmerseVm != null) {
                    // read inmmerseVm.immerseDrawable
                    inmmerseVmImmerseDrawable = inmmerseVm.getImmerseDrawable();
                }
        }
        // Mask 0x90 covers a netError change or a full refresh; noNetError is derived only then.
        if ((dirtyFlags & 0x90L) != 0) {
                if ((dirtyFlags & 0x90L) != 0) {
                    if(com.ralnozo.musician.util.ViewUtils.checkSupportImmerseStateBar()) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read !netError
                noNetError = !netErrorValue;
        }
        // Mask 0xc4 covers a new detail, its avatar_url change, or a full refresh. The inner 0x84
        // test excludes the avatar-only case, which leaves the buy button's colour unresolved.
        if ((dirtyFlags & 0xc4L) != 0) {
            if ((dirtyFlags & 0x84L) != 0) {
                // With a null detail, buyStatus stays false and buyContent stays null. The button
                // then gets song_buffer_color and null text.
                if (detail != null) {
                    // read detail.buyStatus
                    detailBuyStatus = detail.getBuyStatus();
                    // read detail.buyContent
                    detailBuyContent = detail.getBuyContent();
                }
                if((dirtyFlags & 0x84L) != 0) {
                    if(detailBuyStatus) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read detail.buyStatus ? @color/app_red : @color/song_buffer_color
                if (detailBuyStatus) {
                    // For example, buyStatus true resolves app_red against tvBuy's context, and
                    // false resolves song_buffer_color.
                    detailBuyStatusViewCompatGetColorDetailBuyStatusAppRedViewCompatGetColorDetailBuyStatusSongBufferColorDynamicColor = getColorFromResource(tvBuy, com.ralnozo.musician.R.color.app_red);
                }
                else {
                    detailBuyStatusViewCompatGetColorDetailBuyStatusAppRedViewCompatGetColorDetailBuyStatusSongBufferColorDynamicColor = getColorFromResource(tvBuy, com.ralnozo.musician.R.color.song_buffer_color);
                }
            }
            if (detail != null) {
                // read detail.avatar_url
                detailAvatarUrl = detail.getAvatar_url();
            }
        }
        // The status bar height is read only on a full refresh; later variable changes keep the
        // heights already applied.
        if ((dirtyFlags & 0x80L) != 0) {
                // read ViewUtils.getStatusBarHeight()
                statusBarHeight = com.ralnozo.musician.util.ViewUtils.getStatusBarHeight();
        }
        // mboundView3 receives netError only when the immersive status bar is supported. For
        // example, netError true on a device without support passes false.
        if ((dirtyFlags & 0x90L) != 0) {
                // read ViewUtils.checkSupportImmerseStateBar() ? netError : false
                if (com.ralnozo.musician.util.ViewUtils.checkSupportImmerseStateBar()) {
                    supportImmerseStateBarAndNetError = netErrorValue;
                }
                else {
                    supportImmerseStateBarAndNetError = false;
                }
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // flNoNet and mboundView6 receive netError, while mboundView2, the detail list and the
            // buy button receive its negation, so the two groups always get opposite values.
            mBindingComponent.getAppComponent().setVisibility(this.flNoNet, netErrorValue);
            mBindingComponent.getAppComponent().setVisibility(this.mboundView2, noNetError);
            mBindingComponent.getAppComponent().setVisibility(this.mboundView3, supportImmerseStateBarAndNetError);
            mBindingComponent.getAppComponent().setVisibility(this.mboundView6, netErrorValue);
            mBindingComponent.getAppComponent().setVisibility(this.rvShowDetail, noNetError);
            mBindingComponent.getAppComponent().setVisibility(this.tvBuy, noNetError);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Runs whenever mask 0xc4 is hit, including the case of a null detail, which passes a
            // null url.
            mBindingComponent.getAppComponent().loadImgBlurUrl(this.mboundView1, detailAvatarUrl, 1001);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Full refresh only: both status-bar strips take the height read above, and
            // mboundView4's visibility follows immersive support.
            mBindingComponent.getAppComponent().setHeight(this.mboundView3, statusBarHeight);
            mBindingComponent.getAppComponent().setVisibility(this.mboundView4, com.ralnozo.musician.util.ViewUtils.checkSupportImmerseStateBar());
            mBindingComponent.getAppComponent().setHeight(this.mboundView4, statusBarHeight);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // Also applies a null drawable when no view model is set.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, inmmerseVmImmerseDrawable);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // The background and text are updated together. The colour int is wrapped as a
            // drawable before it becomes the background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvBuy, android.databinding.adapters.Converters.convertColorToDrawable(detailBuyStatusViewCompatGetColorDetailBuyStatusAppRedViewCompatGetColorDetailBuyStatusSongBufferColorDynamicColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuy, detailBuyContent);
        }
        // The included bindings run after this binding's views on every pass, whatever bits were
        // set.
        executeBindingsOn(titleBar);
        executeBindingsOn(inNetworkError);
    }

    /**
     * Uses the default binding component. The four-argument form hands inflation and binding to
     * DataBindingUtil.
     */
    public static ActivityShowStartDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShowStartDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityShowStartDetailBinding) android.databinding.DataBindingUtil.inflate(inflater, com.ralnozo.musician.R.layout.activity_show_start_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityShowStartDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShowStartDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller must attach the returned root view itself.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.activity_show_start_detail, null, false), bindingComponent);
    }
    public static ActivityShowStartDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShowStartDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root view that carries this layout's tag. Any other view, including one
        // with no tag, throws.
        if (!"layout/activity_show_start_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShowStartDetailBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inmmerseVm
        flag 1 (0x2L): inNetworkError
        flag 2 (0x4L): detail
        flag 3 (0x8L): titleBar
        flag 4 (0x10L): netError
        flag 5 (0x20L): inmmerseVm.immerseDrawable
        flag 6 (0x40L): detail.avatar_url
        flag 7 (0x80L): null
        flag 8 (0x100L): ViewUtils.checkSupportImmerseStateBar() false
        flag 9 (0x200L): ViewUtils.checkSupportImmerseStateBar() true
        flag 10 (0x400L): detail.buyStatus false
        flag 11 (0x800L): detail.buyStatus true
    flag mapping end*/
}
