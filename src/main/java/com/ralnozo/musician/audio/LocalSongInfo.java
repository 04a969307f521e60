/*
 * Mutable holder for one local song's playback details: the wrapped LocalSong, an id, a URL, the
 * duration, current and seek positions, an info state, and import and native flags. Fields are
 * public and also exposed through plain getters and setters, so either path changes the same
 * value.
 */
package com.ralnozo.musician.audio;

import com.ralnozo.musician.bean.infos.LocalSong;

public class LocalSongInfo {

    /**
     * Values for infoState, which starts at NO_INFO.
     */
    public static final int NO_INFO = 0;

    public static final int INFO = 1;
    public static final int PREPAREING = 2;
    public static final int STARTING = 3;
    public static final int PAUSE = 4;

    /**
     * musicId holds -1 until setMusicId() changes it.
     */
    public static final long DEFAULT_MUSIC_ID = -1;

    public long musicId = DEFAULT_MUSIC_ID;
    public String url;
    public int duration;
    public int currentPosition;
    public int infoState = NO_INFO;
    public int seekPosition = 0;
    public LocalSong song;
    public boolean imported;//是否导入
    public boolean isNativeSong = false;

    /**
     * Only the song is set here; the other fields keep their defaults: musicId -1, url null,
     * numbers 0, flags false.
     */
    public LocalSongInfo(LocalSong song) {
        this.song = song;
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

    public LocalSong getSong() {
        return song;
    }

    public void setSong(LocalSong song) {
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
}
