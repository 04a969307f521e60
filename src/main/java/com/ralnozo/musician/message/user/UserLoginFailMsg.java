/*
 * Event for a failed login. It has no fields, so it is parcelled purely through UserMsg and
 * identified by its type alone.
 */
package com.ralnozo.musician.message.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 登录失败
 */
public class UserLoginFailMsg extends UserMsg {

    public UserLoginFailMsg() {
    }

    protected UserLoginFailMsg(Parcel in) {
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
     * Shadows the base CREATOR. Android reads CREATOR from the concrete class, so this one
     * rebuilds a UserLoginFailMsg.
     */
    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<UserLoginFailMsg> CREATOR = new Parcelable.Creator<UserLoginFailMsg>() {
        @Override
        public UserLoginFailMsg createFromParcel(Parcel source) {
            return new UserLoginFailMsg(source);
        }

        @Override
        public UserLoginFailMsg[] newArray(int size) {
            return new UserLoginFailMsg[size];
        }
    };
}
