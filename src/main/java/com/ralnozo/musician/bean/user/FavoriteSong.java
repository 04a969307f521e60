/*
 * Page of favorited songs: the server's total count and the song list, both settable. total_count
 * is independent of the list, so it can differ from songs.size().
 */
package com.ralnozo.musician.bean.user;

import com.ralnozo.musician.bean.infos.Song;

import java.util.List;

/**
 * 收藏的歌曲
 * total_count: 收藏总数
 */
public class FavoriteSong {

    private int total_count;
    private List<Song> songs;

    public FavoriteSong() {
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public List<Song> getSongs() {
        return songs;
    }

    public void setSongs(List<Song> songs) {
        this.songs = songs;
    }
}
