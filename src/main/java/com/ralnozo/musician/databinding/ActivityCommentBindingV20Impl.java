/*
 * Binds the comment screen's layout to an ImmerseViewModel and a CommentViewModel. It fills a
 * status-bar ImageView (visibility, height and drawable) and shows or hides the FrameLayout
 * holding the no-network include from vm.isPageNetError(). It also keeps the comment EditText's
 * hint and text in step with vm.getCommentRequest(), and writes typed text back through
 * setContent. Setters and onFieldChange only OR bits into mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the lock, re-reads only the values whose
 * masks match, pushes them into views, then runs the two included bindings.
 */
package com.ralnozo.musician.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.module.app.ImmerseViewModel;
import com.ralnozo.musician.module.comment.CommentRequest;
import com.ralnozo.musician.module.comment.CommentViewModel;
import com.ralnozo.musician.util.ViewUtils;

public class ActivityCommentBindingV20Impl extends ActivityCommentBinding  {

    /**
     * Slot table for mapBindings: view slot 2 holds the no-network include at slot 5, and slot 0
     * holds the title bar include at slot 4. The size of 11 matches the 11 slots the public
     * constructor passes to mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 6 to 10 for views that carry an id but no expression; the private
     * constructor casts those slots to the refresh layout, header, recycler, comment bar and send
     * button.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2, 
            new String[] {"include_no_network"},
            new int[] {5},
            new int[] {com.ralnozo.musician.R.layout.include_no_network});
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {4},
            new int[] {com.ralnozo.musician.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralnozo.musician.R.id.srl_refresh, 6);
        sViewsWithIds.put(com.ralnozo.musician.R.id.header, 7);
        sViewsWithIds.put(com.ralnozo.musician.R.id.recycler_view, 8);
        sViewsWithIds.put(com.ralnozo.musician.R.id.ll_comment, 9);
        sViewsWithIds.put(com.ralnozo.musician.R.id.send_btn, 10);
    }
    // views
    private final android.widget.ImageView mboundView1;
    /**
     * Wraps the no-network include; its visibility follows vm.isPageNetError() in executeBindings.
     */
    private final android.widget.FrameLayout mboundView2;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etCommentandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Called when the EditText's text changes, once the full pass (bit 0x200) has attached
        // this listener. It copies the text into the current vm's CommentRequest through
        // setContent and does nothing when vm or its request is null, so typed text is kept
        // nowhere until both exist.
        @Override
        public void onChange() {
            // Inverse of vm.commentRequest.content
            //         is vm.commentRequest.setContent(String)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etComment);
            // vm
            CommentViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.commentRequest != null
            boolean vmCommentRequestJavaLangObjectNull = false;
            // vm.commentRequest
            CommentRequest vmCommentRequest = null;

            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                // read vm.commentRequest
                vmCommentRequest = vm.getCommentRequest();

                // vm.commentRequest != null
                vmCommentRequestJavaLangObjectNull = (vmCommentRequest) != (null);
                if (vmCommentRequestJavaLangObjectNull) {

                    vmCommentRequest.setContent(callbackArg_0);
                }
            }
        }
    };

    /* flag mapping
        0x1L: inmmerseVm
        0x2L: vm
        0x4L: inTitle
        0x8L: vm.commentRequest
        0x10L: inNetworkError
        0x20L: inmmerseVm.immerseDrawable
        0x40L: vm.pageNetError
        0x80L: vm.commentRequest.hint
        0x100L: vm.commentRequest.content
        0x200L: all bindings
    */
    private long mDirtyFlags = -1;
    /**
     * Maps the root's view tree into 11 slots and hands the array to the private constructor.
     */
    public ActivityCommentBindingV20Impl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 5 to the base class as the count of observed local fields, matching the five slot ids
     * onFieldChange dispatches on, along with the slot views the superclass holds.
     */
    private ActivityCommentBindingV20Impl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[3]
            , (com.ralnozo.musician.widget.pullrefreshview.layout.MusicianHeaderView) bindings[7]
            , (com.ralnozo.musician.databinding.IncludeNoNetworkBinding) bindings[5]
            , (com.ralnozo.musician.databinding.IncludeTitleBarBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (com.ralnozo.musician.widget.loadmore.LoadMoreRecycleView) bindings[8]
            , (android.view.View) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout) bindings[6]
            );
        // executeBindings calls mBindingComponent.getAppComponent() for visibility and height, so
        // this checks at construction that the component can supply AppComponent rather than
        // failing on the first pass.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.etComment.setTag(null);
        // Status-bar image: its visibility, height and drawable are all set in executeBindings.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        // mapBindings finds views by their tags; the tags are cleared afterwards and the root then
        // receives this binding's tag through setRootTag.
        this.root.setTag(null);
        setRootTag(root);
        // Starts with a full pass, so the one-time text watcher and status-bar settings run on the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200 is part of every mask executeBindings tests, so
                // this bit alone forces every value to be re-read and set.
                mDirtyFlags = 0x200L;
        }
        // The includes are invalidated too, since they only run through executeBindingsOn at the
        // end of this binding's pass.
        inTitle.invalidateAll();
        inNetworkError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock the writers use; either include with pending work
        // also counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inTitle.hasPendingBindings()) {
            return true;
        }
        if (inNetworkError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.inmmerseVm and BR.vm are the same ids the setters pass to notifyPropertyChanged. Any
        // other id returns false.
        if (BR.inmmerseVm == variableId) {
            setInmmerseVm((com.ralnozo.musician.module.app.ImmerseViewModel) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.ralnozo.musician.module.comment.CommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInmmerseVm(com.ralnozo.musician.module.app.ImmerseViewModel InmmerseVm) {
        // Moves observation to the new object in slot 0, so its later property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, InmmerseVm);
        this.mInmmerseVm = InmmerseVm;
        synchronized(this) {
            // Bit 0x1 is in mask 0x221, so the next pass re-reads getImmerseDrawable and sets it
            // on the status-bar image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.inmmerseVm);
        super.requestRebind();
    }
    @Override
    public void setVm(com.ralnozo.musician.module.comment.CommentViewModel Vm) {
        // Slot 1 observes the CommentViewModel; bit 0x2 is in masks 0x3ca and 0x242, so the
        // request, hint, content and page-error flag are all re-read.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot number given to updateRegistration; a true result tells the base
        // class the change dirtied this binding, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeInmmerseVm((com.ralnozo.musician.module.app.ImmerseViewModel) object, fieldId);
            case 1 :
                return onChangeVm((com.ralnozo.musician.module.comment.CommentViewModel) object, fieldId);
            case 2 :
                return onChangeInTitle((com.ralnozo.musician.databinding.IncludeTitleBarBinding) object, fieldId);
            case 3 :
                return onChangeVmCommentRequest((com.ralnozo.musician.module.comment.CommentRequest) object, fieldId);
            case 4 :
                return onChangeInNetworkError((com.ralnozo.musician.databinding.IncludeNoNetworkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInmmerseVm(com.ralnozo.musician.module.app.ImmerseViewModel InmmerseVm, int fieldId) {
        // Field id 0 means the whole object changed and sets the variable bit; the other id sets
        // only 0x20, which matches mask 0x221 and re-runs just the drawable read and
        // setImageDrawable.
        switch (fieldId) {
            case 192: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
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
    private boolean onChangeVm(com.ralnozo.musician.module.comment.CommentViewModel Vm, int fieldId) {
        // Each id sets one bit. 0x40 re-reads only isPageNetError (mask 0x242), 0x8 re-reads the
        // comment request with its hint and content (masks 0x38a, 0x28a, 0x30a), and 0x2 does
        // both.
        switch (fieldId) {
            case 255: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 56: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInTitle(com.ralnozo.musician.databinding.IncludeTitleBarBinding InTitle, int fieldId) {
        // Setting 0x4 keeps hasPendingBindings true until the next pass, which refreshes the title
        // bar through executeBindingsOn; no value of this binding is re-read for it.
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
    private boolean onChangeVmCommentRequest(com.ralnozo.musician.module.comment.CommentRequest VmCommentRequest, int fieldId) {
        // For example, a change that sets only 0x80 passes masks 0x38a and 0x28a but not 0x30a, so
        // the next pass resets the hint and leaves the EditText text alone; 0x100 does the
        // reverse.
        switch (fieldId) {
            case 178: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 73: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInNetworkError(com.ralnozo.musician.databinding.IncludeNoNetworkBinding InNetworkError, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so changes arriving during the pass set fresh
        // bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep their defaults (null, false, 0) when a source is null or its bit is clear; a
        // default is pushed into a view only when that view's own mask also matched.
        android.graphics.drawable.Drawable inmmerseVmImmerseDrawable = null;
        ImmerseViewModel inmmerseVm = mInmmerseVm;
        CommentViewModel vm = mVm;
        CommentRequest vmCommentRequest = null;
        boolean vmPageNetError = false;
        int viewUtilsStatusBarHeight = 0;
        String vmCommentRequestHint = null;
        String vmCommentRequestContent = null;

        if ((dirtyFlags & 0x221L) != 0) {


                if (inmmerseVm != null) {
                    // read inmmerseVm.immerseDrawable
                    inmmerseVmImmerseDrawable = inmmerseVm.getImmerseDrawable();
                }
        }
        // Mask 0x3ca is the union of the request masks and the page-error mask, so this one check
        // skips every vm read when none of those bits are set.
        if ((dirtyFlags & 0x3caL) != 0) {


            if ((dirtyFlags & 0x38aL) != 0) {

                    if (vm != null) {
                        // read vm.commentRequest
                        vmCommentRequest = vm.getCommentRequest();
                    }
                    // Re-registers slot 3 to whatever request vm now returns, so hint and content
                    // changes of a replaced request are observed and the old request's are not.
                    updateRegistration(3, vmCommentRequest);

                if ((dirtyFlags & 0x28aL) != 0) {

                        if (vmCommentRequest != null) {
                            // read vm.commentRequest.hint
                            vmCommentRequestHint = vmCommentRequest.getHint();
                        }
                }
                if ((dirtyFlags & 0x30aL) != 0) {

                        if (vmCommentRequest != null) {
                            // read vm.commentRequest.content
                            vmCommentRequestContent = vmCommentRequest.getContent();
                        }
                }
            }
            if ((dirtyFlags & 0x242L) != 0) {


                    if (vm != null) {
                        // read vm.pageNetError
                        vmPageNetError = vm.isPageNetError();
                    }
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {

                // The status bar height is read only on a full pass, so later partial passes keep
                // the height set the first time.
                viewUtilsStatusBarHeight = ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0x28aL) != 0) {

            this.etComment.setHint(vmCommentRequestHint);
        }
        if ((dirtyFlags & 0x30aL) != 0) {

            // Text is pushed only when the vm, request or content bits are set, not when only the
            // hint changed.
            TextViewBindingAdapter.setText(this.etComment, vmCommentRequestContent);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // The inverse listener is attached only on a full pass, and the three plain
            // text-change callbacks are passed as null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etComment, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCommentandroidTextAttrChanged);
            // The image's visibility comes from a static ViewUtils check rather than a view model,
            // so it is refreshed only on a full pass.
            mBindingComponent.getAppComponent().setVisibility(this.mboundView1, com.ralnozo.musician.util.ViewUtils.checkSupportImmerseStateBar());
            mBindingComponent.getAppComponent().setHeight(this.mboundView1, viewUtilsStatusBarHeight);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, inmmerseVmImmerseDrawable);
        }
        if ((dirtyFlags & 0x242L) != 0) {

            // For example, once only 0x40 is set, just the isPageNetError read and this call run;
            // a null vm gives false here.
            mBindingComponent.getAppComponent().setVisibility(this.mboundView2, vmPageNetError);
        }
        // The includes run last, after this binding's own views, on every pass whether or not any
        // bit was set.
        executeBindingsOn(inTitle);
        executeBindingsOn(inNetworkError);
    }
}
