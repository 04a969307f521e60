/*
 * Carries a rank type and a genre id in the inherited bundle under the keys "type" and "GENRE".
 * Each setter is paired with a getter by its literal key. Parceling is left to BaseMessage, so
 * both values cross a Parcel only inside the bundle.
 */
package com.ralnozo.musician.message.song;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.message.BaseMessage;

/**
 * 歌曲的消息
 */
public class RankMessage extends BaseMessage {


    /**
     * Stores the given value under "type", where getType reads it back; like setGenreId it returns
     * void and cannot be chained.
     */
    public void setType(String id) {
        getBundle().putString("type", id);
    }

    public void setGenreId(String id) {
        getBundle().putString("GENRE", id);
    }

    public String getType() {
        return getBundle().getString("type");
    }

    public String getGenreId() {
        return getBundle().getString("GENRE");
    }

    public RankMessage(){};

    public static final Parcelable.Creator<RankMessage> CREATOR = new Parcelable.Creator<RankMessage>() {
        @Override
        public RankMessage createFromParcel(Parcel source) {
            return new RankMessage(source);
        }

        @Override
        public RankMessage[] newArray(int size) {
            return new RankMessage[size];
        }
    };

    protected RankMessage(Parcel in) {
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
