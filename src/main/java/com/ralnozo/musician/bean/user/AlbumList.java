/*
 * A user's album list together with the owning user; a plain holder that is not Parcelable.
 */
package com.ralnozo.musician.bean.user;

import com.ralnozo.datacache.Cacheable;
import com.ralnozo.musician.bean.infos.Album;

import java.util.List;

/**
 * 用户的专辑列表
 * user_info: 专辑所属的用户
 */
public class AlbumList {

    private List<Album> albums;
    private User user_info;

    public AlbumList() {
    }

    public List<Album> getAlbums() {
        return albums;
    }

    public void setAlbums(List<Album> albums) {
        this.albums = albums;
    }

    public User getUser_info() {
        return user_info;
    }

    /**
     * 接受缓存更新后的用户
     */
    public void setUser_info(Cacheable user_info) {
        // Takes the cache's Cacheable type and casts it to User; any other type throws
        // ClassCastException, while null is stored as null.
        this.user_info = (User) user_info;
    }
}
