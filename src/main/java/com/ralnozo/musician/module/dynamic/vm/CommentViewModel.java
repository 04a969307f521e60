/*
 * Backs a comment input box for posts. One current draft (CommentCache) is bound to the UI, and
 * unsent drafts are kept in a small LRU cache keyed by type, subject, thread and reply id.
 * getAddComment or getReplyComment loads a cached draft or fills a new one. comment() sends it
 * through DynamicAccess and reports each result as a DynamicInfoMsg on the default EventBus.
 * saveComment stashes the draft, clear drops it, and only the current draft survives parcelling.
 * Helper methods build the display text for comments and messages, and one method toggles a
 * comment's like state.
 */
package com.ralnozo.musician.module.dynamic.vm;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.LruCache;
import android.view.View;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.bean.CommonResponse;
import com.ralnozo.musician.bean.dynamic.CommentInfo;
import com.ralnozo.musician.exception.ApiException;
import com.ralnozo.musician.jump.Jump;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.home.DynamicInfoMsg;
import com.ralnozo.musician.message.user.DynamicCommentPariseChangeMsg;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.DynamicAccess;
import com.ralnozo.musician.net.access.api.UserAccess;
import com.ralnozo.musician.sapi.AccountManager;
import com.ralnozo.musician.util.CrmUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.viewmodel.BaseViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds a single current draft and swaps it with cached ones; every swap or type change
 * re-notifies comment, commentType and hint, because the latter two are read from the draft.
 */
public class CommentViewModel extends BaseViewModel {
    /**
     * 添加评论
     */
    public static final int ADD_COMMENT = 1;
    /**
     * 回复评论
     */
    public static final int REPLY_COMMENT = 2;

    public static final String SUBJECT_TYPE = "dynamic";
    /**
     * Holds at most 20 drafts, dropping the least recently used beyond that; it is not parcelled,
     * so a view model rebuilt from a Parcel starts with an empty cache.
     */
    private LruCache<String, CommentCache> mCache = new LruCache<>(20);
    private CommentCache comment = new CommentCache();

    public void saveComment() {
        if (!StringUtils.isEmpty(comment.content)) {
            // The key joins the fields with no separator, so commentType 2, subject "dynamic",
            // thread "15" and reply "7" give "2dynamic157"; getAddComment, getReplyComment and
            // removeSentDraft must build it the same way.
            String key = comment.commentType + comment.subjectType + comment.threadId + comment.replyId;
            mCache.put(key, comment);
        }
        // A new object is made instead of resetting fields, because the old one may now live in
        // the cache and must keep its text.
        comment = new CommentCache();
        this.notifyPropertyChanged(BR.comment);
        this.notifyPropertyChanged(BR.commentType);
        this.notifyPropertyChanged(BR.hint);
    }

    public void getAddComment(String subject, String thread_id) {
        // An add draft has an empty replyId, so this equals the saveComment key: thread "15" gives
        // "1dynamic15".
        String key = ADD_COMMENT + subject + thread_id;
        CommentCache c = mCache.get(key);
        if (c != null) {
            // The cached object itself becomes current, so later edits change the cached entry
            // directly.
            comment = c;
        } else {
            // Fills the current draft in place, keeping any content, replyId or un it already
            // holds, so it is expected to be fresh after saveComment or clear.
            comment.subjectType = subject;
            comment.threadId = thread_id;
            comment.commentType = ADD_COMMENT;
        }
        this.notifyPropertyChanged(BR.comment);
        this.notifyPropertyChanged(BR.commentType);
        this.notifyPropertyChanged(BR.hint);
    }

    public void getReplyComment(String subject, String thread_id, String reply_id, String un) {
        // Same layout as the saveComment key, e.g. "2dynamic157" for thread "15" replying to "7".
        String key = REPLY_COMMENT + subject + thread_id + reply_id;
        CommentCache c = mCache.get(key);
        if (c != null) {
            comment = c;
        } else {
            comment.subjectType = subject;
            comment.threadId = thread_id;
            comment.replyId = reply_id;
            comment.un = un;
            comment.commentType = REPLY_COMMENT;
        }
        this.notifyPropertyChanged(BR.comment);
        this.notifyPropertyChanged(BR.commentType);
        this.notifyPropertyChanged(BR.hint);
    }

    public void comment() {
        // Any type other than ADD_COMMENT, including a value set through setCommentType, is sent
        // as a reply.
        if (comment.commentType == ADD_COMMENT) {
            addComment();
        } else {
            replyComment();
        }
    }

    /**
     * Unlike saveComment, drops the current draft without caching it.
     */
    public void clear() {
        comment = new CommentCache();
        this.notifyPropertyChanged(BR.comment);
        this.notifyPropertyChanged(BR.hint);
        this.notifyPropertyChanged(BR.commentType);
    }

    public void addComment() {
        // Empty text shows a toast and sends no request, so no success or error message is posted.
        if (StringUtils.isEmpty(comment.content)) {
            ToastUtils.showShortToast("评论不能为空");
            return;
        }

        // Keeps the draft that is being sent, because the callback may run after comment has been
        // replaced.
        final CommentCache sent = comment;
        DynamicAccess.addComment(comment.subjectType, comment.threadId, comment.content)
                .subscribe(new ApiSubscribe<CommonResponse>() {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.showShortToast(t.getMessage());
                        sendMessage(Message.ADD_COMMENT_ERROR);
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        super.onNext(response);
                        // threadId and subjectType are read from the sent draft, since comment may
                        // by now be another draft or, after clear(), a fresh, empty one.
                        CrmUtils.sendCRMComment(sent.threadId, sent.subjectType);
                        // Tells listeners that this thread gained one comment.
                        EventBus.getDefault().post(new DynamicCommentPariseChangeMsg(DynamicCommentPariseChangeMsg.ACTION_ADD_COMMENT, 1, sent.threadId));
                        removeSentDraft(sent);
                        // Success clears the draft, if it is still the current one, and then posts
                        // its own change type. Failure keeps the draft so the text is not lost.
                        if (comment == sent) {
                            clear();
                        }
                        // The draft is cleared before listeners get ADD_COMMENT_SUCCESS;
                        // replyComment posts its message first and clears afterwards.
                        sendMessage(Message.ADD_COMMENT_SUCCESS);
                    }
                });
    }

    public void replyComment() {
        if (StringUtils.isEmpty(comment.content)) {
            ToastUtils.showShortToast("评论不能为空");
            return;
        }

        // Same capture as in addComment, for the reply callback.
        final CommentCache sent = comment;
        DynamicAccess.replyComment(comment.subjectType, comment.threadId, comment.content, comment.replyId)
                .subscribe(new ApiSubscribe<CommonResponse>() {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.showShortToast(t.getMessage());
                        sendMessage(Message.REPLY_COMMENT_ERROR);
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        super.onNext(response);
                        CrmUtils.sendCRMComment(sent.threadId, sent.subjectType);
                        // A reply is counted as one added comment on its thread, the same action
                        // that addComment posts.
                        EventBus.getDefault().post(new DynamicCommentPariseChangeMsg(DynamicCommentPariseChangeMsg.ACTION_ADD_COMMENT, 1, sent.threadId));
                        removeSentDraft(sent);
                        // Listeners of REPLY_COMMENT_SUCCESS still see the sent draft as current
                        // if it was, because clear() runs only after this.
                        sendMessage(Message.REPLY_COMMENT_SUCCESS);
                        if (comment == sent) {
                            clear();
                        }
                    }
                });
    }

    /**
     * Drops a sent draft from the cache, but only when the entry under its key is that same draft,
     * so a newer draft saved under the same key while the request ran is kept.
     */
    private void removeSentDraft(CommentCache sent) {
        // Rebuilt with the saveComment layout, so it finds the entry that the draft was stored
        // under.
        String key = sent.commentType + sent.subjectType + sent.threadId + sent.replyId;
        // An identity test: an equal-looking but different draft under the key is left alone.
        if (mCache.get(key) == sent) {
            mCache.remove(key);
        }
    }

    /**
     * Deleting touches neither the current draft nor the cache; thread_id is final so the callback
     * can put it in the event.
     */
    public void commentDelete(String subject_type, final String thread_id, String reply_id) {
        DynamicAccess.commentDelete(subject_type, thread_id, reply_id).subscribe(new ApiSubscribe<CommonResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showShortToast(e.getMessage());
                sendMessage(Message.COMMENT_DELETE_ERROR);
            }

            @Override
            public void onNext(CommonResponse commonResponse) {
                super.onNext(commonResponse);
                // Tells listeners that this thread lost one comment.
                EventBus.getDefault().post(new DynamicCommentPariseChangeMsg(DynamicCommentPariseChangeMsg.ACTION_DELETE_COMMENT, 1, thread_id));
                sendMessage(Message.COMMENT_DELETE_SUCCESS);
            }
        });
    }

    @Bindable
    public int getCommentType() {
        return comment.commentType;
    }

    /**
     * Changes the type on the current draft object, which may also be a cached entry, and
     * re-notifies hint because it depends on the type.
     */
    public void setCommentType(int commentType) {
        comment.commentType = commentType;
        this.notifyPropertyChanged(BR.comment);
        this.notifyPropertyChanged(BR.commentType);
        this.notifyPropertyChanged(BR.hint);
    }

    @Bindable
    public String getHint() {
        String hint;
        // Add drafts get a fixed prompt; every other type gets the reply form, e.g. un "abc" gives
        // "回复@abc:".
        if (comment.commentType == ADD_COMMENT) {
            hint = "马上评论";
        } else {
            hint = "回复@" + comment.un + ":";
        }
        return hint;
    }

    @Bindable
    public CommentCache getComment() {
        return comment;
    }

    /**
     * Replaces the current draft without caching the previous one.
     */
    public void setComment(CommentCache comment) {
        this.comment = comment;
        this.notifyPropertyChanged(BR.comment);
        this.notifyPropertyChanged(BR.commentType);
        this.notifyPropertyChanged(BR.hint);
    }

    /**
     * A draft, as the Parcelable state that the view model saves and restores.
     */
    public static class CommentCache implements Parcelable {
        public static final Creator<CommentCache> CREATOR = new Creator<CommentCache>() {
            @Override
            public CommentCache createFromParcel(Parcel source) {
                return new CommentCache(source);
            }

            @Override
            public CommentCache[] newArray(int size) {
                return new CommentCache[size];
            }
        };
        /**
         * New drafts default to adding a comment on the "dynamic" subject, with empty ids and
         * text.
         */
        public int commentType = ADD_COMMENT; // 回复评论 或者 评论动态
        public String subjectType = SUBJECT_TYPE;
        public String threadId = ""; // 动态ID
        public String content = ""; // 评论内容
        public String replyId = ""; // 回复ID

        public CommentCache() {
        }

        public int getCommentType() {
            return commentType;
        }

        public void setCommentType(int commentType) {
            this.commentType = commentType;
        }

        public String getSubjectType() {
            return subjectType;
        }

        public void setSubjectType(String subjectType) {
            this.subjectType = subjectType;
        }

        public String getThreadId() {
            return threadId;
        }

        public void setThreadId(String threadId) {
            this.threadId = threadId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getReplyId() {
            return replyId;
        }

        public void setReplyId(String replyId) {
            this.replyId = replyId;
        }

        public String getUn() {
            return un;
        }

        public void setUn(String un) {
            this.un = un;
        }

        /**
         * Reply target name shown in the hint; it is parcelled last.
         */
        public String un = "";

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match the read order in the Parcel constructor.
            dest.writeInt(this.commentType);
            dest.writeString(this.subjectType);
            dest.writeString(this.threadId);
            dest.writeString(this.content);
            dest.writeString(this.replyId);
            dest.writeString(this.un);
        }

        protected CommentCache(Parcel in) {
            this.commentType = in.readInt();
            this.subjectType = in.readString();
            this.threadId = in.readString();
            this.content = in.readString();
            this.replyId = in.readString();
            this.un = in.readString();
        }
    }

    public CommentViewModel() {
    }

    /**
     * Field initializers still run, so the cache is new and empty; only the current draft comes
     * from the Parcel.
     */
    protected CommentViewModel(Parcel in) {
        this.comment = in.readParcelable(CommentCache.class.getClassLoader());
    }

    public static final Creator<CommentViewModel> CREATOR = new Creator<CommentViewModel>() {
        @Override
        public CommentViewModel createFromParcel(Parcel source) {
            return new CommentViewModel(source);
        }

        @Override
        public CommentViewModel[] newArray(int size) {
            return new CommentViewModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the current draft; cached drafts are not saved.
        dest.writeParcelable(this.comment, flags);
    }

    /**
     * 消息评论样式
     */
    public CharSequence fmtReplyComment(boolean isReply, String un, String uid, String content) {
        // Reply items start with "回复" in text_dark. Example: isReply true, un "abc", another uid
        // and content "hi" build "回复@abc: hi", with the prefix at 0–2, the clickable name at 2–8
        // and the content at 8–10.
        SpannableStringBuilder s = new SpannableStringBuilder(isReply ? "回复" : "");
        int start = 0;
        int end = s.length();
        if (isReply) {
            ForegroundColorSpan span = new ForegroundColorSpan(ResUtils.getColor(R.color.text_dark));
            s.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//应用样式
        }
        // The viewer's own uid is shown as "我", but an empty un wins and shows "此用户" first.
        String s1 = AccountManager.getInstance().getUid().equals(uid) ? "我" : un;
        start = s.length();
        s.append("@");
        s.append(TextUtils.isEmpty(un) ? "此用户" : s1);
        s.append(": ");
        end = s.length();
        // The click span covers "@", the name, the colon and the space.
        UnJumpClickSpan clickSpan = new UnJumpClickSpan(uid);
        s.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//应用样式

        // 设置文本内容
        start = s.length();
        s.append(TextUtils.isEmpty(content) ? "" : content);
        end = s.length();
        // Content colour depends on isReply: text_dark for replies, reply_comment_content_color
        // otherwise.
        ForegroundColorSpan contentColor = new ForegroundColorSpan(ResUtils.getColor(isReply ? R.color.text_dark : R.color.reply_comment_content_color));
        s.setSpan(contentColor, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//应用样式

        return s;
    }

    /**
     * Builds plain text with no spans, and adds "@" only for other users. The own uid gives "回复我:
     * hi", others give "回复@abc: hi".
     */
    public CharSequence fmtMessageComment(boolean isReply, String un, String uid, String content) {
        SpannableStringBuilder s = new SpannableStringBuilder(isReply ? "回复" : "");
        String s1;
        if (AccountManager.getInstance().getUid().equals(uid)) {
            s1 = "我";
        } else {
            s1 = un;
            s.append("@");
        }
        s.append(TextUtils.isEmpty(un) ? "此用户" : s1);
        s.append(": ");

        // 设置文本内容
        s.append(TextUtils.isEmpty(content) ? "" : content);

        return s;
    }

    /**
     * 消息列表回复评论
     */
    public CharSequence fmtReplyMessage(String un, String uid, String content) {
        // Uses a full-width colon, unlike the formatters above. The own uid becomes "我", e.g.
        // "@我：hi"; a null content appends the text "null".
        StringBuffer s = new StringBuffer();
        s.append("@");
        String name = un;
        if (AccountManager.getInstance().getUid().equals(uid)) {
            name = "我";
        }
        s.append(name);
        s.append("：");
        s.append(content);
        return s;
    }

    /**
     * 消息列表评论
     */
    public CharSequence fmtReplyComment(String un, String uid, String content) {
        // The own uid gives "我的评论：hi" with no "@"; others give "@abc：hi".
        StringBuffer s = new StringBuffer();
        if (AccountManager.getInstance().getUid().equals(uid)) {
            s.append("我的评论");
            s.append("：");
        } else {
            s.append("@");
            s.append(un);
            s.append("：");
        }
        s.append(content);
        return s;
    }

    /**
     * 评论、消息点赞
     */
    public void changeCommentFavourite(final CommentInfo commentInfo) {
        if (commentInfo != null) {
            // The status is read before the request, so the success branch flips from the value
            // that was sent, even if commentInfo changes meanwhile.
            final String like_status = commentInfo.getLike_status();
            // The subject comes from the current draft, "dynamic" unless a loaded draft set
            // another.
            UserAccess.changeCommentFavourite(comment.subjectType, commentInfo.getThread_id(), commentInfo.getReply_id(), like_status)
                    .subscribe(new ApiSubscribe<CommonResponse>() {
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            // Only ApiException errors show a toast; other failures get only the
                            // base handling, and the local state stays unchanged.
                            if (t instanceof ApiException) {
                                ToastUtils.showLongToast(MusicianApplicationLike.getContext(),
                                        ((ApiException) t).getErrorMessage());
                            }
                        }

                        @Override
                        public void onNext(CommonResponse response) {
                            super.onNext(response);
                            // "1" becomes "0" with one less like; any other value, null included,
                            // becomes "1" with one more.
                            if ("1".equals(like_status)) {
                                commentInfo.setLike_status("0");
                                commentInfo.changeLikeCount(-1);
                            } else {
                                commentInfo.setLike_status("1");
                                commentInfo.changeLikeCount(1);
                            }
                        }
                    });
        }
    }

    /**
     * A span for a user name that opens that user's home page via a scheme URI when tapped.
     */
    public static class UnJumpClickSpan extends ClickableSpan {
        private final String uid;

        public UnJumpClickSpan(String uid) {
            this.uid = uid;
        }

        @Override
        public void onClick(View widget) {
            // With no uid there is nothing to open, so it shows a toast and does not navigate.
            if (TextUtils.isEmpty(uid)) {
                ToastUtils.showShortToast("无法打开用户信息页面");
                return;
            }
            // The uid is appended as the value of the uid query parameter.
            String url = "musician://user/home?uid=" + uid;
            Jump.openSchemeUri(widget.getContext(), url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Overrides the ClickableSpan default link look: fixed name colour and no underline.
            ds.setColor(ResUtils.getColor(R.color.reply_comment_un_color));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Each add, reply and delete outcome reaches listeners through this as a DynamicInfoMsg change
     * type; like changes do not use it.
     */
    private void sendMessage(int type) {
        DynamicInfoMsg event = new DynamicInfoMsg();
        event.setChangeType(type);
        EventBus.getDefault().post(event);
    }
}
