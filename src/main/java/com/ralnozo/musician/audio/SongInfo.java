/*
 * Holds one playable track: server data (Song, id, url, duration), local playback progress and
 * state, and flags for native or online songs. Playback code compares and deduplicates tracks by
 * musicId and url through compareTo, equals and hashCode. It also ships tracks across processes as
 * a Parcelable. Only the id, url, timing, state and imported fields survive parcelling. The song
 * object and the native and online flags are left at their defaults on the receiving side.
 */
package com.ralnozo.musician.audio;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ralnozo.musician.bean.infos.Song;

public class SongInfo implements Parcelable, Comparable<SongInfo> {
    //状态常量 歌曲信息准备开始 解析中 已开始解析 暂停中
    public static final int NO_INFO = 0;
    public static final int INFO = 1;
    public static final int PREPAREING = 2;
    public static final int STARTING = 3;
    public static final int PAUSE = 4;
    //没有播放歌曲时的默认id
    public static final long DEFAULT_MUSIC_ID = -1;

    /*************为服务器带来的信息字段****************/
    public Song song;
    public long musicId = DEFAULT_MUSIC_ID;
    public String url;
    public int duration;
    /******为本地使用的信息字段*******/
    //歌曲播放的时间位置
    public int currentPosition;
    //歌曲信息的准备状态
    public int infoState;
    //获取信息后启动设定seek到的时间
    public int seekPosition;
    /**********为当前歌曲的状态***********/
    public boolean imported;
    //是否为本地歌曲
    public boolean isNativeSong = false;
    //判断是否为在线歌曲的标志位
    public boolean isOnlineSong = true;
    /******************************************/

    public boolean isInited() {
        // Resolves the url lazily from the Song through PlayViewModel.chooseSongLink when none is
        // set. Any exception is printed and swallowed, so the result is simply false when no link
        // can be found.
        if (TextUtils.isEmpty(url)) {
            try {
                url = PlayViewModel.chooseSongLink(song).getFile_link();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return !TextUtils.isEmpty(url);
    }



    /**
     * Sets the same defaults the field initialisers already give, so a new info reads as no song,
     * NO_INFO, and no seek.
     */
    public SongInfo() {
        musicId = DEFAULT_MUSIC_ID;
        infoState = NO_INFO;
        seekPosition = 0;
        isNativeSong = false;
        isOnlineSong = true;
    }

    /**
     * Field initialisers still apply here: musicId is -1, infoState is 0 (NO_INFO), and the song
     * counts as online, not native.
     */
    public SongInfo(Song song) {
        this.song = song;
    }

    public SongInfo(String url) {
        this.url = url;
    }

    public long getMusicId() {
        return musicId;
    }

    public void setMusicId(long musicId) {
        this.musicId = musicId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getInfoState() {
        return infoState;
    }

    public void setInfoState(int infoState) {
        this.infoState = infoState;
    }

    public int getSeekPosition() {
        return seekPosition;
    }

    public void setSeekPosition(int seekPosition) {
        this.seekPosition = seekPosition;
    }


    public Song getSong() {
        return song;
    }

    public void setSong(Song song) {
        this.song = song;
    }

    public boolean isImported() {
        return imported;
    }

    public void setImported(boolean imported) {
        this.imported = imported;
    }

    public boolean isNativeSong() {
        return isNativeSong;
    }

    public void setNativeSong(boolean nativeSong) {
        isNativeSong = nativeSong;
    }

    public boolean isOnlineSong() {
        return isOnlineSong;
    }

    public void setOnlineSong(boolean onlineSong) {
        isOnlineSong = onlineSong;
    }

    @Override
    public int compareTo(@NonNull SongInfo another) {
        // Orders by musicId first without subtraction, so large longs cannot overflow; for
        // example, ids 3 and 7 give -1.
        int yourMusicId = musicId < another.musicId ? -1 : (musicId == another.musicId ? 0 : 1);
        // Ties on id fall back to url order only when both urls are non-empty. Otherwise the
        // result stays 0 even though equals may report the two as different.
        if (yourMusicId == 0 && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(another.url)) {
            yourMusicId = url.compareTo(another.url);
        }
        return yourMusicId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format and must match the Parcel constructor exactly. The song,
        // isNativeSong and isOnlineSong fields are not written.
        dest.writeLong(this.musicId);
        dest.writeString(this.url);
        dest.writeInt(this.duration);
        dest.writeInt(this.currentPosition);
        dest.writeInt(this.infoState);
        dest.writeInt(this.seekPosition);
        dest.writeByte(this.imported ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them. The boolean comes back from its
     * single byte, and any non-zero value means true.
     */
    protected SongInfo(Parcel in) {
        this.musicId = in.readLong();
        this.url = in.readString();
        this.duration = in.readInt();
        this.currentPosition = in.readInt();
        this.infoState = in.readInt();
        this.seekPosition = in.readInt();
        this.imported = in.readByte() != 0;
    }

    public static final Creator<SongInfo> CREATOR = new Creator<SongInfo>() {
        @Override
        public SongInfo createFromParcel(Parcel source) {
            return new SongInfo(source);
        }

        @Override
        public SongInfo[] newArray(int size) {
            return new SongInfo[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        boolean isEquals;
        if (obj instanceof SongInfo) {
            SongInfo another = ((SongInfo) obj);
            // Equal only when ids match and both urls are non-empty and identical, or when both
            // are the same object. Two infos with the same id but a missing url are therefore
            // unequal.
            isEquals = this == another || (musicId == another.musicId && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(another.url) && url.equals(another.url));
        } else {
            isEquals = super.equals(obj);
        }
        return isEquals;
    }

    // 只依赖musicId，与equals保持一致
    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits, so equal infos, which always share musicId, get equal
        // hashes. For example, DEFAULT_MUSIC_ID -1 hashes to 0.
        return (int) (musicId ^ (musicId >>> 32));
    }


}
