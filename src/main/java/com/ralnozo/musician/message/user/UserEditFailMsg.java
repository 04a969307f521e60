/*
 * Event for a failed profile save. It has no fields of its own, so writing and reading the parcel
 * only delegate to UserMsg, in matching order.
 */
package com.ralnozo.musician.message.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户资料保存失败
 */
public class UserEditFailMsg extends UserMsg {

    public UserEditFailMsg() {
    }

    protected UserEditFailMsg(Parcel in) {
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
     * Shadows UserMsg.CREATOR, which is why the hiding warning is suppressed. Android looks
     * CREATOR up on the concrete class, so this one rebuilds a UserEditFailMsg.
     */
    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<UserEditFailMsg> CREATOR = new Parcelable.Creator<UserEditFailMsg>() {
        @Override
        public UserEditFailMsg createFromParcel(Parcel source) {
            return new UserEditFailMsg(source);
        }

        @Override
        public UserEditFailMsg[] newArray(int size) {
            return new UserEditFailMsg[size];
        }
    };
}
