/*
 * Holds one comment notification: its author, the reply it relates to, the thread it was made on,
 * a creation time, like data and delete flags. isSupportShow and isDefinedType decide from the
 * thread type, and for some types from the thread content type, whether the comment can be shown.
 * Only unread notifies data-binding observers when it changes. Writing to and reading from a
 * Parcel covers the core fields but leaves out replyData and unread, which come back as null and
 * false.
 */
package com.ralnozo.musician.bean.comment;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.bean.thumb.Thread;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.datalayer.bean.base.BaseModel;
import com.ralnozo.musician.util.StringUtils;

/**
 * 消息评论实体类
 *
 */
public class Comment extends BaseModel {

    private String msg_id;
    private User user_info;
    private ReplyInfo reply;
    private Thread thread;
    private int create_time;
    private boolean isDelReply;
    private boolean isDelMsg;
    private String like_count;
    private String like_status;
    //评论回复的关联数据
    private ReplyData replyData;
    private boolean isReply;
    private boolean unread;


    @Bindable
    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
        notifyPropertyChanged(BR.unread);
    }

    public ReplyData getReplyData() {
        return replyData;
    }

    public void setReplyData(ReplyData replyData) {
        this.replyData = replyData;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public User getUser_info() {
        return user_info;
    }

    public void setUser_info(User user_info) {
        this.user_info = user_info;
    }

    public ReplyInfo getReply() {
        return reply;
    }

    public void setReply(ReplyInfo reply) {
        this.reply = reply;
    }

    public Thread getThread() {
        return thread;
    }

    public void setThread(Thread thread) {
        this.thread = thread;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }


    public boolean isIsDelReply() {
        return isDelReply;
    }

    public void setIsDelReply(boolean isDelReply) {
        this.isDelReply = isDelReply;
    }

    public boolean isIsDelMsg() {
        return isDelMsg;
    }

    public void setIsDelMsg(boolean isDelMsg) {
        this.isDelMsg = isDelMsg;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public boolean isIsReply() {
        return isReply;
    }

    /**
     * The boolean parameter named reply hides the ReplyInfo field of the same name inside this
     * method, so only isReply changes.
     */
    public void setIsReply(boolean reply) {
        isReply = reply;
    }

    public String getLike_status() {
        return like_status;
    }

    public void setLike_status(String like_status) {
        this.like_status = like_status;
    }

    /**
     * 判断支持展示的评论类型
     *
     * @return 是否支持类型，默认false
     */
    public boolean isSupportShow() {

        // Expects thread to be set, and also its content when a content check runs. Examples: type
        // song with isDelMsg false gives true. Song with isDelMsg true gives true for content type
        // "3" and false for "7". Dynamic always goes to the content check, and any unlisted type
        // gives false.
        boolean result = false;

        if (!StringUtils.isEmpty(getThread().getType())) {
            // 动态及已删除的消息需按内容类型判断
            boolean checkContentType = false;
            switch (getThread().getType()) {
                case "song":
                case "album":
                case "songlist":
                case "showstart":

                case "zhongchou":
                    // For these five types a deleted message is not accepted outright but is
                    // judged by content type, as dynamic is.
                    if (isIsDelMsg()) {
                        checkContentType = true;
                    } else {
                        result = true;
                    }
                    break;
                case "dynamic":
                    checkContentType = true;
                    break;
                default:
                    result = false;
                    break;
            }
            // An empty content type leaves result false even when checkContentType is set.
            if (checkContentType && !StringUtils.isEmpty(getThread().getContent().getType())) {
                switch (getThread().getContent().getType()) {
                    case "1":
                    case "2":
                    case "3":
                    case "4":
                    case "5":
                    case "6":
                    case "8":
                        result = true;
                        break;
                    default:
                        result = false;
                        break;
                }
            }
        } else {
            result = false;
        }
        return result;
    }

    public Comment() {
    }

    /**
     * 判断支持展示的评论类型
     */
    public boolean isDefinedType() {
        // Unlike isSupportShow, this method returns false for a null thread instead of failing. It
        // ignores the delete flag and the content type, accepts dynamic directly and also accepts
        // the escaped literal case.
        boolean result = false;
        if (thread != null && !StringUtils.isEmpty(thread.getType())) {
            // The switch has no default, so unlisted types leave result false.
            switch (thread.getType()) {
                case "dynamic":
                case "song":
                case "album":
                case "songlist":
                case "[\u56fe\u7247]":
                case "showstart":
                case "zhongchou":
                    result = true;
                    break;
            }
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor. replyData and unread are not written.
        dest.writeString(this.msg_id);
        // writeParcelable records each nested object's class name so readParcelable can rebuild it
        // with the class loader passed there. A null field stays null.
        dest.writeParcelable(this.user_info, flags);
        dest.writeParcelable(this.reply, flags);
        dest.writeParcelable(this.thread, flags);
        dest.writeInt(this.create_time);
        // Each boolean takes one byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isDelReply ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDelMsg ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isReply ? (byte) 1 : (byte) 0);
        dest.writeString(this.like_count);
        dest.writeString(this.like_status);
    }

    protected Comment(Parcel in) {
        this.msg_id = in.readString();
        this.user_info = in.readParcelable(User.class.getClassLoader());
        this.reply = in.readParcelable(ReplyInfo.class.getClassLoader());
        this.thread = in.readParcelable(Thread.class.getClassLoader());
        this.create_time = in.readInt();
        this.isDelReply = in.readByte() != 0;
        this.isDelMsg = in.readByte() != 0;
        this.isReply = in.readByte() != 0;
        this.like_count = in.readString();
        this.like_status = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR to rebuild Comment objects from a Parcel.
     */
    public static final Parcelable.Creator<Comment> CREATOR = new Parcelable.Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel source) {
            return new Comment(source);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };

    /**
     * Plain holder for the reply context. It is not Parcelable and is left out when a Comment is
     * parcelled. Its del_status is a boolean, while HotSongsBean keeps a field of the same name as
     * a String.
     */
    public static class ReplyData {

        private String uid;
        private String un;
        private String content;
        private boolean del_status;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUn() {
            return un;
        }

        public void setUn(String un) {
            this.un = un;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isDel_status() {
            return del_status;
        }

        public void setDel_status(boolean del_status) {
            this.del_status = del_status;
        }
    }
}
