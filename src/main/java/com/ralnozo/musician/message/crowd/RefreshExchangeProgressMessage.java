/*
 * Signal message with no fields of its own, so its parcel form is exactly what the base class
 * writes.
 */
package com.ralnozo.musician.message.crowd;

import android.os.Parcel;
import android.os.Parcelable;
import com.ralnozo.musician.message.BaseMessage;

/**
 * 刷新换货进度
 */
public class RefreshExchangeProgressMessage extends BaseMessage {

    public RefreshExchangeProgressMessage() {
    }

    protected RefreshExchangeProgressMessage(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only base fields are written, which is why the Parcel constructor needs no read beyond
        // super(in).
        super.writeToParcel(dest, flags);
    }

    /**
     * Used by type when unparceling so the receiver gets a RefreshExchangeProgressMessage and not
     * the parent class.
     */
    public static final Parcelable.Creator<RefreshExchangeProgressMessage> CREATOR = new Parcelable.Creator<RefreshExchangeProgressMessage>() {
        @Override
        public RefreshExchangeProgressMessage createFromParcel(Parcel source) {
            return new RefreshExchangeProgressMessage(source);
        }

        @Override
        public RefreshExchangeProgressMessage[] newArray(int size) {
            return new RefreshExchangeProgressMessage[size];
        }
    };
}
