/*
 * Event announcing that the stored user info was refreshed. It carries nothing beyond UserMsg, so
 * both parcel methods only call up to the base.
 */
package com.ralnozo.musician.message.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户信息已更新
 */
public class UserInfoChangeMsg extends UserMsg {

    public UserInfoChangeMsg() {
    }

    protected UserInfoChangeMsg(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Has its own CREATOR, so a parcelled UserInfoChangeMsg is not rebuilt as the plain base type.
     */
    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<UserInfoChangeMsg> CREATOR = new Parcelable.Creator<UserInfoChangeMsg>() {
        @Override
        public UserInfoChangeMsg createFromParcel(Parcel source) {
            return new UserInfoChangeMsg(source);
        }

        @Override
        public UserInfoChangeMsg[] newArray(int size) {
            return new UserInfoChangeMsg[size];
        }
    };
}
