/*
 * Carries the parameters of a comment or a reply: subject type, thread id, optional reply id,
 * content and hint. It also exposes bindable validation state for the input field. Setting the
 * content re-notifies every property computed from it, so bound views refresh their error and send
 * state. getKey turns the ids into a string key, and isReplay marks a request as a reply when
 * reply_id is non-empty.
 */
package com.ralnozo.musician.module.comment;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.datalayer.bean.base.BaseModel;

/**
 * 评论和回复的参数
 */
public class CommentRequest extends BaseModel {

    private String subject_type;
    private String thread_id;
    private String reply_id;
    private String content;
    /**
     * Default hint text. The Parcel constructor overwrites it with whatever was written.
     */
    private String hint="马上评论";

    public CommentRequest() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them (subject_type, thread_id, content,
     * reply_id, hint). Changing one side without the other shifts every later field.
     */
    protected CommentRequest(Parcel in) {
        this.subject_type = in.readString();
        this.thread_id = in.readString();
        this.content = in.readString();
        this.reply_id = in.readString();
        this.hint = in.readString();
    }

    /**
     * Null or empty parts are left blank, but both separators are always kept so positions never
     * shift. For example, ("song", "12", null) gives "KEY_song-12-" and (null, "12", "7") gives
     * "KEY_-12-7".
     */
    public static String getKey(String subject_type, String thread_id, String reply_id) {
        StringBuilder sb = new StringBuilder("KEY_");

        if (!TextUtils.isEmpty(subject_type)) {
            sb.append(subject_type);
        }
        sb.append("-");

        if (!TextUtils.isEmpty(thread_id)) {
            sb.append(thread_id);
        }
        sb.append("-");

        if (!TextUtils.isEmpty(reply_id)) {
            sb.append(reply_id);
        }

        return sb.toString();
    }

    public static String getKey(String subject_type, String thread_id) {
        // Produces the same key as a request whose reply_id is null or empty.
        return getKey(subject_type, thread_id, "");
    }

    public String getKey() {
        return getKey(subject_type, thread_id, reply_id);
    }

    public String getSubject_type() {
        return subject_type;
    }

    public void setSubject_type(String subject_type) {
        this.subject_type = subject_type;
    }

    public String getThread_id() {
        return thread_id;
    }

    public void setThread_id(String thread_id) {
        this.thread_id = thread_id;
    }

    public String getReply_id() {
        return reply_id;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    @Bindable
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        notifyPropertyChanged(BR.content);
        // checkInput, error and errorMsg have no setters and are computed from content, so these
        // notifications are what refresh them.
        notifyPropertyChanged(BR.checkInput);
        notifyPropertyChanged(BR.hint);
        notifyPropertyChanged(BR.error);
        notifyPropertyChanged(BR.errorMsg);

    }

    @Bindable
    public boolean isCheckInput() {
        return !TextUtils.isEmpty(content);
    }

    @Bindable
    public boolean isError() {
        // Empty content never counts as an error, even though getErrorMsg returns the
        // empty-comment message in that case.
        return !TextUtils.isEmpty(content) && getErrorMsg() != null;
    }

    @Bindable
    public String getErrorMsg() {
        String msg = null;

        if (TextUtils.isEmpty(this.content)) {
            msg = "评论不能为空";
        }

        // This check runs last, so it wins. Content longer than 6 characters, such as "abcdefg",
        // gets the too-long message, while "abc" gets null.
        if (this.content != null && this.content.length() > 6) {
            msg = "输入过长";
        }
        return msg;
    }

    @Bindable
    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
        notifyPropertyChanged(BR.hint);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.subject_type);
        dest.writeString(this.thread_id);
        dest.writeString(this.content);
        dest.writeString(this.reply_id);
        dest.writeString(this.hint);
    }

    /**
     * True when reply_id is non-empty, in which case the request is a reply rather than a
     * top-level comment.
     */
    public boolean isReplay() {
        return !TextUtils.isEmpty(this.reply_id);
    }

    public static final Parcelable.Creator<CommentRequest> CREATOR = new Parcelable.Creator<CommentRequest>() {
        @Override
        public CommentRequest createFromParcel(Parcel source) {
            return new CommentRequest(source);
        }

        @Override
        public CommentRequest[] newArray(int size) {
            return new CommentRequest[size];
        }
    };
}
