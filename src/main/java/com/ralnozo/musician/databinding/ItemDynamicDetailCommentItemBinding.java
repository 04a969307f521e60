/*
 * Fills one comment row from a CommentInfo and a CommentViewModel. The row shows the avatar, an
 * artist badge, the name and time, the like count and liked state, and an insert highlight. It
 * also shows either the plain content or reply text formatted by the view model. The view model,
 * the comment and the comment's user_info are each observed in a listener slot, and their property
 * changes set bits in mDirtyFlags. executeBindings tests those bits against per-view masks, adds
 * local branch bits for the reply and like-count cases, and touches only the views whose masks are
 * hit. The static inflate and bind methods create the binding from the layout or from an already
 * tagged view.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.dynamic.CommentInfo;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.module.dynamic.vm.CommentViewModel;
import com.ralnozo.musician.util.FmtUtils;
import com.ralnozo.musician.util.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemDynamicDetailCommentItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // ll_dynamic_name carries no binding expression, so it is found by id and placed at index
        // 9, after the tagged views at indexes 0 through 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_dynamic_name, 9);
    }

    // views
    public final CircleImageView ivPhoto;
    public final LinearLayout llComment;
    public final LinearLayout llDynamicName;
    private final ImageView ivArtist;
    public final TextView tvComment;
    public final TextView tvCommentName;
    public final TextView tvCommentTime;
    public final TextView tvDeletedComment;
    public final TextView tvRepliedComment;
    public final TextView tvUp;
    // variables
    private CommentViewModel mVm;
    private CommentInfo mComment;
    /**
     * Bit 0x1 is the view model, 0x2 the whole user_info and 0x4 the whole comment. Bits 0x8, 0x10
     * and 0x20 are single user properties, 0x40, 0x80 and 0x100 are single comment properties, and
     * 0x200 is a full refresh. Higher bits are only added to a local copy inside executeBindings.
     */
    private long mDirtyFlags = -1;

    public ItemDynamicDetailCommentItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are three listener slots: 0 for the view model, 1 for comment.user_info and 2 for
        // the comment. They match the updateRegistration calls and the onFieldChange switch.
        super(bindingComponent, root, 3);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ensureBindingComponentIsNotNull(AppComponent.class);
        this.ivPhoto = (CircleImageView) bindings[1];
        this.ivPhoto.setTag(null);
        this.llComment = (LinearLayout) bindings[0];
        this.llComment.setTag(null);
        // This view is not tag-cleared because it was found by id, not through a layout tag.
        this.llDynamicName = (LinearLayout) bindings[9];
        this.ivArtist = (ImageView) bindings[2];
        this.ivArtist.setTag(null);
        this.tvComment = (TextView) bindings[6];
        this.tvComment.setTag(null);
        this.tvCommentName = (TextView) bindings[3];
        this.tvCommentName.setTag(null);
        this.tvCommentTime = (TextView) bindings[5];
        this.tvCommentTime.setTag(null);
        this.tvDeletedComment = (TextView) bindings[8];
        this.tvDeletedComment.setTag(null);
        this.tvRepliedComment = (TextView) bindings[7];
        this.tvRepliedComment.setTag(null);
        this.tvUp = (TextView) bindings[4];
        this.tvUp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is part of every property mask tested in executeBindings, so a full refresh
            // recomputes every view.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. Matching ids cast the value, so a value of the wrong type
        // throws ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case BR.vm:
                setVm((CommentViewModel) variable);
                break;
            case BR.comment:
                setComment((CommentInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setVm(CommentViewModel Vm) {
        // Moves the slot 0 listener to the new view model. Only the reply formatting masks contain
        // its bit 0x1, so a new view model refreshes only tvComment and tvRepliedComment text.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public CommentViewModel getVm() {
        return mVm;
    }

    public void setComment(CommentInfo Comment) {
        // Re-registers slot 2 on the new comment. Bit 0x4 is in every comment mask, so replacing
        // the comment refreshes all views.
        updateRegistration(2, Comment);
        this.mComment = Comment;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }

    public CommentInfo getComment() {
        return mComment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class calls this when an observed object notifies. localFieldId picks the slot
        // and fieldId the property, and returning true requests a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeVm((CommentViewModel) object, fieldId);
            case 1:
                return onChangeCommentUserInfo((User) object, fieldId);
            case 2:
                return onChangeComment((CommentInfo) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (field id 0) of the view model is tracked. Any other property id
     * returns false and causes no rebind.
     */
    private boolean onChangeVm(CommentViewModel Vm, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A whole-object change (0) sets 0x2. Each other id sets one bit; for example, id 27 sets
     * 0x10, which only the 0x216 mask uses, so only the artist badge is refreshed.
     */
    private boolean onChangeCommentUserInfo(User CommentUserInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 27: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 32: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 366: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Id 0 sets 0x4 and refreshes everything. Id 1 sets 0x40, used by the background mask 0x244.
     * Id 217 sets 0x80, used by the like count mask 0x284. Id 218 sets 0x100, used by the
     * liked-state mask 0x304.
     */
    private boolean onChangeComment(CommentInfo Comment, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 1: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 217: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 218: {
                synchronized (this) {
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
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so changes made during this
            // pass queue another rebind. The branch bits added below exist only in this local
            // copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean replyNotDeleted = false;
        CharSequence repliedText = null;
        String likeCountShow = null;
        CommentViewModel vm = mVm;
        String like_status = null;
        String content = null;
        boolean isReply = false;
        boolean artist = false;
        String avatar_url = null;
        CharSequence commentText = null;
        String likeCountText = null;
        String createTimeText = null;
        boolean isLike = false;
        String replyContent = null;
        boolean repliedVisible = false;
        String showUn = null;
        boolean likeCountEmpty = false;
        boolean is_insert = false;
        int createTime = 0;
        boolean delStatus = false;
        CharSequence replyComment = null;
        CharSequence replyMessage = null;
        User user_info = null;
        String replyUn = null;
        String replyUid = null;
        CommentInfo.ReplyData replyData = null;
        CommentInfo comment = mComment;
        int backgroundColor = 0;
        String likeCount = null;

        // 0x3ff covers every property bit and the refresh bit, so the reads below are skipped only
        // when nothing relevant changed.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x304L) != 0) {
                // read comment.like_status
                if (comment != null) {
                    like_status = comment.getLike_status();
                }
                // "1".equals accepts a null like_status, which simply leaves tvUp unselected.
                isLike = "1".equals(like_status);
            }
            if ((dirtyFlags & 0x205L) != 0) {
                // read comment.isIs_reply
                if (comment != null) {
                    isReply = comment.isIs_reply();
                }
                // A reply sets 0x800 and 0x2000, so both the reply message and the reply-formatted
                // comment are built. A non-reply sets 0x400 and 0x1000, which ask only for the
                // plain content.
                if ((dirtyFlags & 0x205L) != 0) {
                    if (isReply) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    }
                }
                // When the comment changed, a reply also sets 0x20000, which enables the
                // deleted-reply check used for tvRepliedComment's visibility.
                if ((dirtyFlags & 0x204L) != 0) {
                    if (isReply) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            }
            // An is_insert comment gets the btn_border color as its background; otherwise, or with
            // a null comment, the background is transparent.
            if ((dirtyFlags & 0x244L) != 0) {
                // read comment.is_insert
                if (comment != null) {
                    is_insert = comment.is_insert();
                }
                if ((dirtyFlags & 0x244L) != 0) {
                    if (is_insert) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // read is_insert ? @color/btn_border : @color/transparent
                backgroundColor = is_insert ? getColorFromResource(llComment, R.color.btn_border) : getColorFromResource(llComment, R.color.transparent);
            }
            // With a null comment, createTime stays 0 and is still formatted. delStatus stays
            // false unless reply_data exists and reports deletion.
            if ((dirtyFlags & 0x204L) != 0) {
                // read comment.create_time and comment.reply_data
                if (comment != null) {
                    createTime = comment.getCreate_time();
                    replyData = comment.getReply_data();
                }
                createTimeText = TimeUtils.formatUpdateTime(createTime);
                if (replyData != null) {
                    delStatus = replyData.isDel_status();
                }
            }
            if ((dirtyFlags & 0x23eL) != 0) {
                // read comment.user_info
                if (comment != null) {
                    user_info = comment.getUser_info();
                }
                // Moves the slot 1 listener to the user the comment now holds, so edits on a
                // replaced user_info are still observed. Each user property below is read only
                // when its own mask matches.
                updateRegistration(1, user_info);
                if ((dirtyFlags & 0x216L) != 0 && user_info != null) {
                    artist = user_info.isArtist();
                }
                if ((dirtyFlags & 0x20eL) != 0 && user_info != null) {
                    avatar_url = user_info.getAvatar_url();
                }
                if ((dirtyFlags & 0x226L) != 0 && user_info != null) {
                    showUn = user_info.getShowUn();
                }
            }
            if ((dirtyFlags & 0x284L) != 0) {
                // read TextUtils.isEmpty(comment.like_count)
                if (comment != null) {
                    likeCount = comment.getLike_count();
                }
                // TextUtils.isEmpty treats null and "" alike. A null like_count sets 0x8000 and
                // shows "", while "12" sets 0x4000 and is formatted by fmtNumberShow below.
                likeCountEmpty = TextUtils.isEmpty(likeCount);
                if ((dirtyFlags & 0x284L) != 0) {
                    if (likeCountEmpty) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
        }
        // 0x20000 is set only for a reply, so replyNotDeleted is computed only when repliedVisible
        // will use it.
        if ((dirtyFlags & 0x20000L) != 0) {
            // read !comment.reply_data.del_status
            replyNotDeleted = !delStatus;
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            likeCountShow = FmtUtils.fmtNumberShow(likeCount);
        }
        // This block must run before the content block, because fmtReplyComment needs replyUn and
        // replyUid. Both of its bits come only from the reply case. reply_data is read again here
        // because the earlier read happens only under 0x204.
        if ((dirtyFlags & 0x2800L) != 0) {
            // read comment.reply_data
            if (comment != null) {
                replyData = comment.getReply_data();
            }
            if ((dirtyFlags & 0x800L) != 0 && replyData != null) {
                replyContent = replyData.getContent();
            }
            if (replyData != null) {
                replyUn = replyData.getUn();
                replyUid = replyData.getUid();
            }
            if ((dirtyFlags & 0x800L) != 0 && vm != null) {
                // With a null vm, replyMessage stays null, so a reply shows no replied text.
                replyMessage = vm.fmtReplyMessage(replyUn, replyUid, replyContent);
            }
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            // read comment.content
            if (comment != null) {
                content = comment.getContent();
            }
            // With a null vm, replyComment also stays null and a reply leaves tvComment empty. A
            // non-reply bypasses the vm and shows content directly.
            if ((dirtyFlags & 0x2000L) != 0 && vm != null) {
                replyComment = vm.fmtReplyComment(true, replyUn, replyUid, content);
            }
        }
        // For example, when isReply is false, both tvComment and tvRepliedComment get the plain
        // content. When it is true, tvComment gets the vm's formatted comment and tvRepliedComment
        // the reply message.
        if ((dirtyFlags & 0x205L) != 0) {
            repliedText = isReply ? replyMessage : content;
            commentText = isReply ? replyComment : content;
        }
        if ((dirtyFlags & 0x284L) != 0) {
            // read TextUtils.isEmpty(comment.like_count) ? "" : FmtUtils.fmtNumberShow(comment.like_count)
            likeCountText = likeCountEmpty ? "" : likeCountShow;
        }
        // tvRepliedComment is visible only for a reply whose reply_data is not deleted.
        // tvDeletedComment follows delStatus directly, whatever isReply is.
        if ((dirtyFlags & 0x204L) != 0) {
            // read comment.isIs_reply ? !comment.reply_data.del_status : false
            repliedVisible = isReply ? replyNotDeleted : false;
        }

        // The view updates below reuse the masks of the reads above, so each view changes only
        // when a value it shows may have changed. For example, a like_status change (0x100)
        // reaches only setSelected on tvUp.
        if ((dirtyFlags & 0x20eL) != 0) {
            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.ivPhoto, avatar_url, 2);
        }
        if ((dirtyFlags & 0x244L) != 0) {
            // backgroundColor is a color int, so it is converted into a drawable before being set.
            ViewBindingAdapter.setBackground(this.llComment, Converters.convertColorToDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x216L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.ivArtist, artist);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            TextViewBindingAdapter.setText(this.tvComment, commentText);
            TextViewBindingAdapter.setText(this.tvRepliedComment, repliedText);
        }
        if ((dirtyFlags & 0x226L) != 0) {
            TextViewBindingAdapter.setText(this.tvCommentName, showUn);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            TextViewBindingAdapter.setText(this.tvCommentTime, createTimeText);
            this.mBindingComponent.getAppComponent().setVisibility(this.tvDeletedComment, delStatus);
            this.mBindingComponent.getAppComponent().setVisibility(this.tvRepliedComment, repliedVisible);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            TextViewBindingAdapter.setText(this.tvUp, likeCountText);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.mBindingComponent.getAppComponent().setSelected(this.tvUp, isLike);
        }
    }

    /**
     * These inflate overloads use DataBindingUtil's default component when none is passed. The
     * parentless forms inflate with no root and go through bind for the tag check.
     */
    public static ItemDynamicDetailCommentItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                              boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDynamicDetailCommentItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                              boolean attachToRoot,
                                                              DataBindingComponent bindingComponent) {
        return (ItemDynamicDetailCommentItemBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater,
                R.layout.item_dynamic_detail_comment_item, root, attachToRoot, bindingComponent);
    }

    public static ItemDynamicDetailCommentItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDynamicDetailCommentItemBinding inflate(LayoutInflater inflater,
                                                              DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_dynamic_detail_comment_item, null, false), bindingComponent);
    }

    public static ItemDynamicDetailCommentItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDynamicDetailCommentItemBinding bind(View view,
                                                           DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root marker is rejected with a RuntimeException
        // naming the tag found.
        if (!"layout/item_dynamic_detail_comment_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDynamicDetailCommentItemBinding(bindingComponent, view);
    }
}
