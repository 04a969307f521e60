/*
 * Announces a change to a song ranking. The only state it adds goes through setChangeType, which
 * is inherited rather than declared here, and its parcel methods defer entirely to BaseMessage.
 */
package com.ralnozo.musician.message.song;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.message.BaseMessage;

public class SongRankChangeMessage extends BaseMessage {

    public SongRankChangeMessage() {
    }

    /**
     * Shorthand for the no-argument constructor followed by setChangeType.
     */
    public SongRankChangeMessage(int changeType) {
        setChangeType(changeType);
    }

    public static final Parcelable.Creator<SongRankChangeMessage> CREATOR = new Parcelable.Creator<SongRankChangeMessage>() {
        @Override
        public SongRankChangeMessage createFromParcel(Parcel source) {
            return new SongRankChangeMessage(source);
        }

        @Override
        public SongRankChangeMessage[] newArray(int size) {
            return new SongRankChangeMessage[size];
        }
    };

    /**
     * Reads nothing itself, which matches writeToParcel writing only base data.
     */
    protected SongRankChangeMessage(Parcel in) {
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
