/*
 * Event for changed home-page data, naming whose home page it is through user_id. It is built
 * empty and filled by its setter, and it parcels user_id after the base fields.
 */
package com.ralnozo.musician.message.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户主页数据改变, changeType 为结果
 * user_id: 主页所属用户
 */
public class UserHomeChangeMsg extends UserMsg {

    /**
     * Null until setUser_id is called; writeString and readString carry a null through unchanged.
     */
    private String user_id;

    public UserHomeChangeMsg() {
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    protected UserHomeChangeMsg(Parcel in) {
        super(in);
        // Read after super(in) to match writeToParcel, which writes user_id last.
        this.user_id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.user_id);
    }

    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<UserHomeChangeMsg> CREATOR = new Parcelable.Creator<UserHomeChangeMsg>() {
        @Override
        public UserHomeChangeMsg createFromParcel(Parcel source) {
            return new UserHomeChangeMsg(source);
        }

        @Override
        public UserHomeChangeMsg[] newArray(int size) {
            return new UserHomeChangeMsg[size];
        }
    };
}
