/*
 * Binds one comment row to a CommentInfo and a CommentViewModel, filling in the author's avatar,
 * name and artist badge, the creation time, the comment or reply text, the quoted replied-to
 * comment and the like counter. Setters and change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock and
 * updates only the views whose masks they hit. Three observable slots are tracked: the view model
 * (0), comment.user_info (1) and the comment (2), and image loading, visibility and selection go
 * through the binding component's AppComponent.
 */
package com.ralnozo.musician.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;

public class ItemCommentListBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to their slot in the bindings array;
     * slots 9 and 10 here are why 11 slots are mapped below.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_right, 9);
        sViewsWithIds.put(R.id.ll_comment, 10);
    }
    // views
    public final de.hdodenhof.circleimageview.CircleImageView ivAvatar;
    public final android.widget.LinearLayout llComment;
    public final android.widget.LinearLayout llRight;
    /**
     * Root of the row; executeBindings hands it the view model through saveObj.
     */
    private final android.widget.LinearLayout llRoot;
    private final android.widget.ImageView ivArtist;
    private final android.widget.TextView tvUserName;
    private final android.widget.TextView tvCreateTime;
    public final android.widget.TextView tvComment;
    public final android.widget.TextView tvDeletedComment;
    public final android.widget.TextView tvRepliedComment;
    public final android.widget.TextView tvUp;
    // variables
    private com.ralnozo.musician.module.comment.CommentViewModel mVm;
    private com.ralnozo.musician.bean.dynamic.CommentInfo mComment;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x100; bits
     * 0x1 to 0x80 mark changed sources, while bits from 0x200 up are only ever set on the local
     * copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    /**
     * Expects a root already tagged by inflating item_comment_list (see bind); the 3 passed to
     * super is the number of observable slots used by updateRegistration.
     */
    public ItemCommentListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // Fills 11 slots from the tags on the views and from sViewsWithIds; the indices read below
        // must match that mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Fails at once when no binding component was supplied, since executeBindings calls
        // getAppComponent on it for most views.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.ivAvatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.llComment = (android.widget.LinearLayout) bindings[10];
        this.llRight = (android.widget.LinearLayout) bindings[9];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.ivArtist = (android.widget.ImageView) bindings[2];
        this.ivArtist.setTag(null);
        this.tvUserName = (android.widget.TextView) bindings[3];
        this.tvUserName.setTag(null);
        this.tvCreateTime = (android.widget.TextView) bindings[5];
        this.tvCreateTime.setTag(null);
        this.tvComment = (android.widget.TextView) bindings[6];
        this.tvComment.setTag(null);
        this.tvDeletedComment = (android.widget.TextView) bindings[8];
        this.tvDeletedComment.setTag(null);
        this.tvRepliedComment = (android.widget.TextView) bindings[7];
        this.tvRepliedComment.setTag(null);
        this.tvUp = (android.widget.TextView) bindings[4];
        this.tvUp.setTag(null);
        // Stores this binding on the root view so the row's binding can be looked up from the view
        // later.
        setRootTag(root);
        // The first pass must bind every view, so all views are marked dirty before any variable
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask tested in executeBindings, so the next pass
                // refreshes every view regardless of which sources changed.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 if checked before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ralnozo.musician.module.comment.CommentViewModel) variable);
        }
        else if (BR.comment == variableId) {
            setComment((com.ralnozo.musician.bean.dynamic.CommentInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(com.ralnozo.musician.module.comment.CommentViewModel vm) {
        // Slot 0 now observes the new view model and drops any earlier one; its callbacks return
        // through onFieldChange with localFieldId 0.
        updateRegistration(0, vm);
        this.mVm = vm;
        synchronized(this) {
            // Bit 0x1 reaches only the masks 0x101 (saveObj on the root) and 0x105 (comment and
            // quote text).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public com.ralnozo.musician.module.comment.CommentViewModel getVm() {
        return mVm;
    }
    public void setComment(com.ralnozo.musician.bean.dynamic.CommentInfo comment) {
        // Bit 0x4 is in every mask except 0x101, so a new comment refreshes all views but the
        // root's stored view model.
        updateRegistration(2, comment);
        this.mComment = comment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }
    public com.ralnozo.musician.bean.dynamic.CommentInfo getComment() {
        return mComment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.ralnozo.musician.module.comment.CommentViewModel) object, fieldId);
            case 1 :
                return onChangeCommentUserInfo((com.ralnozo.musician.bean.user.User) object, fieldId);
            case 2 :
                return onChangeComment((com.ralnozo.musician.bean.dynamic.CommentInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.ralnozo.musician.module.comment.CommentViewModel Vm, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole object changed, so the same bit as calling setVm is set.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Each user field sets its own bit so only its view is redone; for example an avatar_url
     * change sets 0x8, which passes only the 0x10e mask, so just the avatar is reloaded.
     */
    private boolean onChangeCommentUserInfo(com.ralnozo.musician.bean.user.User CommentUserInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // artist
            case 27: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // avatar_url
            case 32: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // showUn
            case 366: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * like_count (0x40) only reaches mask 0x144, the counter text; like_status (0x80) only reaches
     * mask 0x184, the selected state.
     */
    private boolean onChangeComment(com.ralnozo.musician.bean.dynamic.CommentInfo Comment, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // like_count
            case 217: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // like_status
            case 218: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean commentReplyDataNotDeleted = false;
        java.lang.String likeCountFmtNumberShow = null;
        com.ralnozo.musician.module.comment.CommentViewModel vm = mVm;
        java.lang.String commentLikeStatus = null;
        java.lang.String commentContent = null;
        boolean commentIsReply = false;
        java.lang.CharSequence repliedCommentText = null;
        boolean commentUserInfoArtist = false;
        java.lang.String commentUserInfoAvatarUrl = null;
        java.lang.CharSequence commentText = null;
        java.lang.String tvUpText = null;
        java.lang.String commentCreateTime = null;
        boolean commentLiked = false;
        java.lang.String commentReplyDataContent = null;
        boolean repliedCommentVisible = false;
        java.lang.String commentUserInfoShowUn = null;
        boolean likeCountIsEmpty = false;
        int commentCreateTimeInt = 0;
        boolean commentReplyDataDelStatus = false;
        java.lang.CharSequence replyCommentText = null;
        com.ralnozo.musician.bean.user.User commentUserInfo = null;
        java.lang.String commentReplyDataUn = null;
        java.lang.String commentReplyDataUid = null;
        com.ralnozo.musician.bean.dynamic.CommentInfo.ReplyData commentReplyData = null;
        com.ralnozo.musician.bean.dynamic.CommentInfo comment = mComment;
        java.lang.String comLikeCount = null;

        if ((dirtyFlags & 0x1ffL) != 0) {
            // tvUp is selected only when like_status equals "1"; with a null comment the status
            // stays null and the result is false.
            if ((dirtyFlags & 0x184L) != 0) {
                if(comment != null) {
                    // read comment.like_status
                    commentLikeStatus = comment.getLike_status();
                }
                // read "1".equals(comment.like_status)
                commentLiked = "1".equals(commentLikeStatus);
            }
            // Reached when the view model or the comment changed; reply fields are read here
            // because both the main text and the quote text depend on them.
            if ((dirtyFlags & 0x105L) != 0) {
                if(comment != null) {
                    // read comment.is_reply
                    commentIsReply = comment.isIs_reply();
                    // read comment.reply_data
                    commentReplyData = comment.getReply_data();
                }
                // flags above 0x100 record which branch of comment.is_reply is needed
                if((dirtyFlags & 0x105L) != 0) {
                    if(commentIsReply) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // These two branch bits only arise when the comment itself changed, because only
                // the 0x104 views use del_status.
                if((dirtyFlags & 0x104L) != 0) {
                    if(commentIsReply) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // Non-reply comments may have no reply_data; un, uid and content then stay null
                // and are passed to fmtReplyComment as null.
                if (commentReplyData != null) {
                    // read comment.reply_data.content
                    commentReplyDataContent = commentReplyData.getContent();
                    // read comment.reply_data.un
                    commentReplyDataUn = commentReplyData.getUn();
                    // read comment.reply_data.uid
                    commentReplyDataUid = commentReplyData.getUid();
                }
                // With no view model the quote text stays null and tvRepliedComment is given null
                // text.
                if (vm != null) {
                    // read vm.fmtReplyComment(false, comment.reply_data.un, comment.reply_data.uid, comment.reply_data.content)
                    repliedCommentText = vm.fmtReplyComment(false, commentReplyDataUn, commentReplyDataUid, commentReplyDataContent);
                }
                if ((dirtyFlags & 0x104L) != 0 && commentReplyData != null) {
                    // read comment.reply_data.del_status
                    commentReplyDataDelStatus = commentReplyData.isDel_status();
                }
            }
            if ((dirtyFlags & 0x104L) != 0) {
                // A null comment leaves the time at 0, which is still passed to formatUpdateTime.
                if(comment != null) {
                    // read comment.create_time
                    commentCreateTimeInt = comment.getCreate_time();
                }
                // read com.ralnozo.musician.util.TimeUtils.formatUpdateTime(comment.create_time)
                commentCreateTime = com.ralnozo.musician.util.TimeUtils.formatUpdateTime(commentCreateTimeInt);
            }
            // Reached when the comment or any observed user field changed.
            if ((dirtyFlags & 0x13eL) != 0) {
                if(comment != null) {
                    // read comment.user_info
                    commentUserInfo = comment.getUser_info();
                }
                // Slot 1 is pointed at whatever user_info the comment holds now, so a replaced
                // User stops triggering updates and a null one unregisters the slot.
                updateRegistration(1, commentUserInfo);

                // Each user field is read only when its own view's mask matches, so an unrelated
                // user change skips the getter.
                if ((dirtyFlags & 0x116L) != 0 && commentUserInfo != null) {
                    // read commentUserInfo.artist
                    commentUserInfoArtist = commentUserInfo.isArtist();
                }
                if ((dirtyFlags & 0x10eL) != 0 && commentUserInfo != null) {
                    // read commentUserInfo.avatar_url
                    commentUserInfoAvatarUrl = commentUserInfo.getAvatar_url();
                }
                if ((dirtyFlags & 0x126L) != 0 && commentUserInfo != null) {
                    // read commentUserInfo.showUn
                    commentUserInfoShowUn = commentUserInfo.getShowUn();
                }
            }
            // Reached when the comment or its like_count changed.
            if ((dirtyFlags & 0x144L) != 0) {
                if(comment != null) {
                    // read comment.like_count
                    comLikeCount = comment.getLike_count();
                }

                // read TextUtils.isEmpty(comment.like_count)
                likeCountIsEmpty = android.text.TextUtils.isEmpty(comLikeCount);
            // Bit 0x1000 marks an empty count and 0x800 a non-empty one, so fmtNumberShow only
            // runs on a count that has text.
            if((dirtyFlags & 0x144L) != 0) {
                if(likeCountIsEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            }
        }
        // Bit 0x4000 is set only for replies, so the not-deleted value is computed just when the
        // quote could be shown.
        if ((dirtyFlags & 0x4000L) != 0) {

                if(commentReplyDataDelStatus) {
                    commentReplyDataNotDeleted = false;
                }
                else {
                    commentReplyDataNotDeleted = true;
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {

                // read com.ralnozo.musician.util.FmtUtils.fmtNumberShow(comment.like_count)
                likeCountFmtNumberShow = com.ralnozo.musician.util.FmtUtils.fmtNumberShow(comLikeCount);
        }
        // 0x600 covers both branches of is_reply, and content is needed in both: shown as is for a
        // plain comment, or wrapped by fmtReplyComment(true, ...) with the replied user's un and
        // uid for a reply.
        if ((dirtyFlags & 0x600L) != 0) {
                if(comment != null) {
                    // read comment.content
                    commentContent = comment.getContent();
                }

                if ((dirtyFlags & 0x400L) != 0 && vm != null) {

                        // read vm.fmtReplyComment(true, comment.reply_data.un, comment.reply_data.uid, comment.content)
                        replyCommentText = vm.fmtReplyComment(true, commentReplyDataUn, commentReplyDataUid, commentContent);
                }
        }
        // For example a plain comment with content "hi" shows "hi", while a reply shows the view
        // model's formatted text, which stays null when there is no view model.
        if ((dirtyFlags & 0x105L) != 0) {

                // read comment.is_reply ? vm.fmtReplyComment(true, comment.reply_data.un, comment.reply_data.uid, comment.content) : comment.content
                commentText = ((commentIsReply) ? (replyCommentText) : (commentContent));
        }
        // A null or empty count shows an empty string; a count such as "1200" is shown as
        // fmtNumberShow returns it.
        if ((dirtyFlags & 0x144L) != 0) {

                // read TextUtils.isEmpty(comment.like_count) ? "" : com.ralnozo.musician.util.FmtUtils.fmtNumberShow(comment.like_count)
                tvUpText = ((likeCountIsEmpty) ? ("") : (likeCountFmtNumberShow));
        }
        // The quote is visible only for a reply whose target isn't deleted; for a plain comment
        // del_status stays false, so tvDeletedComment and tvRepliedComment are both hidden.
        if ((dirtyFlags & 0x104L) != 0) {

                // read comment.is_reply ? !comment.reply_data.del_status : false
                repliedCommentVisible = ((commentIsReply) ? (commentReplyDataNotDeleted) : (false));
        }

        if ((dirtyFlags & 0x10eL) != 0) {
            // The avatar is reloaded whenever the comment, its user or avatar_url changed, and a
            // null url is passed through unchanged.
            mBindingComponent.getAppComponent().loadImgFromUrl(this.ivAvatar, commentUserInfoAvatarUrl, 2);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // The view model is stored on the root only when the view model changed or on a full
            // invalidation.
            mBindingComponent.getAppComponent().saveObj(this.llRoot, vm);
        }
        if ((dirtyFlags & 0x116L) != 0) {
            mBindingComponent.getAppComponent().setVisibility(this.ivArtist, commentUserInfoArtist);
        }
        if ((dirtyFlags & 0x126L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, commentUserInfoShowUn);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTime, commentCreateTime);
            // tvDeletedComment's visibility follows del_status directly, so it shows only when the
            // replied-to comment is marked deleted.
            mBindingComponent.getAppComponent().setVisibility(this.tvDeletedComment, commentReplyDataDelStatus);
            mBindingComponent.getAppComponent().setVisibility(this.tvRepliedComment, repliedCommentVisible);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, commentText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRepliedComment, repliedCommentText);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUp, tvUpText);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            mBindingComponent.getAppComponent().setSelected(this.tvUp, commentLiked);
        }
    }

    /**
     * Uses the default binding component; the root and attachToRoot are passed on to inflation of
     * item_comment_list.
     */
    public static com.ralnozo.musician.databinding.ItemCommentListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.ralnozo.musician.databinding.ItemCommentListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (com.ralnozo.musician.databinding.ItemCommentListBinding)android.databinding.DataBindingUtil.<ItemCommentListBinding>inflate(inflater, com.ralnozo.musician.R.layout.item_comment_list, root, attachToRoot, bindingComponent);
    }
    public static com.ralnozo.musician.databinding.ItemCommentListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.ralnozo.musician.databinding.ItemCommentListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the same tag check applies.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.item_comment_list, null, false), bindingComponent);
    }
    public static com.ralnozo.musician.databinding.ItemCommentListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.ralnozo.musician.databinding.ItemCommentListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from item_comment_list carries this tag; any other view throws
        // instead of being mapped with the wrong slot indices.
        if (!"layout/item_comment_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommentListBinding(bindingComponent, view);
    }
}
