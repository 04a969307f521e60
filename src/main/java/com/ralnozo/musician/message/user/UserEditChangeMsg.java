/*
 * Event telling listeners that the user's profile was edited. It declares no fields of its own, so
 * its parcel holds only what UserMsg writes, and receivers tell it apart by its type alone.
 */
package com.ralnozo.musician.message.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户资料已编辑
 */
public class UserEditChangeMsg extends UserMsg {

    public UserEditChangeMsg() {
    }

    protected UserEditChangeMsg(Parcel in) {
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
     * Has its own CREATOR so that unparcelling yields this class, not UserMsg.
     */
    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<UserEditChangeMsg> CREATOR = new Parcelable.Creator<UserEditChangeMsg>() {
        @Override
        public UserEditChangeMsg createFromParcel(Parcel source) {
            return new UserEditChangeMsg(source);
        }

        @Override
        public UserEditChangeMsg[] newArray(int size) {
            return new UserEditChangeMsg[size];
        }
    };
}
