/*
 * Event sent when the user's genre selection changed. It has no payload of its own, so the parcel
 * carries only the base message data.
 */
package com.ralnozo.musician.message.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户风格已修改
 */
public class UserGenreListChangeMsg extends UserMsg {

    public UserGenreListChangeMsg() {
    }

    protected UserGenreListChangeMsg(Parcel in) {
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
     * Android finds this through the concrete class, so parcelled copies come back as
     * UserGenreListChangeMsg.
     */
    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<UserGenreListChangeMsg> CREATOR = new Parcelable.Creator<UserGenreListChangeMsg>() {
        @Override
        public UserGenreListChangeMsg createFromParcel(Parcel source) {
            return new UserGenreListChangeMsg(source);
        }

        @Override
        public UserGenreListChangeMsg[] newArray(int size) {
            return new UserGenreListChangeMsg[size];
        }
    };
}
