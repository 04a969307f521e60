/*
 * Parcelable holder of one reply_id; the field has no setter, so within this class only the
 * reading constructor assigns it.
 */
package com.ralnozo.musician.bean.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.datalayer.bean.base.BaseModel;

/**
 * 消息评论所回复的评论
 */
public class ReplyInfo extends BaseModel {

    private String reply_id;

    public ReplyInfo() {
    }

    public String getReply_id() {
        return reply_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only field, written here and read back by the constructor below; both must change
        // together.
        dest.writeString(this.reply_id);
    }

    protected ReplyInfo(Parcel in) {
        this.reply_id = in.readString();
    }

    /**
     * Required by Parcelable to rebuild instances and arrays.
     */
    public static final Parcelable.Creator<ReplyInfo> CREATOR = new Parcelable.Creator<ReplyInfo>() {
        @Override
        public ReplyInfo createFromParcel(Parcel source) {
            return new ReplyInfo(source);
        }

        @Override
        public ReplyInfo[] newArray(int size) {
            return new ReplyInfo[size];
        }
    };
}
