/*
 * Binds the dynamic detail activity layout to its view models. An eleven-slot view array is filled
 * once at construction, typed views are passed up to the superclass, and a full invalidation is
 * queued. Observed view models report changes through onFieldChange, which sets bits in
 * mDirtyFlags under a lock on this. executeBindings takes and clears those bits, then uses masks
 * 0x281, 0x200 and 0x340 to refresh the decorative image and the comment hint. The title bar and
 * no-network included bindings are invalidated alongside this one and executed at the end of each
 * pass.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.bean.dynamic.CommentDetails;
import com.ralnozo.musician.bean.dynamic.DynamicDetails;
import com.ralnozo.musician.module.app.ImmerseViewModel;
import com.ralnozo.musician.module.dynamic.vm.CommentViewModel;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.widget.loadmore.LoadMoreRecycleView;
import com.ralnozo.musician.widget.pullrefreshview.layout.MusicianHeaderView;
import com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout;

public class ActivityDynamicDetailBindingV20Impl extends ActivityDynamicDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot layout for includes: the root at slot 0 holds the title bar at slot 3 and the
        // no-network view at slot 4, out of 11 slots total.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar", "include_no_network"},
            new int[] {3, 4},
            new int[] {com.ralnozo.musician.R.layout.include_title_bar,
                com.ralnozo.musician.R.layout.include_no_network});
        // Slots 5 to 10 belong to views located by id. The private constructor reads these same
        // indexes, so any change here must match there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralnozo.musician.R.id.ll_dynamic, 5);
        sViewsWithIds.put(com.ralnozo.musician.R.id.srl_dynamic, 6);
        sViewsWithIds.put(com.ralnozo.musician.R.id.header, 7);
        sViewsWithIds.put(com.ralnozo.musician.R.id.rv_dynamic, 8);
        sViewsWithIds.put(com.ralnozo.musician.R.id.ll_comment, 9);
        sViewsWithIds.put(com.ralnozo.musician.R.id.send_btn, 10);
    }
    // views
    private final android.widget.ImageView mboundView1;

    public ActivityDynamicDetailBindingV20Impl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Delegates after mapBindings has scanned the root once and filled 11 entries according to
        // the include and id tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityDynamicDetailBindingV20Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 7 gives the number of local field ids (0 to 6) that onFieldChange switches on.
        // The casts read slots by position: slot 2 is the comment EditText and slot 0 is the root.
        super(bindingComponent, root, 7
            , (android.widget.EditText) bindings[2]
            , (MusicianHeaderView) bindings[7]
            , (com.ralnozo.musician.databinding.IncludeNoNetworkBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[0]
            , (LoadMoreRecycleView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (PullRefreshLayout) bindings[6]
            , (com.ralnozo.musician.databinding.IncludeTitleBarBinding) bindings[3]
            );
        // Fails early if the supplied component cannot provide AppComponent, whose setVisibility
        // and setHeight are used in executeBindings.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.etComment.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Tags that mapBindings relied on are cleared so they are not mistaken for binding tags
        // later.
        this.root.setTag(null);
        setRootTag(root);
        // Queued after all fields are set, so the first pass sees complete view references.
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
            setInmmerseVm((ImmerseViewModel) variable);
        }
        else if (BR.play == variableId) {
            setPlay((PlayViewModel) variable);
        }
        else if (BR.comment == variableId) {
            setComment((CommentDetails) variable);
        }
        else if (BR.dynamicdetails == variableId) {
            setDynamicdetails((DynamicDetails) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInmmerseVm(ImmerseViewModel InmmerseVm) {
        updateRegistration(0, InmmerseVm);
        this.mInmmerseVm = InmmerseVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.inmmerseVm);
        super.requestRebind();
    }
    @Override
    public void setPlay(PlayViewModel Play) {
        this.mPlay = Play;
    }
    @Override
    public void setComment(CommentDetails Comment) {
        this.mComment = Comment;
    }
    @Override
    public void setDynamicdetails(DynamicDetails Dynamicdetails) {
        this.mDynamicdetails = Dynamicdetails;
    }
    @Override
    public void setViewModel(CommentViewModel ViewModel) {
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
                return onChangeInmmerseVm((ImmerseViewModel) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.ralnozo.musician.databinding.IncludeTitleBarBinding) object, fieldId);
            case 2 :
                return onChangePlay((PlayViewModel) object, fieldId);
            case 3 :
                return onChangeIcNoNetwork((com.ralnozo.musician.databinding.IncludeNoNetworkBinding) object, fieldId);
            case 4 :
                return onChangeComment((CommentDetails) object, fieldId);
            case 5 :
                return onChangeDynamicdetails((DynamicDetails) object, fieldId);
            case 6 :
                return onChangeViewModel((CommentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInmmerseVm(ImmerseViewModel InmmerseVm, int fieldId) {
        // A whole-object change (field id 0) sets 0x1, while field id 192 sets 0x80; both are
        // picked up by mask 0x281.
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
        // A change reported by the included title bar binding sets 0x2 and is acknowledged with
        // true.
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
    private boolean onChangePlay(PlayViewModel Play, int fieldId) {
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
    private boolean onChangeComment(CommentDetails Comment, int fieldId) {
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
    private boolean onChangeDynamicdetails(DynamicDetails Dynamicdetails, int fieldId) {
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
    private boolean onChangeViewModel(CommentViewModel ViewModel, int fieldId) {
        // Field id 0 sets 0x40 and field id 178 sets 0x100; both bits are covered by mask 0x340,
        // so the hint updates.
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
        ImmerseViewModel inmmerseVm = mInmmerseVm;
        android.graphics.drawable.Drawable inmmerseVmImmerseDrawable = null;
        int viewUtilsStatusBarHeight = 0;
        CommentViewModel viewModel = mViewModel;
        boolean viewUtilsCheckSupportImmerseStateBar = false;

        // Runs for 0x1, 0x80 or 0x200. With no view model the drawable stays null and the image is
        // cleared below.
        if ((dirtyFlags & 0x281L) != 0) {

                if (inmmerseVm != null) {
                    // read inmmerseVm.immerseDrawable
                    inmmerseVmImmerseDrawable = inmmerseVm.getImmerseDrawable();
                }
        }
        // These status bar values are only needed on full invalidation; no observed change sets
        // 0x200.
        if ((dirtyFlags & 0x200L) != 0) {

                // read com.ralnozo.musician.util.ViewUtils.getStatusBarHeight()
                viewUtilsStatusBarHeight = ViewUtils.getStatusBarHeight();
                // read com.ralnozo.musician.util.ViewUtils.checkSupportImmerseStateBar()
                viewUtilsCheckSupportImmerseStateBar = ViewUtils.checkSupportImmerseStateBar();
        }
        // Hint lookup for 0x40, 0x100 or 0x200. A null view model gives a null hint.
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

            // The standard adapter sets the drawable directly, and a null value clears the image.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, inmmerseVmImmerseDrawable);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Visibility is set from the immersive support check and height from the status bar
            // height, through the AppComponent setters that the constructor check requires.
            mBindingComponent.getAppComponent().setVisibility(this.mboundView1, viewUtilsCheckSupportImmerseStateBar);
            mBindingComponent.getAppComponent().setHeight(this.mboundView1, viewUtilsStatusBarHeight);
        }
        // Each included binding applies its own pending changes after this binding's views.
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
