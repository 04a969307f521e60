/*
 * Fills a comment message row from a Comment and its nested User, and uses AppComponent to load
 * the avatar and to show or hide the reply hint. setComment registers the comment as local field
 * 0. Each time executeBindings reads comment.user_info, it re-registers that user as field 1, so
 * changes on either object reach onFieldChange and set their own dirty bits. Every group of views
 * has a mask made of the bits it depends on plus the refresh bit 0x40, and only groups whose mask
 * hits are read and written.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.comment.Comment;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.module.dynamic.vm.CommentViewModel;
import com.ralnozo.musician.util.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds a comment message row: the commenter's avatar, name and time, the comment text
 * (replyData.content), a "replied to your comment" hint for replies, and the row background by
 * the unread state. The quoted item (tvDynamicContent) is filled by CommentHolder.
 */
public class ItemMessageCommentHolderBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These four views have ids but no expressions, so they are located by id into slots 6 to
        // 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_comment_content, 6);
        sViewsWithIds.put(R.id.tv_reply, 7);
        sViewsWithIds.put(R.id.ll_dynamic_message, 8);
        sViewsWithIds.put(R.id.tv_dynamic_content, 9);
    }
    // views
    @NonNull
    public final CircleImageView ivPhoto;
    @NonNull
    public final LinearLayout llDynamicMessage;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final RelativeLayout rlCommentContent;
    @NonNull
    public final TextView tvDynamicContent;
    @NonNull
    public final TextView tvRepliedComment;
    @NonNull
    public final TextView tvReply;
    @NonNull
    public final TextView tvReplyUser;
    // variables
    @Nullable
    private Comment mComment;
    @Nullable
    private CommentViewModel mVm;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemMessageCommentHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Observed local fields: 0 comment, 1 comment.user_info.
        super(bindingComponent, root, 2);
        // Ten slots: 0 is the root, 1 to 5 are the bound avatar, name, time, reply content and
        // hint views, and 6 to 9 are the id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Throws during construction if no DataBindingComponent was supplied, because
        // executeBindings gets its AppComponent from that component. A default component must
        // therefore be set before inflation, or one must be passed in.
        this.ensureBindingComponentIsNotNull(AppComponent.class);
        this.ivPhoto = (CircleImageView) bindings[1];
        this.ivPhoto.setTag(null);
        this.llDynamicMessage = (LinearLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rlCommentContent = (RelativeLayout) bindings[6];
        this.tvDynamicContent = (TextView) bindings[9];
        this.tvRepliedComment = (TextView) bindings[5];
        this.tvRepliedComment.setTag(null);
        this.tvReply = (TextView) bindings[7];
        this.tvReplyUser = (TextView) bindings[4];
        this.tvReplyUser.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the refresh bit and is part of every mask in executeBindings, so a
                // refresh rewrites every bound view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.comment and BR.vm are accepted. A value of the wrong type fails with
        // ClassCastException in the cast.
        if (BR.comment == variableId) {
            setComment((Comment) variable);
        }
        else if (BR.vm == variableId) {
            setVm((CommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComment(@Nullable Comment Comment) {
        // Moves local field 0 to the new comment. The user_info registration is moved later, in
        // executeBindings.
        updateRegistration(0, Comment);
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }
    @Nullable
    public Comment getComment() {
        return mComment;
    }
    public void setVm(@Nullable CommentViewModel Vm) {
        // vm is declared by the layout but read by no expression.
        this.mVm = Vm;
    }
    @Nullable
    public CommentViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeComment((Comment) object, fieldId);
            case 1 :
                return onChangeCommentUserInfo((User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeComment(Comment Comment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is in every mask, so replacing or fully changing the comment
                    // recomputes every view.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.unread) {
            synchronized(this) {
                    // Bit 0x4 is in the mask 0x45 only, so an unread change recomputes just the
                    // background colour.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentUserInfo(User CommentUserInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is in the masks 0x5b, 0x4b and 0x53, so an all-properties change on
                    // the user reloads the avatar and rewrites the name.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.avatar_url) {
            synchronized(this) {
                    // Bit 0x8 is in the mask 0x4b only, so only the avatar is reloaded.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.showUn) {
            synchronized(this) {
                    // Bit 0x10 is in the mask 0x53 only, so only the name text is rewritten.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags under the lock, so a change flagged during the pass is
            // kept for the next one.
            mDirtyFlags = 0;
        }
        Comment comment = mComment;
        User commentUserInfo = null;
        String commentUserInfoAvatarUrl = null;
        String commentUserInfoShowUn = null;
        // Stays 0 for a null comment, so the time view then gets TimeUtils.formatUpdateTime(0).
        int commentCreateTime = 0;
        String timeUtilsFormatUpdateTimeCommentCreateTime = null;
        Comment.ReplyData commentReplyData = null;
        String commentReplyDataContent = null;
        boolean commentIsReply = false;
        boolean commentUnread = false;
        Drawable mboundView0Background = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x41 is the comment bit plus refresh. The time, reply content and isReply are
            // watched through no property id, so they change only when the whole comment does.
            if ((dirtyFlags & 0x41L) != 0) {
                    if (comment != null) {
                        // read comment.create_time
                        commentCreateTime = comment.getCreate_time();
                        // read comment.replyData
                        commentReplyData = comment.getReplyData();
                        // read comment.isReply
                        commentIsReply = comment.isIsReply();
                    }
                    // A comment without replyData leaves the content null, so tvReplyUser gets
                    // empty text.
                    if (commentReplyData != null) {
                        // read comment.replyData.content
                        commentReplyDataContent = commentReplyData.getContent();
                    }
                    // read TimeUtils.formatUpdateTime(comment.create_time)
                    timeUtilsFormatUpdateTimeCommentCreateTime = TimeUtils.formatUpdateTime(commentCreateTime);
            }
            // 0x5b is 0x1, 0x2, 0x8, 0x10 and 0x40, which are all the bits that can change the
            // user's avatar or name.
            if ((dirtyFlags & 0x5bL) != 0) {
                    if (comment != null) {
                        // read comment.user_info
                        commentUserInfo = comment.getUser_info();
                    }
                    // Moves local field 1 to the current user_info, so a new comment stops the old
                    // user's callbacks. A null user only unregisters.
                    updateRegistration(1, commentUserInfo);

                    // Reads the avatar only for a non-null user on passes that will load it; a
                    // null user leaves the URL null.
                    if ((dirtyFlags & 0x4bL) != 0 && commentUserInfo != null) {
                        // read comment.user_info.avatar_url
                        commentUserInfoAvatarUrl = commentUserInfo.getAvatar_url();
                    }
                    // Likewise, the name is read only on passes that write mboundView2.
                    if ((dirtyFlags & 0x53L) != 0 && commentUserInfo != null) {
                        // read comment.user_info.showUn
                        commentUserInfoShowUn = commentUserInfo.getShowUn();
                    }
            }
            // 0x45 is the comment bit, the unread bit and refresh. A null comment leaves unread
            // false, which picks the read colour.
            if ((dirtyFlags & 0x45L) != 0) {
                    if (comment != null) {
                        // read comment.unread
                        commentUnread = comment.isUnread();
                    }
                    // read comment.unread ? @color/message_layout_unread : @color/message_layout_have_read
                    mboundView0Background = Converters.convertColorToDrawable(commentUnread
                            ? getColorFromResource(mboundView0, R.color.message_layout_unread)
                            : getColorFromResource(mboundView0, R.color.message_layout_have_read));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4bL) != 0) {
            // api target 1

            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.ivPhoto, commentUserInfoAvatarUrl, 2);
        }
        // The background is replaced only when its colour was recomputed in this pass.
        if ((dirtyFlags & 0x45L) != 0) {
            // api target 1

            ViewBindingAdapter.setBackground(this.mboundView0, mboundView0Background);
        }
        // Writes the user's showUn string as the name text.
        if ((dirtyFlags & 0x53L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView2, commentUserInfoShowUn);
        }
        // The time, the hint's visibility and the reply content share one mask, because all three
        // come straight from the comment.
        if ((dirtyFlags & 0x41L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView3, timeUtilsFormatUpdateTimeCommentCreateTime);
            // AppComponent turns isReply into the visibility of the "replied" hint.
            this.mBindingComponent.getAppComponent().setVisibility(this.tvRepliedComment, commentIsReply);
            TextViewBindingAdapter.setText(this.tvReplyUser, commentReplyDataContent);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): comment
        flag 1 (0x2L): comment.user_info
        flag 2 (0x4L): comment.unread
        flag 3 (0x8L): comment.user_info.avatar_url
        flag 4 (0x10L): comment.user_info.showUn
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/

    @NonNull
    public static ItemMessageCommentHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component held by DataBindingUtil, which must not be null here
        // (see the constructor check).
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMessageCommentHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout params for the inflated row.
        return DataBindingUtil.<ItemMessageCommentHolderBinding>inflate(inflater, R.layout.item_message_comment_holder, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMessageCommentHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMessageCommentHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the tag through bind.
        return bind(inflater.inflate(R.layout.item_message_comment_holder, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMessageCommentHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMessageCommentHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Inflation tags the root "layout/item_message_comment_holder_0"; any other view is
        // rejected with a RuntimeException.
        if (!"layout/item_message_comment_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMessageCommentHolderBinding(bindingComponent, view);
    }
}
