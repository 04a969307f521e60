/*
 * Carries an album id in the bundle inherited from BaseMessage, stored and read under one key, and
 * can travel through a Parcel. Its Parcel constructor and writeToParcel only hand off to the base
 * class, so the id crosses a Parcel only inside that bundle.
 */
package com.ralnozo.musician.message.infos;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.message.BaseMessage;

/**
 * 专辑改变消息
 */
public class AlbumChangeMessage extends BaseMessage {
    /**
     * Both getAlbumId and setAlbumId use this key, so they must stay in step.
     */
    private static final String KEY_ALBUM_ID= "KEY_ALBUM_ID";

    public String getAlbumId() {
        return getBundle().getString(KEY_ALBUM_ID);
    }
    /**
     * Returns this so the id can be set in the same expression that creates the message.
     */
    public AlbumChangeMessage setAlbumId(String id) {
        getBundle().putString(KEY_ALBUM_ID, id);
        return this;
    }

    public AlbumChangeMessage(){};
    
    /**
     * Android looks this field up by name to rebuild the message from a Parcel.
     */
    public static final Parcelable.Creator<AlbumChangeMessage> CREATOR = new Parcelable.Creator<AlbumChangeMessage>() {
        @Override
        public AlbumChangeMessage createFromParcel(Parcel source) {
            return new AlbumChangeMessage(source);
        }

        @Override
        public AlbumChangeMessage[] newArray(int size) {
            return new AlbumChangeMessage[size];
        }
    };

    protected AlbumChangeMessage(Parcel in) {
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
