/*
 * Signal message extending UserMsg with no fields of its own, so its parcel form equals the
 * parent's.
 */
package com.ralnozo.musician.message.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 动态发送成功
 */
public class SendDynamicSucessMsg extends UserMsg {

    public SendDynamicSucessMsg() {
    }

    protected SendDynamicSucessMsg(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the parent's fields, matching the Parcel constructor.
        super.writeToParcel(dest, flags);
    }

    /**
     * The hiding warning is suppressed so this class can keep its own CREATOR, which makes
     * unparceling yield this type.
     */
    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<SendDynamicSucessMsg> CREATOR = new Parcelable.Creator<SendDynamicSucessMsg>() {
        @Override
        public SendDynamicSucessMsg createFromParcel(Parcel source) {
            return new SendDynamicSucessMsg(source);
        }

        @Override
        public SendDynamicSucessMsg[] newArray(int size) {
            return new SendDynamicSucessMsg[size];
        }
    };
}
