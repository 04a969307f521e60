/*
 * Carries a single playback action string as a message that can cross process or component
 * boundaries through a Parcel. The superclass state is written and read first, then the action
 * string.
 */
package com.ralnozo.musician.audio;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.message.BaseMessage;

public class PlayActionInfo extends BaseMessage{
    private String playAction;
    public PlayActionInfo(String playAction){
        this.playAction = playAction;
    }

    public String getPlayAction() {
        return playAction;
    }

    public void setPlayAction(String playAction) {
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
        // The parent's fields must go first, because the Parcel constructor reads super(in) before
        // the action string and the two orders must match.
        super.writeToParcel(dest, flags);
        dest.writeString(this.playAction);
    }

    protected PlayActionInfo(Parcel in) {
        super(in);
        // A null action is written and read back as null, so an absent action survives the round
        // trip.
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
