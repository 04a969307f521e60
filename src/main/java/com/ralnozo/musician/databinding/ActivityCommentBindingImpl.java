/*
 * Implements the comment screen binding: it maps 11 views, observes an ImmerseViewModel, a
 * CommentViewModel and the vm's current CommentRequest, and turns their notifications into bits of
 * mDirtyFlags. executeBindings reads only the values whose bits are set. It fills the comment
 * EditText's hint and text, shows the error frame from the vm's page state, and styles the status
 * bar image with the immerse drawable and status bar height. Edits in the EditText flow back
 * through an inverse listener into the request's content, making the text two-way. The two
 * includes are invalidated, checked and executed with this binding.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.module.app.ImmerseViewModel;
import com.ralnozo.musician.module.comment.CommentRequest;
import com.ralnozo.musician.module.comment.CommentViewModel;

public class ActivityCommentBindingImpl extends ActivityCommentBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots: 0 root, 1 status bar image, 2 error frame, 3 etComment, 4 and 5 the title and
        // error includes (inside views 0 and 2), 6 to 10 the views found by id below.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(2, new String[]{"include_no_network"}, new int[]{5}, new int[]{R.layout.include_no_network});
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{4}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_refresh, 6);
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.ll_comment, 9);
        sViewsWithIds.put(R.id.send_btn, 10);
    }
    private final ImageView mboundView1;
    private final FrameLayout mboundView2;
    /**
     * Bits: 0x1 inmmerseVm, 0x2 vm, 0x4 title include, 0x8 commentRequest replaced, 0x10 error
     * include, 0x20 immerse drawable, 0x40 page error, 0x80 hint, 0x100 content, 0x200 full
     * refresh. Starting at -1 marks everything until invalidateAll sets 0x200.
     */
    private long mDirtyFlags = -1L;
    // Writes the edited text back into vm.commentRequest.content
    private InverseBindingListener etCommentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            // Runs on every text change once the watcher is attached; if vm or its request is
            // null, the typed text is not stored anywhere.
            String etCommentGetTextString = TextViewBindingAdapter.getTextString(etComment);
            CommentViewModel vm = mVm;

            boolean vmJavaLangObjectNull = false;
            boolean vmCommentRequestJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                CommentRequest vmCommentRequest = vm.getCommentRequest();

                vmCommentRequestJavaLangObjectNull = (vmCommentRequest) != (null);
                if (vmCommentRequestJavaLangObjectNull) {


                    vmCommentRequest.setContent(etCommentGetTextString);
                }
            }
        }
    };

    private ActivityCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots: inmmerseVm, vm, title include, vm.commentRequest and error include,
        // matching onFieldChange.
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
        this.etComment.setTag(null);
        // executeBindings uses getAppComponent for visibility and height, so a missing component
        // fails here at construction.
        ensureBindingComponentIsNotNull(com.ralnozo.musician.application.bind.AppComponent.class);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ActivityCommentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings runs inside the this(...) argument because the views must exist before the
        // superclass constructor call, which Java requires to come first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is part of every mask in executeBindings, so on its own it forces every value
            // to be re-read and also runs the one-time setup gated on 0x200 alone.
            mDirtyFlags = 0x200L;
        }
        inTitle.invalidateAll();
        inNetworkError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.inmmerseVm:
                setInmmerseVm((ImmerseViewModel) variable);
                break;
            case BR.vm:
                setVm((CommentViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInmmerseVm(ImmerseViewModel InmmerseVm) {
        // Slot 0 routes this object's notifications to onChangeInmmerseVm; a null value removes
        // the listener.
        updateRegistration(0, InmmerseVm);
        this.mInmmerseVm = InmmerseVm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.inmmerseVm);
        super.requestRebind();
    }

    @Override
    public void setVm(CommentViewModel Vm) {
        // Bit 0x2 is in the request, hint, content and page-error masks, so a new vm re-reads all
        // of them.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInmmerseVm((ImmerseViewModel) object, fieldId);
            case 1:
                return onChangeVm((CommentViewModel) object, fieldId);
            case 2:
                return onChangeInTitle((IncludeTitleBarBinding) object, fieldId);
            case 3:
                return onChangeVmCommentRequest((CommentRequest) object, fieldId);
            case 4:
                return onChangeInNetworkError((IncludeNoNetworkBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInmmerseVm(ImmerseViewModel InmmerseVm, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 192:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    /**
     * Field 56 is treated like a replaced request (0x8), so executeBindings fetches the request
     * again and re-registers slot 3; 255 marks only the page-error bit.
     */
    private boolean onChangeVm(CommentViewModel Vm, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 56:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            case 255:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeInTitle(IncludeTitleBarBinding InTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    /**
     * Field 0 refreshes both hint and content, while 178 and 73 mark one each; for example, 73
     * gives 0x100, which matches 0x30a but not 0x28a, so only the text is rewritten.
     */
    private boolean onChangeVmCommentRequest(CommentRequest VmCommentRequest, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            case 178:
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            case 73:
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeInNetworkError(IncludeNoNetworkBinding InNetworkError, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under the lock, so a notification during this pass schedules
        // another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCommentRequestContent = null;
        android.graphics.drawable.Drawable inmmerseVmImmerseDrawable = null;
        com.ralnozo.musician.module.app.ImmerseViewModel inmmerseVm = mInmmerseVm;
        com.ralnozo.musician.module.comment.CommentViewModel vm = mVm;
        boolean vmPageNetError = false;
        com.ralnozo.musician.module.comment.CommentRequest vmCommentRequest = null;
        java.lang.String vmCommentRequestHint = null;
        int viewUtilsStatusBarHeight = 0;

        // Example: a drawable notification gives 0x20, which matches 0x221 and none of the vm
        // masks, so only the ImageView's drawable is set again below.
        if ((dirtyFlags & 0x221L) != 0) {
            if (inmmerseVm != null) {
                // read inmmerseVm.immerseDrawable
                inmmerseVmImmerseDrawable = inmmerseVm.getImmerseDrawable();
            }
        }
        if ((dirtyFlags & 0x3caL) != 0) {


            if ((dirtyFlags & 0x38aL) != 0) {
                if (vm != null) {
                    // read vm.commentRequest
                    vmCommentRequest = vm.getCommentRequest();
                }
                // The listener follows the current request, so after the vm swaps requests only
                // the new request's changes mark bits; with no vm or request the slot observes
                // nothing.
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
        // The status bar height is fetched only on a full refresh, since no observed value changes
        // it.
        if ((dirtyFlags & 0x200L) != 0) {

            viewUtilsStatusBarHeight = com.ralnozo.musician.util.ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0x28aL) != 0) {

            this.etComment.setHint(vmCommentRequestHint);
        }
        if ((dirtyFlags & 0x30aL) != 0) {

            // The library adapter leaves the view alone when the text is equal, so text the user
            // just typed coming back from the request does not reset the cursor.
            TextViewBindingAdapter.setText(this.etComment, vmCommentRequestContent);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // The watcher is attached only under 0x200, i.e. on full refreshes; its last argument
            // is the inverse listener that writes edits back.
            TextViewBindingAdapter.setTextWatcher(this.etComment, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etCommentandroidTextAttrChanged);
            // Visibility and height of the status bar image depend only on device checks, so they
            // too are set only on a full refresh.
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView1, com.ralnozo.musician.util.ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.mboundView1, viewUtilsStatusBarHeight);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, inmmerseVmImmerseDrawable);
        }
        if ((dirtyFlags & 0x242L) != 0) {

            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView2, vmPageNetError);
        }
        // Includes run after this binding's own views, in the same pass.
        executeBindingsOn(inTitle);
        executeBindingsOn(inNetworkError);
    }
}
