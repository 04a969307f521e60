/*
 * Page of favorited albums: the server's total count and the album list, both settable.
 * total_count is kept apart from albums, so it need not equal albums.size().
 */
package com.ralnozo.musician.bean.user;

import com.ralnozo.musician.bean.infos.Album;

import java.util.List;

/**
 * 收藏的专辑
 * total_count: 收藏总数
 */
public class FavoriteAlbum {

    private int total_count;
    private List<Album> albums;

    public FavoriteAlbum() {
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public List<Album> getAlbums() {
        return albums;
    }

    public void setAlbums(List<Album> albums) {
        this.albums = albums;
    }
}
