/*
 * Keeps the state behind a comment screen. The current CommentRequest comes from a 20-entry
 * LruCache keyed by subject type, thread id and reply id, so switching targets brings back the
 * same request object, and each switch notifies the commentRequest binding property. Long-pressing
 * a comment stores it through setContextMenuConmment, and replayCurrentComment, reportComment and
 * copyComment act on that stored comment. sendCurrentComment posts the current request, while the
 * request methods only return network Observables for the caller to subscribe to. Reply text is
 * formatted into colored, clickable spans, and likes are toggled over the network once setActivity
 * has been called.
 */
package com.ralnozo.musician.module.comment;

import android.app.Activity;
import android.content.Context;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.LruCache;
import android.view.View;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.CommonResponse;
import com.ralnozo.musician.bean.dynamic.CommentDetails;
import com.ralnozo.musician.bean.dynamic.CommentInfo;
import com.ralnozo.musician.bean.home.SongList;
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.exception.ApiException;
import com.ralnozo.musician.jump.Jump;
import com.ralnozo.musician.module.comment.ui.CommentActivity;
import com.ralnozo.musician.module.dynamic.ui.activity.ReportActivity;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.DynamicAccess;
import com.ralnozo.musician.net.access.api.MusicAccess;
import com.ralnozo.musician.net.access.api.ShowStartAccess;
import com.ralnozo.musician.net.access.api.UserAccess;
import com.ralnozo.musician.sapi.AccountManager;
import com.ralnozo.musician.util.ClipboardUtils;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class CommentViewModel extends BaseViewModel {
    public static final String TYPE_ALBUM = "album";
    public static final String TYPE_SONG = "song";
    public static final String TYPE_DYNAMIC = "dynamic";
    private List<CommentInfo> mInfos = new ArrayList<>();
    private CommentRequest mCurrentRequest;
    /**
     * Holds at most 20 requests, dropping the least recently used one when a new key is added, so
     * a dropped key's typed content and hint are lost and the next setCurrentComment for it starts
     * from a new request.
     */
    private LruCache<String, CommentRequest> mCache = new LruCache<>(20);
    private CommentActivity mActivity;
    /**
     *  右键菜单长按的 评论
     */
    private CommentInfo mContextMenuConmment;

    public CommentViewModel() {
    }

    protected CommentViewModel(Parcel in) {
    }

    /**
     * changeCommentFavourite does nothing while this is null, and it reads the subject type and
     * thread id from this activity.
     */
    public void setActivity(CommentActivity activity) {
        mActivity = activity;
    }

    public CommentActivity getActivity() {
        return mActivity;
    }

    @Bindable
    public CommentRequest getCommentRequest() {
        return mCurrentRequest;
    }

    public void setCurrentComment(String subject_type, String thread_id) {
        // Passes an empty reply id, so a top-level comment and each reply on the same thread get
        // separate cached requests.
        setCurrentComment(subject_type, thread_id, "");
    }

    /**
     * Creates and caches a request only on a miss, so text typed for one thread or reply stays on
     * its request when the user switches away and back. The put uses request.getKey(), which must
     * give the same key as the static getKey for the same ids, or every lookup misses. The binding
     * is notified even on a hit so views pick up the switched request.
     */
    public void setCurrentComment(String subject_type, String thread_id, String replay_id) {
        mCurrentRequest = mCache.get(CommentRequest.getKey(subject_type, thread_id, replay_id));
        if (mCurrentRequest == null) {
            CommentRequest request = new CommentRequest();
            request.setSubject_type(subject_type);
            request.setThread_id(thread_id);
            request.setReply_id(replay_id);
            mCache.put(request.getKey(), request);
            mCurrentRequest = request;
        }
        notifyPropertyChanged(BR.commentRequest);
    }
    /**
     * Does nothing unless setContextMenuConmment stored a comment; otherwise switches to the
     * request keyed by that comment's reply id and gives it a reply hint.
     */
    public void replayCurrentComment(String type, String threadId){

        if (mContextMenuConmment != null){
            setCurrentComment(type, threadId, mContextMenuConmment.getReply_id());
            // If reading the user name throws, the catch still sets a generic reply hint on the
            // request.
            try {
                mCurrentRequest.setHint("回复@" + mContextMenuConmment.getUser_info().getUn() + ": " );
            } catch (Exception e){
                e.printStackTrace();
                mCurrentRequest.setHint("回复评论: ");
            }
            notifyPropertyChanged(BR.commentRequest);
        }
    }

    /**
     * Only re-notifies the commentRequest property; the current request and its cached content are
     * kept.
     */
    public void closeComment() {
        notifyPropertyChanged(BR.commentRequest);
    }

    /**
     * A missing request becomes an error Observable holding a NullPointerException, so subscribers
     * get it through onError rather than a throw here. isReplay chooses replyComment, which also
     * sends the reply id, over addComment.
     */
    public Observable<CommonResponse> sendCurrentComment() {
        if(mCurrentRequest == null){
            return Observable.error(new NullPointerException());
        }
        return  mCurrentRequest.isReplay() ? DynamicAccess.replyComment(mCurrentRequest.getSubject_type(), mCurrentRequest.getThread_id(), mCurrentRequest.getContent(), mCurrentRequest.getReply_id())
                : DynamicAccess.addComment(mCurrentRequest.getSubject_type(), mCurrentRequest.getThread_id(), mCurrentRequest.getContent());
    }

    /**
     * Passes an empty reply id to ask for the top-level list; page and size go through unchanged.
     */
    public Observable<CommentDetails> requestCommentList(String subject_type, String thread_id, int page, int size) {
        return DynamicAccess.getCommentList(subject_type, thread_id, "", page, size);
    }

    public Observable<Album> requestAlbum(String albumId){
        return MusicAccess.getAlbum(albumId);
    }

    public Observable<Song> requestSong(String songId){
        return MusicAccess.getSong(songId);
    }

    public Observable<SongList> requestSonglist(String songlistId){
        return MusicAccess.getSongList(songlistId);
    }

    public Observable<ShowStartInfo> requestShowStart(String showId){
        return ShowStartAccess.getShowDetail(showId, "");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Parcelable.Creator<CommentViewModel> CREATOR = new Parcelable.Creator<CommentViewModel>() {
        @Override
        public CommentViewModel createFromParcel(Parcel source) {
            return new CommentViewModel(source);
        }

        @Override
        public CommentViewModel[] newArray(int size) {
            return new CommentViewModel[size];
        }
    };

    /**
     * Because the same request object stays in the cache, the old text would come back the next
     * time this key is selected unless it is set to null here.
     */
    public void cleanContent() {
        if(mCurrentRequest != null) {
            mCurrentRequest.setContent(null);
        }
    }

    public void setContextMenuConmment(CommentInfo contextMenuConmment) {
        mContextMenuConmment = contextMenuConmment;
    }

    /**
     * An absent stored comment or an empty subject_type only shows a toast; otherwise the report
     * screen opens with the kind "comment" plus the stored comment's thread and reply ids.
     */
    public void reportComment(Activity activity, String subject_type) {
        if (mContextMenuConmment == null || TextUtils.isEmpty(subject_type)  ){
            ToastUtils.showShortToast(activity.getString(R.string.can_not_report));
            return;
        }
        ReportActivity.actionStart(activity, "comment", subject_type,mContextMenuConmment.getThread_id(), mContextMenuConmment.getReply_id());
    }

    /**
     * Uses the app name as the clipboard label; an absent comment or empty text only shows a
     * toast.
     */
    public void copyComment(Context context) {
        if (mContextMenuConmment == null || TextUtils.isEmpty(mContextMenuConmment.getContent())){
            ToastUtils.showShortToast(context.getString(R.string.can_not_copy));
            return;
        }

        ClipboardUtils.copy(context, ResUtils.getStringFromRes(R.string.app_name), mContextMenuConmment.getContent());
        ToastUtils.showShortToast(R.string.copy_clipboard_success);
    }

    public CommentInfo getContextMenuConmment() {
        return mContextMenuConmment;
    }

    public CharSequence fmtReplyComment(boolean isReply, String un, String uid, String content) {
        SpannableStringBuilder s = new SpannableStringBuilder(isReply ? "回复" : "");
        int start = 0, end = s.length();
        if (isReply) {
            s.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.text_dark)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        start = s.length();
        s.append("@");
        if (AccountManager.getInstance().isLogin() && TextUtils.equals(AccountManager.getInstance().getUid(), uid)) {
            s.append("我");
        } else {
            s.append(TextUtils.isEmpty(un) ? "此用户" : un);
        }
        s.append(": ");
        end = s.length();
        if (isReply) {
            s.setSpan(new UnJumpClickSpan(uid), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            s.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.reply_comment_content_color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        start = s.length();
        s.append(TextUtils.isEmpty(content)? "": content);
        end = s.length();
        // An empty content leaves start equal to end, and no zero-length span is attached.
        if (start != end) {
            s.setSpan(new ForegroundColorSpan(ResUtils.getColor(isReply? R.color.text_dark: R.color.reply_comment_content_color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    /**
     * Makes the user-name run clickable, opening the user home page through a musician scheme uri
     * that carries uid.
     */
    public static class UnJumpClickSpan extends ClickableSpan {
        private final String uid;

        public UnJumpClickSpan(String uid) {
            this.uid = uid;
        }

        @Override
        public void onClick(View widget) {
            // An empty uid cannot build a target, so a toast is shown instead.
            if (TextUtils.isEmpty(uid)) {
                ToastUtils.showShortToast("无法打开用户信息页面");
            } else {
                String target = "musician://user/home?uid=" + uid;
                Jump.openSchemeUri(widget.getContext(), target);
            }
        }

        /**
         * Draws the name in reply_comment_un_color with no underline.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ResUtils.getColor(R.color.reply_comment_un_color));
            ds.setUnderlineText(false);
        }
    }

    /**
     * A logged-out user is sent to login, a missing network shows a toast, and a null comment
     * sends nothing.
     */
    public void changeCommentFavourite(CommentInfo commentInfo) {
        if (mActivity != null){
            if (!AccountManager.getInstance().isLogin()){
                Router.openLoginActivity(mActivity);
            } else {
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.showNetFailToast();
                    return;
                }
                if (commentInfo != null){
                    // This value is read before the request, and onNext flips the comment from it
                    // rather than from the status at answer time.
                    String like_status = commentInfo.getLike_status();//0 表示未赞，1 表示已赞
                    // Pairs the activity's type and thread id with the comment's reply id, so the
                    // comment must belong to the thread the activity shows.
                    UserAccess.changeCommentFavourite(mActivity.getType(), mActivity.getThreadId(), commentInfo.getReply_id(), like_status)
                            .subscribe(new ApiSubscribe<CommonResponse>(){
                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    if (e instanceof ApiException){
                                        ToastUtils.showLongToast(MusicianApplicationLike.getContext(), ((ApiException)e).getErrorMessage());
                                    }
                                }

                                @Override
                                public void onNext(CommonResponse commonResponse) {
                                    super.onNext(commonResponse);
                                    if ("1".equals(like_status)){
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
        }
    }
}
