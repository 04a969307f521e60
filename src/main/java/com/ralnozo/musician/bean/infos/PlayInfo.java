/*
 * Describes one request to play a song: where it comes from, which song id, its status, an
 * optional song list, and hooks that decide how a new request compares with the one already
 * played. playFrom, songId and playStatus are bindable properties, and their setters call the
 * inherited notifyChange. Only part of the state crosses a Parcel. The checking hooks, extras,
 * allowed sources, play status and several flags are not written, so a copy rebuilt from a Parcel
 * has them at their defaults.
 */
package com.ralnozo.musician.bean.infos;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralnozo.musician.datalayer.bean.base.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayInfo extends BaseModel implements Parcelable {
    /**
     * Values for checkPlayingMode; the setter accepts any int, and PAUSE_IS_PLAYING is the
     * default.
     */
    public static final int PAUSE_IS_PLAYING = 0;
    public static final int ONLY_PLAYING = 1;

    private static final int NO_POSITON = -1;
    /**
     * These public fields can be assigned directly, which skips the notifyChange calls made by the
     * matching setters.
     */
    public String playFrom;
    public String songId;
    public int playStatus;
    public boolean enablePlayListSongs;
    private PlayChecking mChecking;
    private PlayCheckFrom mCustomCheckFrom;

    private int checkPlayingMode = PAUSE_IS_PLAYING;
    /**
     * Free-form values keyed by string: setExtra replaces the value of an existing key, and
     * getExtra returns null for a key never set.
     */
    private Map<String, Object> mPlayExtras = new HashMap<>();
    /**
     * 是否可能调用相同的歌曲
     **/
    private boolean enableCheckSongId = true;
    /**
     * 是否向服务传递播放来源
     **/
    private boolean enableServiceSourceFrom;
    private List<Song> songList;
    /**
     * Only written to and read from a Parcel; getSongIdPosition computes its answer from songList
     * and songId and never reads this field.
     */
    private int mSongIdPosition;
    private List<String> allowFroms = new ArrayList<>();
    private boolean isSameSong;

    public PlayInfo() {
    }

    public PlayInfo(String playFrom) {
        this.playFrom = playFrom;
    }

    public PlayInfo setExtra(String key, Object extra) {
        mPlayExtras.put(key, extra);
        return this;
    }

    public Object getExtra(String key) {
        return mPlayExtras.get(key);
    }

    public boolean isEnableCheckSongId() {
        return enableCheckSongId;
    }

    public void setEnableCheckSongId(boolean enableCheckSongId) {
        this.enableCheckSongId = enableCheckSongId;
    }

    public boolean isEnableServiceSourceFrom() {
        return enableServiceSourceFrom;
    }

    public void setEnableServiceSourceFrom(boolean enableServiceSourceFrom) {
        this.enableServiceSourceFrom = enableServiceSourceFrom;
    }

    public PlayChecking getChecking() {
        return mChecking;
    }

    public void setChecking(PlayChecking checking) {
        mChecking = checking;
    }

    public PlayCheckFrom getCustomCheckFrom() {
        return mCustomCheckFrom;
    }

    public void setCustomCheckFrom(PlayCheckFrom customCheckFrom) {
        mCustomCheckFrom = customCheckFrom;
    }

    public int getCheckPlayingMode() {
        return checkPlayingMode;
    }

    /**
     * PlayInfo.ONLY_PLAYING
     * PlayInfo.PAUSE_IS_PLAYING
     */
    public void setCheckPlayingMode(int checkPlayingMode) {
        this.checkPlayingMode = checkPlayingMode;
    }

    /**
     * Returns this so calls can be chained. A source added twice appears twice, and getAllowFroms
     * hands out this same list, not a copy.
     */
    public PlayInfo addAllowFrom(String rom) {
        allowFroms.add(rom);
        return this;
    }

    public List<String> getAllowFroms() {
        return allowFroms;
    }

    @Bindable
    public String getPlayFrom() {
        return playFrom;
    }

    public void setPlayFrom(String playFrom) {
        this.playFrom = playFrom;
        notifyChange();
    }

    @Bindable
    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
        notifyChange();
    }

    @Bindable
    public int getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
        notifyChange();
    }

    public boolean isSameSong() {
        return isSameSong;
    }

    public void setSameSong(boolean sameSong) {
        isSameSong = sameSong;
    }



    public boolean isEnablePlayListSongs() {
        return enablePlayListSongs;
    }

    public void setEnablePlayListSongs(boolean enablePlayListSongs) {
        this.enablePlayListSongs = enablePlayListSongs;
    }

    public List<Song> getSongList() {
        return songList;
    }

    public void setSongList(List<Song> songList) {
        this.songList = songList;
    }

    @Override
    public String toString() {
        return "PlayInfo{" +
                "playFrom='" + playFrom + '\'' +
                ", songId='" + songId + '\'' +
                '}';
    }

    /**
     * Scans songList for the first entry whose song id equals songId, so duplicate ids resolve to
     * the earliest index. Example: ids a, b, c with songId b give 1, while songId d, an empty or
     * null songId, or a null list give NO_POSITON (-1).
     */
    public int getSongIdPosition() {
        if (songList != null && !TextUtils.isEmpty(songId)) {
            for (int i = 0; i < songList.size(); i++) {
                if (songId.equals(songList.get(i).getSong_id())) {
                    return i;
                }
            }
            return NO_POSITON;
        } else {
            return NO_POSITON;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.playFrom);
        dest.writeString(this.songId);
        dest.writeByte(this.enablePlayListSongs ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.songList);
        dest.writeInt(this.mSongIdPosition);
        dest.writeByte(this.isSameSong ? (byte) 1 : (byte) 0);
    }

    /**
     * Field initializers still run before these reads, so a rebuilt object gets enableCheckSongId
     * true, PAUSE_IS_PLAYING, and empty extras and allowed-source collections.
     */
    protected PlayInfo(Parcel in) {
        this.playFrom = in.readString();
        this.songId = in.readString();
        this.enablePlayListSongs = in.readByte() != 0;
        this.songList = in.createTypedArrayList(Song.CREATOR);
        this.mSongIdPosition = in.readInt();
        this.isSameSong = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PlayInfo> CREATOR = new Parcelable.Creator<PlayInfo>() {
        @Override
        public PlayInfo createFromParcel(Parcel source) {
            return new PlayInfo(source);
        }

        @Override
        public PlayInfo[] newArray(int size) {
            return new PlayInfo[size];
        }
    };

    /**
     * Takes the request already played and the one about to play and returns a boolean; the
     * instance stored through setChecking is not carried through a Parcel.
     */
    public interface PlayChecking {
        boolean checkPlaying(PlayInfo played, PlayInfo willPlay);
    }

    public interface PlayCheckFrom {

        boolean checkFrom(PlayInfo played, PlayInfo willPlay);
    }
}
