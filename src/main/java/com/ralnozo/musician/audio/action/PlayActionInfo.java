/*
 * Message that carries only a playback command string, one of the PlayAction names, on top of
 * whatever BaseMessage itself carries. It is Parcelable so it can cross process or bundle
 * boundaries. Its parent's fields are written before its own.
 */
package com.ralnozo.musician.audio.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.message.BaseMessage;

public class PlayActionInfo extends BaseMessage {
    private String playAction;

    public String getPlayAction() {
        return playAction;
    }

    public void setPlayAction(String playAction) {
        this.playAction = playAction;
    }

    public PlayActionInfo(String playAction) {
        this.playAction = playAction;
    }

    public PlayActionInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields must go first because the Parcel constructor calls super(in) before
        // reading playAction; swapping either order would misalign every field after it.
        super.writeToParcel(dest, flags);
        dest.writeString(this.playAction);
    }

    /**
     * Used only by CREATOR; reads BaseMessage's part first, then the action string.
     */
    protected PlayActionInfo(Parcel in) {
        super(in);
        this.playAction = in.readString();
    }

    public static final Parcelable.Creator<PlayActionInfo> CREATOR = new Parcelable.Creator<PlayActionInfo>() {
        @Override
        public PlayActionInfo createFromParcel(Parcel source) {
            return new PlayActionInfo(source);
        }

        @Override
        public PlayActionInfo[] newArray(int size) {
            return new PlayActionInfo[size];
        }
    };
}
