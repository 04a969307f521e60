/*
 * Fills one message-list row for a comment or reply notification and turns taps on that row into
 * navigation, toasts or a reply draft. The constructor casts the binding, looks up the shared
 * comment view model and hands the clickable child views to ViewUtils.setClick with this holder as
 * listener. setComment must run before clicks do anything, because onClick ignores taps while
 * mComment is null. Both methods branch on the thread type string (the DYNAMIC to SONGLIST
 * constants) and on whether the target was deleted. The EditText passed to setComment is kept so
 * taps can hide the keyboard or load a reply draft into it.
 */
package com.ralnozo.musician.module.message.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.comment.Comment;
import com.ralnozo.musician.databinding.ItemMessageCommentHolderBinding;
import com.ralnozo.musician.module.dynamic.vm.CommentViewModel;
import com.ralnozo.musician.util.KeyboardUtils;
import com.ralnozo.musician.util.MessageUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;

/**
 * 消息列表中用于评论模块的holder
 */
public class CommentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final String MYSHARE = "我分享的歌曲:";
    private final String MYALBUM = "我分享的专辑:";
    private final String MYDYNAMIC = "我的动态:";
    public final static String PHOTO = "[图片]";
    private final String MYSONG = "我的歌曲:";
    private final String MYALBUMINFO = "我的专辑:";
    private Comment mComment;
    private ItemMessageCommentHolderBinding mBinding;
    private CommentViewModel commentViewModel;
    private EditText editText;

    public static final String DYNAMIC = "dynamic";// 动态
    public static final String SONG = "song"; // 歌曲
    public static final String ALBUM = "album"; // 专辑
    public static final String SHOWSTART = "showstart"; // 演出
    public static final String CROWD = "zhongchou"; // 众筹
    public static final String SONGLIST = "songlist"; // 歌单

    public CommentHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        mBinding = (ItemMessageCommentHolderBinding) binding;
        // Fetched by key rather than created, and bound into the layout through setVm in
        // setComment; the tv_reply branch reads and writes its comment content.
        commentViewModel = (CommentViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home dynamic_comment");
        // Lets clickable spans inside the reply-user text react to taps.
        mBinding.tvReplyUser.setMovementMethod(LinkMovementMethod.getInstance());
        ViewUtils.setClick(this, mBinding.rlCommentContent, mBinding.llDynamicMessage,
                mBinding.ivPhoto, mBinding.tvReply, mBinding.tvReplyUser, mBinding.tvRepliedComment);
    }

    /**
     * Binds the comment, then writes the summary line of the commented item into tvDynamicContent.
     * That line is written only for non-reply messages, and the text depends on whether the target
     * is deleted, the thread type and, for dynamics, the content type code.
     */
    public void setComment(Comment comment, EditText editText) {
        this.editText = editText;
        mComment = comment;
        mBinding.setComment(comment);
        mBinding.setVm(commentViewModel);
        // Deleted target: only a fixed per-type resource string is shown, so no thread content is
        // read.
        if (mComment.isIsDelMsg()) {
            if (!mComment.isIsReply()) {
                // Any thread type outside the five checked here, songlist included, falls to the
                // generic deleted-content string.
                if (mComment.getThread().getType().equals(SONG)) {
                    mBinding.tvDynamicContent.setText(R.string.text_comment_or_thumb_delete_song);
                } else if (mComment.getThread().getType().equals(ALBUM)) {
                    mBinding.tvDynamicContent.setText(R.string.text_comment_or_thumb_delete_album);
                } else if (mComment.getThread().getType().equals(SHOWSTART)) {
                    mBinding.tvDynamicContent.setText(R.string.text_comment_or_thumb_delete_show);
                } else if (mComment.getThread().getType().equals(CROWD)) {
                    mBinding.tvDynamicContent.setText(R.string.text_comment_or_thumb_delete_crowd);
                } else if (mComment.getThread().getType().equals(DYNAMIC)) {
                    mBinding.tvDynamicContent.setText(mBinding.getRoot().getContext().getString(R.string.dynamic_delete));
                } else {
                    mBinding.tvDynamicContent.setText(R.string.text_comment_or_thumb_delete_content);
                }
            }
        } else {
            if (!mComment.isIsReply()) {
                if (mComment.getThread().getType().equals(SONG)) {
                    mBinding.tvDynamicContent.setText("我的歌曲：" + mComment.getThread().getContent().getTitle());
                } else if (mComment.getThread().getType().equals(ALBUM)) {
                    mBinding.tvDynamicContent.setText("我的专辑：" + mComment.getThread().getContent().getTitle());
                } else if (mComment.getThread().getType().equals(SHOWSTART)) {
                    mBinding.tvDynamicContent.setText("我的演出：" + mComment.getThread().getContent().getShow_name());
                } else if (mComment.getThread().getType().equals(CROWD)) {
                    mBinding.tvDynamicContent.setText("我的众筹：" + mComment.getThread().getContent().getTitle());
                } else if (mComment.getThread().getType().equals(DYNAMIC)) {
                    // For dynamics the content type code is compared as a string; codes 1, 2, 3,
                    // 4, 5, 6 and 8 have branches, and any other code falls to the unsupported
                    // string.
                    if (mComment.getThread().getContent().getType().equals("3")) {
                        // The message has to equal the prefix exactly; any other message is
                        // treated as a share and gets title plus "-" plus the name from getUn.
                        if ("我发布了歌曲：".equals(mComment.getThread().getContent().getMessage())) {
                            mBinding.tvDynamicContent.setText("我发布了歌曲：" + mComment.getThread().getContent().getInfo().getTitle());
                        } else {
                            mBinding.tvDynamicContent.setText("我分享了歌曲：" + mComment.getThread().getContent().getInfo().getTitle() + "-" + mComment.getThread().getContent().getInfo().getUn());
                        }
                        // Runs after the text is set, so an empty title replaces whatever was just
                        // written with the deleted-song string.
                        if (StringUtils.isEmpty(mComment.getThread().getContent().getInfo().getTitle())) {
                            mBinding.tvDynamicContent.setText(R.string.text_comment_or_thumb_delete_song);
                        }
                    } else if (mComment.getThread().getContent().getType().equals("4")) {
                        if ("我发布了专辑：".equals(mComment.getThread().getContent().getMessage())) {
                            mBinding.tvDynamicContent.setText("我发布了专辑：" + mComment.getThread().getContent().getInfo().getTitle());
                        } else {
                            mBinding.tvDynamicContent.setText("我分享了专辑：" + mComment.getThread().getContent().getInfo().getTitle() + "-" + mComment.getThread().getContent().getInfo().getUn());
                        }
                        // Same override as for songs: an empty title replaces the text with the
                        // deleted-album string.
                        if (StringUtils.isEmpty(mComment.getThread().getContent().getInfo().getTitle())) {
                            mBinding.tvDynamicContent.setText(R.string.text_comment_or_thumb_delete_album);
                        }
                    } else if (mComment.getThread().getContent().getType().equals("5")) {
                        // Unlike songs and albums, the empty show name is checked first, so none
                        // of the message prefixes is used once the show is gone.
                        if (StringUtils.isEmpty(mComment.getThread().getContent().getInfo().getShow_name())) {
                            mBinding.tvDynamicContent.setText(R.string.text_comment_or_thumb_delete_show);
                        } else if ("我发布了演出活动：".equals(mComment.getThread().getContent().getMessage())) {
                            mBinding.tvDynamicContent.setText("我发布了演出活动：" + mComment.getThread().getContent().getInfo().getShow_name());
                        } else if ("我购买了演出票：".equals(mComment.getThread().getContent().getMessage())) {
                            mBinding.tvDynamicContent.setText("我购买了演出票：" + mComment.getThread().getContent().getInfo().getShow_name());
                        } else {
                            mBinding.tvDynamicContent.setText("我分享的演出：" + mComment.getThread().getContent().getInfo().getShow_name());
                        }
                    } else if (mComment.getThread().getContent().getType().equals("6")) {
                        // The video id is tested with isSongIdEmpty; when that check holds, the
                        // deleted-video string is shown instead of the description.
                        if (StringUtils.isSongIdEmpty(mComment.getThread().getContent().getInfo().getVideo_id())) {
                            mBinding.tvDynamicContent.setText(R.string.text_comment_or_thumb_delete_video);
                        } else {
                            mBinding.tvDynamicContent.setText("我发布了视频：" + mComment.getThread().getContent().getInfo().getDesc());
                        }
                    } else if (mComment.getThread().getContent().getType().equals("2")) {
                        // Adds one photo marker per photo URL before the message. For example, 3
                        // URLs run the loop with i = 3, 2, 1, giving three markers; an empty list
                        // skips the loop and leaves only the message.
                        String pic = "";
                        for (int i = mComment.getThread().getContent().getInfo().getPhoto_url_list().size(); i != 0; i--) {
                            pic += PHOTO;
                        }
                        mBinding.tvDynamicContent.setText("我的动态：" + pic + mComment.getThread().getContent().getMessage());
                    } else if (mComment.getThread().getContent().getType().equals("1")) {
                        mBinding.tvDynamicContent.setText("我的动态：" + mComment.getThread().getContent().getMessage());
                    } else if (mComment.getThread().getContent().getType().equals("8")) {
                        // The null message test sits in this condition so that the equals and
                        // matches calls below never run on a null message; it shows the
                        // ended-crowdfunding string.
                        if (StringUtils.isSongIdEmpty(mComment.getThread().getContent().getInfo().getCf_id())
                                || mComment.getThread().getContent().getMessage() == null) {
                            mBinding.tvDynamicContent.setText(R.string.text_comment_or_thumb_end_crowd);
                        } else {
                            if ("我发起了众筹：".equals(mComment.getThread().getContent().getMessage())) {
                                mBinding.tvDynamicContent.setText("我发起了众筹：" + mComment.getThread().getContent().getInfo().getTitle());
                            } else if (mComment.getThread().getContent().getMessage().matches("我支持了.+发起的众筹：")) {
                                mBinding.tvDynamicContent.setText("我支持了众筹：" + mComment.getThread().getContent().getInfo().getTitle());
                            } else {
                                mBinding.tvDynamicContent.setText("我分享了众筹：" + mComment.getThread().getContent().getInfo().getTitle());
                            }
                        }
                    } else {
                        mBinding.tvDynamicContent.setText(R.string.text_comment_or_thumb_nonsupport);
                    }
                } else {
                    // Reached for thread types without a summary here, for example songlist.
                    mBinding.tvDynamicContent.setText(R.string.text_comment_or_thumb_nonsupport);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (mComment != null) {
            switch (v.getId()) {
                case R.id.rl_comment_content:
                // All these ids share one path: open the target when it exists, otherwise show a
                // per-type deleted toast.
                case R.id.ll_dynamic_message:
                case R.id.tv_comment:
                case R.id.tv_replied_comment:
                case R.id.tv_reply_user:
                    if (!mComment.isIsDelMsg()) {
                        if (mComment.getThread().getType().equals(DYNAMIC)) {
                            // Dynamics open only when isSupportShow holds; otherwise the user is
                            // asked to upgrade.
                            if (mComment.isSupportShow()) {
                                Router.openDynamicDetailActivity(mBinding.rlCommentContent.getContext(),
                                        "DynamicDetail",
                                        "动态详情",
                                        mComment.getThread().getThread_id(),
                                        "" + mComment.getReply().getReply_id());
                            } else {
                                ToastUtils.showShortToast("请升级到最新版本查看");
                            }
                        } else if (mComment.getThread().getType().equals(SONG)) {
                            Router.openCommentActivity(mBinding.getRoot().getContext(), SONG, mComment.getThread().getContent().getSong_id());
                        } else if (mComment.getThread().getType().equals(ALBUM)) {
                            Router.openCommentActivity(mBinding.getRoot().getContext(), ALBUM, mComment.getThread().getContent().getAlbum_id());
                        } else if (mComment.getThread().getType().equals(SONGLIST)) {
                            Router.openCommentActivity(mBinding.getRoot().getContext(), SONGLIST, mComment.getThread().getContent().getSonglist_id());
                        } else if (mComment.getThread().getType().equals(SHOWSTART)) {
                            Router.openCommentActivity(mBinding.getRoot().getContext(), SHOWSTART, mComment.getThread().getContent().getShow_start_id());
                        } else if (mComment.getThread().getType().equals(CROWD)) {
                            String cf_id = mComment.getThread().getContent().getCf_id();
                            Router.openCommentActivity(v.getContext(), CROWD, cf_id);
                        } else {
                            ToastUtils.showShortToast("请升级到最新版本查看");
                        }
                    } else {
                        if (mComment.getThread().getType().equals(DYNAMIC)) {
                            ToastUtils.showShortToast(mBinding.getRoot().getContext(), mBinding.getRoot().getContext().getString(R.string.dynamic_delete));
                        } else if (mComment.getThread().getType().equals("song")) {
                            ToastUtils.showShortToast("该歌曲已删除");
                        } else if (mComment.getThread().getType().equals("album")) {
                            ToastUtils.showShortToast("该专辑已删除");
                        } else if (mComment.getThread().getType().equals("showstart")) {
                            ToastUtils.showShortToast("该演出已删除");
                        } else if (mComment.getThread().getType().equals("zhongchou")) {
                            ToastUtils.showShortToast("该众筹已删除");
                        } else {
                            ToastUtils.showShortToast("该内容已删除");
                        }
                    }
                    // Runs after either branch, so the keyboard is hidden and an unread message is
                    // reported whether or not the target exists.
                    KeyboardUtils.hideSoftInput(editText);
                    if (mComment.isUnread()) {
                        // Only unread items post the "comment" notice, so tapping an item already
                        // read sends nothing.
                        MessageUtils.postOnreadMessageMsg("comment");
                    }
                    break;
                case R.id.iv_photo:
                    Router.openUserHomeActivity(v.getContext(), mComment.getUser_info().getUid());
                    KeyboardUtils.hideSoftInput(editText);
                    if (mComment.isUnread()) {
                        MessageUtils.postOnreadMessageMsg("comment");
                    }
                    break;
                case R.id.tv_reply:
                    // A deleted target blocks replying and shows the same per-type toast as the
                    // content taps.
                    if (mComment.isIsDelMsg()) {
                        if (mComment.getThread().getType().equals(DYNAMIC)) {
                            ToastUtils.showShortToast(mBinding.getRoot().getContext(), mBinding.getRoot().getContext().getString(R.string.dynamic_delete));
                        } else if (mComment.getThread().getType().equals("song")) {
                            ToastUtils.showShortToast("该歌曲已删除");
                        } else if (mComment.getThread().getType().equals("album")) {
                            ToastUtils.showShortToast("该专辑已删除");
                        } else if (mComment.getThread().getType().equals("showstart")) {
                            ToastUtils.showShortToast("该演出已删除");
                        } else if (mComment.getThread().getType().equals("zhongchou")) {
                            ToastUtils.showShortToast("该众筹已删除");
                        } else {
                            ToastUtils.showShortToast("该内容已删除");
                        }
                    } else {
                        // A reply whose own reply was deleted cannot be answered, even though the
                        // thread itself still exists.
                        if (mComment.isIsReply() && mComment.isIsDelReply()) {
                            ToastUtils.showShortToast("该评论已删除");
                        } else {
                            // Stores the text currently in the input into the view model and saves
                            // it before the reply target is switched, so the draft is kept first.
                            commentViewModel.getComment().setContent(editText.getText().toString());
                            commentViewModel.saveComment();
                            // Targets the reply using the thread type, thread id, reply id as a
                            // string and the commenter's name from getUn.
                            commentViewModel.getReplyComment(mComment.getThread().getType(), mComment.getThread().getThread_id(),
                                    "" + mComment.getReply().getReply_id(), mComment.getUser_info().getUn());
                            KeyboardUtils.showSoftInputFromInputMethod(editText);
                            // The input is then refilled from whatever content the view model
                            // holds after getReplyComment.
                            editText.setText(commentViewModel.getComment().content);
                            // The cursor is moved to the end only when content is non-empty.
                            if (!StringUtils.isEmpty(commentViewModel.getComment().content)) {
                                editText.setSelection(commentViewModel.getComment().content.length());
                            }
                        }
                    }
                    break;
            }
        }
    }
}
