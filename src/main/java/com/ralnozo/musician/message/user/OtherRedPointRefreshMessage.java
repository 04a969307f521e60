/*
 * Signal message under UserMsg with no fields of its own; the parent writes and reads everything
 * in its parcel form.
 */
package com.ralnozo.musician.message.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 刷新其他页面的红点
 */
public class OtherRedPointRefreshMessage extends UserMsg {

    public OtherRedPointRefreshMessage() {
    }

    protected OtherRedPointRefreshMessage(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No extra data follows the parent's fields, so the Parcel constructor needs only
        // super(in).
        super.writeToParcel(dest, flags);
    }

    /**
     * This class's own CREATOR, whose name-hiding warning is suppressed, ensures unparceling
     * rebuilds an OtherRedPointRefreshMessage specifically.
     */
    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<OtherRedPointRefreshMessage> CREATOR = new Parcelable.Creator<OtherRedPointRefreshMessage>() {
        @Override
        public OtherRedPointRefreshMessage createFromParcel(Parcel source) {
            return new OtherRedPointRefreshMessage(source);
        }

        @Override
        public OtherRedPointRefreshMessage[] newArray(int size) {
            return new OtherRedPointRefreshMessage[size];
        }
    };
}
