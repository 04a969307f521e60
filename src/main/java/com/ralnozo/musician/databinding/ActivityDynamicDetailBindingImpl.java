/*
 * Binds the dynamic detail screen's views to observable view models. The constructor maps the
 * inflated view tree into an 11-slot array, passes the typed views to the superclass, then marks
 * everything dirty. Setters and onFieldChange OR bits into mDirtyFlags, always while locked on
 * this, and a rebind follows. executeBindings then takes the flags, clears them, and uses bit
 * masks to decide which values to read and which views to write. Only the comment hint and the
 * image in mboundView1 (its drawable, visibility and height) are written here; the two included
 * layouts are bound through executeBindingsOn at the end of each pass.
 */
package com.ralnozo.musician.databinding;

import android.view.View;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.application.bind.AppComponent;

public class ActivityDynamicDetailBindingImpl extends ActivityDynamicDetailBinding {

    /**
     * Describes where the included layouts sit: 11 binding slots in all, with the root in slot 0
     * including the title bar layout at slot 3 and the no-network layout at slot 4.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar", "include_no_network"},
            new int[] {3, 4},
            new int[] {com.ralnozo.musician.R.layout.include_title_bar,
                com.ralnozo.musician.R.layout.include_no_network});
        // Views found by resource id rather than by binding tag, each mapped to a fixed slot from
        // 5 to 10; the constructor casts by these slot numbers, so the numbers must stay in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralnozo.musician.R.id.ll_dynamic, 5);
        sViewsWithIds.put(com.ralnozo.musician.R.id.srl_dynamic, 6);
        sViewsWithIds.put(com.ralnozo.musician.R.id.header, 7);
        sViewsWithIds.put(com.ralnozo.musician.R.id.rv_dynamic, 8);
        sViewsWithIds.put(com.ralnozo.musician.R.id.ll_comment, 9);
        sViewsWithIds.put(com.ralnozo.musician.R.id.send_btn, 10);
    }
    // views
    private final android.widget.ImageView mboundView1;

    /**
     * mapBindings walks the root view once and fills an array of 11 entries using sIncludes and
     * sViewsWithIds; the private constructor then reads that array by index.
     */
    public ActivityDynamicDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityDynamicDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of observable local fields, ids 0 to 6, which are the cases handled in
        // onFieldChange. Each cast takes a fixed slot, so a layout change that moves a view to
        // another slot must be matched here.
        super(bindingComponent, root, 7
            , (android.widget.EditText) bindings[2]
            , (com.ralnozo.musician.widget.pullrefreshview.layout.MusicianHeaderView) bindings[7]
            , (com.ralnozo.musician.databinding.IncludeNoNetworkBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[0]
            , (com.ralnozo.musician.widget.loadmore.LoadMoreRecycleView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout) bindings[6]
            , (com.ralnozo.musician.databinding.IncludeTitleBarBinding) bindings[3]
            );
        // executeBindings calls mBindingComponent.getAppComponent(), so a binding component
        // providing AppComponent is required; this check makes a missing one fail at construction
        // rather than at the first bind.
        ensureBindingComponentIsNotNull(AppComponent.class);
        // Clears the binding tags left on these views after mapBindings has used them to place
        // views in slots.
        this.etComment.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Runs last so that every view field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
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
        if (BR.inmmerseVm == variableId) {
            setInmmerseVm((com.ralnozo.musician.module.app.ImmerseViewModel) variable);
        }
        else if (BR.play == variableId) {
            setPlay((com.ralnozo.musician.audio.PlayViewModel) variable);
        }
        else if (BR.comment == variableId) {
            setComment((com.ralnozo.musician.bean.dynamic.CommentDetails) variable);
        }
        else if (BR.dynamicdetails == variableId) {
            setDynamicdetails((com.ralnozo.musician.bean.dynamic.DynamicDetails) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.ralnozo.musician.module.dynamic.vm.CommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInmmerseVm(com.ralnozo.musician.module.app.ImmerseViewModel InmmerseVm) {
        updateRegistration(0, InmmerseVm);
        this.mInmmerseVm = InmmerseVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // BR.inmmerseVm is the id that setVariable routes to this setter.
        notifyPropertyChanged(BR.inmmerseVm);
        super.requestRebind();
    }
    @Override
    public void setPlay(com.ralnozo.musician.audio.PlayViewModel Play) {
        this.mPlay = Play;
    }
    @Override
    public void setComment(com.ralnozo.musician.bean.dynamic.CommentDetails Comment) {
        this.mComment = Comment;
    }
    @Override
    public void setDynamicdetails(com.ralnozo.musician.bean.dynamic.DynamicDetails Dynamicdetails) {
        this.mDynamicdetails = Dynamicdetails;
    }
    @Override
    public void setViewModel(com.ralnozo.musician.module.dynamic.vm.CommentViewModel ViewModel) {
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInmmerseVm((com.ralnozo.musician.module.app.ImmerseViewModel) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.ralnozo.musician.databinding.IncludeTitleBarBinding) object, fieldId);
            case 2 :
                return onChangePlay((com.ralnozo.musician.audio.PlayViewModel) object, fieldId);
            case 3 :
                return onChangeIcNoNetwork((com.ralnozo.musician.databinding.IncludeNoNetworkBinding) object, fieldId);
            case 4 :
                return onChangeComment((com.ralnozo.musician.bean.dynamic.CommentDetails) object, fieldId);
            case 5 :
                return onChangeDynamicdetails((com.ralnozo.musician.bean.dynamic.DynamicDetails) object, fieldId);
            case 6 :
                return onChangeViewModel((com.ralnozo.musician.module.dynamic.vm.CommentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInmmerseVm(com.ralnozo.musician.module.app.ImmerseViewModel InmmerseVm, int fieldId) {
        // Field id 0 marks the whole object as changed (0x1). Field id 192 sets 0x80, which the
        // flag mapping lists as immerseDrawable. Both bits are inside 0x281, so either one redraws
        // the image.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 192: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ralnozo.musician.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        // Any whole-object change on the included title bar sets 0x2 and reports it as handled.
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
    private boolean onChangePlay(com.ralnozo.musician.audio.PlayViewModel Play, int fieldId) {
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
    private boolean onChangeIcNoNetwork(com.ralnozo.musician.databinding.IncludeNoNetworkBinding IcNoNetwork, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeComment(com.ralnozo.musician.bean.dynamic.CommentDetails Comment, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDynamicdetails(com.ralnozo.musician.bean.dynamic.DynamicDetails Dynamicdetails, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralnozo.musician.module.dynamic.vm.CommentViewModel ViewModel, int fieldId) {
        // Field id 178 sets 0x100, the bit the flag mapping gives to viewModel.hint. Like 0x40, it
        // is matched by mask 0x340.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 178: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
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
        java.lang.String viewModelHint = null;
        com.ralnozo.musician.module.app.ImmerseViewModel inmmerseVm = mInmmerseVm;
        android.graphics.drawable.Drawable inmmerseVmImmerseDrawable = null;
        int viewUtilsStatusBarHeight = 0;
        com.ralnozo.musician.module.dynamic.vm.CommentViewModel viewModel = mViewModel;
        boolean viewUtilsCheckSupportImmerseStateBar = false;

        // Mask 0x281 covers the view model (0x1), its drawable property (0x80) and full
        // invalidation (0x200). For example, after setInmmerseVm the flags are 0x1, and 0x1 &
        // 0x281 = 0x1, which is non-zero. A null view model leaves the drawable null, which clears
        // the image.
        if ((dirtyFlags & 0x281L) != 0) {
                if (inmmerseVm != null) {
                    // read inmmerseVm.immerseDrawable
                    inmmerseVmImmerseDrawable = inmmerseVm.getImmerseDrawable();
                }
        }
        // Status bar height and immersive support are read only when 0x200 is set, which in this
        // class happens only through invalidateAll.
        if ((dirtyFlags & 0x200L) != 0) {

                // read com.ralnozo.musician.util.ViewUtils.getStatusBarHeight()
                viewUtilsStatusBarHeight = com.ralnozo.musician.util.ViewUtils.getStatusBarHeight();
                // read com.ralnozo.musician.util.ViewUtils.checkSupportImmerseStateBar()
                viewUtilsCheckSupportImmerseStateBar = com.ralnozo.musician.util.ViewUtils.checkSupportImmerseStateBar();
        }
        // Mask 0x340 combines 0x200, 0x100 (hint) and 0x40 (view model). After setViewModel(null)
        // the hint stays null and the field's hint is cleared.
        if ((dirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hint
                    viewModelHint = viewModel.getHint();
                }
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.etComment.setHint(viewModelHint);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            // Uses the standard ImageView adapter, so a null drawable removes the current image.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, inmmerseVmImmerseDrawable);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // These two setters come from the AppComponent adapters. Visibility follows the
            // immersive support check, and the height is set to the status bar height in whatever
            // unit ViewUtils returns.
            mBindingComponent.getAppComponent().setVisibility(this.mboundView1, viewUtilsCheckSupportImmerseStateBar);
            mBindingComponent.getAppComponent().setHeight(this.mboundView1, viewUtilsStatusBarHeight);
        }
        // Included bindings are run after this binding's own views, each through its own dirty
        // flags.
        executeBindingsOn(titleBar);
        executeBindingsOn(icNoNetwork);
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inmmerseVm
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): play
        flag 3 (0x8L): icNoNetwork
        flag 4 (0x10L): comment
        flag 5 (0x20L): dynamicdetails
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): inmmerseVm.immerseDrawable
        flag 8 (0x100L): viewModel.hint
        flag 9 (0x200L): null
    flag mapping end*/
}
