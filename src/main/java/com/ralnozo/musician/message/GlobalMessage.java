/*
 * Message type with no fields of its own, so its parcel form holds exactly what the base class
 * writes and reads.
 */
package com.ralnozo.musician.message;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 全局message, 所有界面和ViewModel都会收到
 */
public class GlobalMessage extends BaseMessage {

    public GlobalMessage() {
    }

    protected GlobalMessage(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing is added after the base fields, so reading back through the Parcel constructor
        // needs only super(in).
        super.writeToParcel(dest, flags);
    }

    /**
     * The Parcelable machinery looks up CREATOR on this class to rebuild a GlobalMessage rather
     * than a base message.
     */
    public static final Parcelable.Creator<GlobalMessage> CREATOR = new Parcelable.Creator<GlobalMessage>() {
        @Override
        public GlobalMessage createFromParcel(Parcel source) {
            return new GlobalMessage(source);
        }

        @Override
        public GlobalMessage[] newArray(int size) {
            return new GlobalMessage[size];
        }
    };
}
