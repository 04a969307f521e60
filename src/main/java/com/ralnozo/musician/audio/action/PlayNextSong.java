/*
 * Message asking the player to handle a song by id with a given command, naming where playback
 * came from. Two flags say whether to clear the play list first and whether to open the play
 * screen. All five fields are public and are written to a Parcel after BaseMessage's fields. They
 * are read back in the same order through CREATOR.
 */
package com.ralnozo.musician.audio.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.message.BaseMessage;

public class PlayNextSong extends BaseMessage {
    //播放的动作
    public String playAction;
    //歌曲id
    public String songId;
    //播放来源
    public String playFrom;
    //是否清除歌单。
    public boolean isClearPlayList;
    //是否跳转到播放页
    public boolean isJumpPlayActivity;

    /**
     * This is the only public constructor, so every sender must supply all five values at once.
     */
    public PlayNextSong(String playAction, String songId, String playFrom, boolean
            isClearPlayList, boolean isJumpPlayActivity) {
        this.playAction = playAction;
        this.songId = songId;
        this.playFrom = playFrom;
        this.isClearPlayList = isClearPlayList;
        this.isJumpPlayActivity = isJumpPlayActivity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.playAction);
        dest.writeString(this.songId);
        dest.writeString(this.playFrom);
        // Booleans travel as single bytes, 1 for true and 0 for false, because they are written
        // with writeByte.
        dest.writeByte(this.isClearPlayList ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isJumpPlayActivity ? (byte) 1 : (byte) 0);
    }

    /**
     * Read order must match writeToParcel exactly: parent fields, the three strings, then the two
     * flag bytes.
     */
    protected PlayNextSong(Parcel in) {
        super(in);
        this.playAction = in.readString();
        this.songId = in.readString();
        this.playFrom = in.readString();
        this.isClearPlayList = in.readByte() != 0;
        this.isJumpPlayActivity = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PlayNextSong> CREATOR = new Parcelable
            .Creator<PlayNextSong>() {
        @Override
        public PlayNextSong createFromParcel(Parcel source) {
            return new PlayNextSong(source);
        }

        @Override
        public PlayNextSong[] newArray(int size) {
            return new PlayNextSong[size];
        }
    };
}
