/*
 * Signals a fan change with no payload of its own, so whatever it carries lives in BaseMessage.
 * Its CREATOR, Parcel constructor and writeToParcel simply route to the base class so the message
 * can cross a Parcel.
 */
package com.ralnozo.musician.message.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.message.BaseMessage;

/**
 * 当粉丝发生改变时
 */
public class PushFansChangeMessage extends BaseMessage {

    /**
     * Android needs this field, under exactly this name, to rebuild the message from a Parcel.
     */
    public static final Parcelable.Creator<PushFansChangeMessage> CREATOR = new Parcelable.Creator<PushFansChangeMessage>() {
        @Override
        public PushFansChangeMessage createFromParcel(Parcel source) {
            return new PushFansChangeMessage(source);
        }

        @Override
        public PushFansChangeMessage[] newArray(int size) {
            return new PushFansChangeMessage[size];
        }
    };

    public PushFansChangeMessage() {
    }

    protected PushFansChangeMessage(Parcel in) {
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
}
