/*
 * Carries a playback action together with the song it applies to and a flag telling whether that
 * song is the one already playing, serialised through a Parcel. The fields are written after the
 * superclass state in a fixed order (action, song, flag), and the Parcel constructor reads them
 * back in exactly that order. Any field added later must be written and read in the same position
 * on both sides.
 */
package com.ralnozo.musician.audio;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.message.BaseMessage;

public class PlayActionSongInfo extends BaseMessage {
    private String playAction;
    private SongInfo songInfo;
    private boolean isSameSong;

    public PlayActionSongInfo(String playAction, SongInfo songInfo, boolean isSameSong) {
        this.playAction = playAction;
        this.songInfo = songInfo;
        this.isSameSong = isSameSong;
    }

    public boolean isSameSong() {
        return isSameSong;
    }

    public void setSameSong(boolean sameSong) {
        isSameSong = sameSong;
    }

    public String getPlayAction() {
        return playAction;
    }

    public void setPlayAction(String playAction) {
        this.playAction = playAction;
    }

    public SongInfo getSongInfo() {
        return songInfo;
    }

    public void setSongInfo(SongInfo songInfo) {
        this.songInfo = songInfo;
    }

    public PlayActionSongInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.playAction);
        // The song is written with its own class name, so readParcelable can rebuild it, and a
        // null song is written and read back as null.
        dest.writeParcelable(this.songInfo, flags);
        // Parcel has no boolean writer in this code path, so the flag is stored as one byte: 1 for
        // true, 0 for false.
        dest.writeByte(this.isSameSong ? (byte) 1 : (byte) 0);
    }

    protected PlayActionSongInfo(Parcel in) {
        super(in);
        this.playAction = in.readString();
        // SongInfo's own class loader is passed so the nested parcelable can be found when the
        // Parcel is read in another context.
        this.songInfo = (SongInfo) in.readParcelable(SongInfo.class.getClassLoader());
        this.isSameSong = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PlayActionSongInfo> CREATOR = new Parcelable.Creator<PlayActionSongInfo>() {
        @Override
        public PlayActionSongInfo createFromParcel(Parcel source) {
            return new PlayActionSongInfo(source);
        }

        @Override
        public PlayActionSongInfo[] newArray(int size) {
            return new PlayActionSongInfo[size];
        }
    };
}
