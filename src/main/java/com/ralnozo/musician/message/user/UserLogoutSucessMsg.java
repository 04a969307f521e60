/*
 * Event for a completed logout. It adds no data, so parcelling is delegated to UserMsg and
 * receivers act on the type.
 */
package com.ralnozo.musician.message.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 退出登录成功
 */
public class UserLogoutSucessMsg extends UserMsg {

    public UserLogoutSucessMsg() {
    }

    protected UserLogoutSucessMsg(Parcel in) {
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
     * Hides UserMsg.CREATOR, so a parcelled logout event comes back as UserLogoutSucessMsg rather
     * than as its parent.
     */
    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<UserLogoutSucessMsg> CREATOR = new Parcelable.Creator<UserLogoutSucessMsg>() {
        @Override
        public UserLogoutSucessMsg createFromParcel(Parcel source) {
            return new UserLogoutSucessMsg(source);
        }

        @Override
        public UserLogoutSucessMsg[] newArray(int size) {
            return new UserLogoutSucessMsg[size];
        }
    };
}
