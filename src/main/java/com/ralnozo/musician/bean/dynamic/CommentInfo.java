/*
 * Models one comment on a post, with its author, like state and the comment it replies to, and
 * parcels it field by field. Like count, like status and the insert flag are observable: their
 * setters call notifyPropertyChanged with a BR id, so bound views update when changeLikeCount or
 * setIs_insert runs. writeToParcel and the Parcel constructor must keep the same order of values,
 * and the nested ReplyData is flattened by hand behind a presence byte rather than written as a
 * parcelable.
 */
package com.ralnozo.musician.bean.dynamic;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.bean.comment.Comment;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.datalayer.bean.base.BaseModel;

/**
 * 动态的评论
 * like_status: "1" 已赞, "0" 未赞
 * is_reply: 是否为回复, reply_data: 被回复的评论
 * is_insert: 刚发出的评论, 在列表顶部高亮显示
 */
public class CommentInfo extends BaseModel {

    private String reply_id;
    private String thread_id;
    private String content;
    private String like_count;
    private String like_status;
    private int create_time;
    private User user_info;
    private boolean is_reply;
    private boolean is_insert;
    private ReplyData reply_data;

    public CommentInfo() {
    }

    public String getReply_id() {
        return reply_id;
    }

    public String getThread_id() {
        return thread_id;
    }

    public String getContent() {
        return content;
    }

    @Bindable
    public String getLike_count() {
        return like_count;
    }

    /**
     * Notifies BR.like_count so a binding on getLike_count redraws; assigning the field directly
     * would leave the view showing the old count.
     */
    public void setLike_count(String like_count) {
        this.like_count = like_count;
        notifyPropertyChanged(BR.like_count);
    }

    @Bindable
    public String getLike_status() {
        return like_status;
    }

    public void setLike_status(String like_status) {
        this.like_status = like_status;
        notifyPropertyChanged(BR.like_status);
    }

    public int getCreate_time() {
        return create_time;
    }

    public User getUser_info() {
        return user_info;
    }

    public void setUser_info(User user_info) {
        this.user_info = user_info;
    }

    public boolean isIs_reply() {
        return is_reply;
    }

    public ReplyData getReply_data() {
        return reply_data;
    }

    /**
     * 点赞或取消点赞后修改点赞数, 点赞数不会小于0
     */
    public void changeLikeCount(int change) {
        // Starts at 0 so a null, empty or non-numeric like_count falls through the catch and
        // counts as zero; Integer.parseInt throws NumberFormatException for null too.
        int count = 0;
        try {
            count = Integer.parseInt(like_count);
        } catch (NumberFormatException e) {
            // 空或非数字按0算
        }
        // Example: "3" with change -1 gives "2"; "0" with -1 gives max(0, -1) = 0, so "0"; null
        // with +1 gives "1". The result goes through setLike_count so bound views are notified.
        count = Math.max(0, count + change);
        setLike_count(String.valueOf(count));
    }

    @Bindable
    public boolean is_insert() {
        return is_insert;
    }

    public void setIs_insert(boolean is_insert) {
        this.is_insert = is_insert;
        // Notifies with BR._insert, the id this class uses for the is_insert flag, so views
        // reading is_insert() refresh.
        notifyPropertyChanged(BR._insert);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.reply_id);
        dest.writeString(this.thread_id);
        dest.writeString(this.content);
        dest.writeString(this.like_count);
        dest.writeString(this.like_status);
        dest.writeInt(this.create_time);
        dest.writeParcelable(this.user_info, flags);
        // Each boolean takes one byte, 1 for true and 0 for false; the constructor reads any
        // non-zero byte as true.
        dest.writeByte(this.is_reply ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_insert ? (byte) 1 : (byte) 0);
        // Presence byte for reply_data: 0 means null and nothing more is written, 1 means four
        // reply values follow; the constructor checks this byte before reading them.
        dest.writeByte(this.reply_data != null ? (byte) 1 : (byte) 0);
        if (this.reply_data != null) {
            dest.writeString(this.reply_data.getUid());
            dest.writeString(this.reply_data.getUn());
            dest.writeString(this.reply_data.getContent());
            dest.writeByte(this.reply_data.isDel_status() ? (byte) 1 : (byte) 0);
        }
    }

    protected CommentInfo(Parcel in) {
        this.reply_id = in.readString();
        this.thread_id = in.readString();
        this.content = in.readString();
        this.like_count = in.readString();
        this.like_status = in.readString();
        this.create_time = in.readInt();
        this.user_info = in.readParcelable(User.class.getClassLoader());
        this.is_reply = in.readByte() != 0;
        this.is_insert = in.readByte() != 0;
        if (in.readByte() != 0) {
            // The reply is rebuilt through its setters from exactly the four values written above,
            // in the same order; no other state it held is carried through the parcel.
            this.reply_data = new ReplyData();
            this.reply_data.setUid(in.readString());
            this.reply_data.setUn(in.readString());
            this.reply_data.setContent(in.readString());
            this.reply_data.setDel_status(in.readByte() != 0);
        }
    }

    public static final Parcelable.Creator<CommentInfo> CREATOR = new Parcelable.Creator<CommentInfo>() {
        @Override
        public CommentInfo createFromParcel(Parcel source) {
            return new CommentInfo(source);
        }

        @Override
        public CommentInfo[] newArray(int size) {
            return new CommentInfo[size];
        }
    };

    /**
     * 被回复的评论: uid, un, content, del_status, 与消息评论的 Comment.ReplyData 相同
     */
    public static class ReplyData extends Comment.ReplyData {
    }
}
