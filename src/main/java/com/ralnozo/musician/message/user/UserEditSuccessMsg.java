/*
 * Event for a successful profile save, the counterpart of UserEditFailMsg. It adds no state, so
 * parcelling is pure delegation to UserMsg.
 */
package com.ralnozo.musician.message.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户资料保存成功
 */
public class UserEditSuccessMsg extends UserMsg {

    public UserEditSuccessMsg() {
    }

    protected UserEditSuccessMsg(Parcel in) {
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
     * Without this field the inherited UserMsg.CREATOR would be found, and the receiver would get
     * a plain UserMsg.
     */
    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<UserEditSuccessMsg> CREATOR = new Parcelable.Creator<UserEditSuccessMsg>() {
        @Override
        public UserEditSuccessMsg createFromParcel(Parcel source) {
            return new UserEditSuccessMsg(source);
        }

        @Override
        public UserEditSuccessMsg[] newArray(int size) {
            return new UserEditSuccessMsg[size];
        }
    };
}
