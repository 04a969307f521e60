/*
 * Operations message made of an id, the message text and a send time, all kept as strings as
 * received. It is passed across components as a Parcelable, and its three fields are written and
 * read in the same order.
 */
package com.ralnozo.musician.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.datalayer.bean.base.BaseModel;

/**
 * 运营消息
 * msg_id: 消息id, msg: 消息内容, create_time: 发送时间(秒)
 */
public class MsgInfo extends BaseModel {

    private String msg_id;
    private String msg;
    /**
     * Kept as a string, so it must be parsed before any time arithmetic.
     */
    private String create_time;

    public MsgInfo() {
    }

    public String getMsg_id() {
        return msg_id;
    }

    public String getMsg() {
        return msg;
    }

    public String getCreate_time() {
        return create_time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as msg_id, msg, create_time, the same order that MsgInfo(Parcel) reads.
        dest.writeString(this.msg_id);
        dest.writeString(this.msg);
        dest.writeString(this.create_time);
    }

    protected MsgInfo(Parcel in) {
        this.msg_id = in.readString();
        this.msg = in.readString();
        this.create_time = in.readString();
    }

    public static final Parcelable.Creator<MsgInfo> CREATOR = new Parcelable.Creator<MsgInfo>() {
        @Override
        public MsgInfo createFromParcel(Parcel source) {
            return new MsgInfo(source);
        }

        @Override
        public MsgInfo[] newArray(int size) {
            return new MsgInfo[size];
        }
    };
}
