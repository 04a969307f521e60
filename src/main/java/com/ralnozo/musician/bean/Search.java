/*
 * Wrapper for a search result: data holds a Result with the matching artists as User entries and
 * the matching songs; any of these may be null when not filled.
 */
package com.ralnozo.musician.bean;

import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.user.User;

import java.util.List;

/**
 * 搜索结果
 */
public class Search {

    private Result data;

    public Search() {
    }

    public Result getData() {
        return data;
    }

    public static class Result {

        private List<User> artist;
        private List<Song> song;

        public Result() {
        }

        public List<User> getArtist() {
            return artist;
        }

        public void setArtist(List<User> artist) {
            this.artist = artist;
        }

        public List<Song> getSong() {
            return song;
        }

        public void setSong(List<Song> song) {
            this.song = song;
        }
    }
}
