/*
 * Signal message extending UserMsg with no fields of its own, so Parcel handling comes entirely
 * from the parent class.
 */
package com.ralnozo.musician.message.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 需要重新获取用户信息
 */
public class NeedRefreshUserInfoMsg extends UserMsg {

    public NeedRefreshUserInfoMsg() {
    }

    protected NeedRefreshUserInfoMsg(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the parent's fields, which is all super(in) reads back.
        super.writeToParcel(dest, flags);
    }

    /**
     * Its own CREATOR, with the name-hiding warning suppressed, makes unparceling yield a
     * NeedRefreshUserInfoMsg and not a parent instance.
     */
    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<NeedRefreshUserInfoMsg> CREATOR = new Parcelable.Creator<NeedRefreshUserInfoMsg>() {
        @Override
        public NeedRefreshUserInfoMsg createFromParcel(Parcel source) {
            return new NeedRefreshUserInfoMsg(source);
        }

        @Override
        public NeedRefreshUserInfoMsg[] newArray(int size) {
            return new NeedRefreshUserInfoMsg[size];
        }
    };
}
