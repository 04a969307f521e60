/*
 * Message pairing a playback command string with the SongInfo it applies to, on top of
 * BaseMessage's own fields. Writing and reading follow one fixed order: parent fields, then the
 * action, then the nested SongInfo. The nested track is written as a Parcelable, so it keeps only
 * the fields that SongInfo itself writes. Its Song object and its native and online flags are lost
 * in transit.
 */
package com.ralnozo.musician.audio.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.audio.SongInfo;
import com.ralnozo.musician.message.BaseMessage;

public class PlayActionSongInfo extends BaseMessage {

    private SongInfo songInfo;

    public String getPlayAction() {
        return playAction;
    }

    public void setPlayAction(String playAction) {
        this.playAction = playAction;
    }

    private String playAction;

    public SongInfo getSongInfo() {
        return songInfo;
    }

    public void setSongInfo(SongInfo songInfo) {
        this.songInfo = songInfo;
    }

    public PlayActionSongInfo(String playAction, SongInfo songInfo) {
        this.playAction = playAction;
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
        // The action string must precede the nested SongInfo, mirroring the reads in the Parcel
        // constructor.
        dest.writeString(this.playAction);
        dest.writeParcelable(this.songInfo, flags);
    }

    protected PlayActionSongInfo(Parcel in) {
        super(in);
        this.playAction = in.readString();
        // SongInfo's class loader is passed so the nested Parcelable can be rebuilt. A null
        // songInfo written earlier comes back as null.
        this.songInfo = in.readParcelable(SongInfo.class.getClassLoader());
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
