/*
 * Signal message with no fields beyond the base class; its parcel form is exactly the base fields,
 * and CREATOR rebuilds it as this type.
 */
package com.ralnozo.musician.message.audio;

import android.os.Parcel;
import android.os.Parcelable;
import com.ralnozo.musician.message.BaseMessage;

/**
 * 播放模式改变
 */
public class AudioPlayModeMsg extends BaseMessage {

    public AudioPlayModeMsg() {
    }

    protected AudioPlayModeMsg(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adds nothing after the base fields, matching the Parcel constructor, which only calls
        // super(in).
        super.writeToParcel(dest, flags);
    }

    /**
     * Lets unparceling yield an AudioPlayModeMsg instead of its parent type.
     */
    public static final Parcelable.Creator<AudioPlayModeMsg> CREATOR = new Parcelable.Creator<AudioPlayModeMsg>() {
        @Override
        public AudioPlayModeMsg createFromParcel(Parcel source) {
            return new AudioPlayModeMsg(source);
        }

        @Override
        public AudioPlayModeMsg[] newArray(int size) {
            return new AudioPlayModeMsg[size];
        }
    };
}
