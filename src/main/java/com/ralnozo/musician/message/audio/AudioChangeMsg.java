/*
 * Audio change message that adds a onlyPositionChange flag to BaseMessage. Parceling is inherited
 * unchanged, and CREATOR rebuilds instances through the Parcel constructor.
 */
package com.ralnozo.musician.message.audio;

import android.os.Parcel;

import com.ralnozo.musician.message.BaseMessage;

public class AudioChangeMsg extends BaseMessage {

    /**
     * Kept as a plain field rather than in the bundle, so it is not part of what BaseMessage
     * writes or reads.
     */
    private boolean onlyPositionChange;


    public boolean isOnlyPositionChange() {
        return onlyPositionChange;
    }

    public void setOnlyPositionChange(boolean onlyPositionChange) {
        this.onlyPositionChange = onlyPositionChange;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public AudioChangeMsg() {
    }

    protected AudioChangeMsg(Parcel in) {
        super(in);
    }

    /**
     * Android finds this static field on the concrete class when unparceling. It delegates to the
     * constructor, which reads BaseMessage's layout.
     */
    public static final Creator<AudioChangeMsg> CREATOR = new Creator<AudioChangeMsg>() {
        @Override
        public AudioChangeMsg createFromParcel(Parcel source) {
            return new AudioChangeMsg(source);
        }

        @Override
        public AudioChangeMsg[] newArray(int size) {
            return new AudioChangeMsg[size];
        }
    };
}
