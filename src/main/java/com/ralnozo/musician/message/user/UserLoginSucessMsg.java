/*
 * Event for a successful login, the pair of UserLoginFailMsg. Parcelling delegates entirely to
 * UserMsg because the class adds no state.
 */
package com.ralnozo.musician.message.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 登录成功
 */
public class UserLoginSucessMsg extends UserMsg {

    public UserLoginSucessMsg() {
    }

    /**
     * Reads nothing beyond super(in), mirroring writeToParcel.
     */
    protected UserLoginSucessMsg(Parcel in) {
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
     * Required for this exact type, so unparcelling does not fall back to UserMsg.CREATOR.
     */
    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<UserLoginSucessMsg> CREATOR = new Parcelable.Creator<UserLoginSucessMsg>() {
        @Override
        public UserLoginSucessMsg createFromParcel(Parcel source) {
            return new UserLoginSucessMsg(source);
        }

        @Override
        public UserLoginSucessMsg[] newArray(int size) {
            return new UserLoginSucessMsg[size];
        }
    };
}
