/*
 * Tags an album with cache-update info and passes that tagging down to its artist, its songs and
 * each song's artist, running every song through the cache. The constructors fill one to four
 * infos in order, and any not given stay null. dispatchUpdateInfo tags the album, hands the artist
 * to UserUpdateHelper.dispatch, and swaps in the song list that ListUpdateHelper.update returns.
 * The album itself reaches the cache only if the caller uses update() rather than dispatch().
 */
package com.ralnozo.musician.net.access.compose.update.helper;

import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.net.access.filter.ListUpdateHelper;
import com.ralnozo.musician.parcelcache.bean.CacheUpdateInfo;

import java.util.List;

public class AlbumUpdateHelper extends UpdateHelper<Album> {
    private CacheUpdateInfo mAlbumInfo;
    private CacheUpdateInfo mAlbumInfoUser;
    private CacheUpdateInfo mAlbumInfoSong;
    private CacheUpdateInfo mAlbumInfoSongUser;

    public AlbumUpdateHelper(CacheUpdateInfo albumInfo) {
        this.mAlbumInfo = albumInfo;
    }

    public AlbumUpdateHelper(CacheUpdateInfo albumInfo, CacheUpdateInfo albumInfoUser) {
        this.mAlbumInfo = albumInfo;
        this.mAlbumInfoUser = albumInfoUser;
    }

    public AlbumUpdateHelper(CacheUpdateInfo albumInfo, CacheUpdateInfo albumInfoUser, CacheUpdateInfo albumInfoSong) {
        this.mAlbumInfo = albumInfo;
        this.mAlbumInfoUser = albumInfoUser;
        this.mAlbumInfoSong = albumInfoSong;
    }

    public AlbumUpdateHelper(CacheUpdateInfo albumInfo, CacheUpdateInfo albumInfoUser, CacheUpdateInfo albumInfoSong, CacheUpdateInfo albumInfoSongUser) {
        this.mAlbumInfo = albumInfo;
        this.mAlbumInfoUser = albumInfoUser;
        this.mAlbumInfoSong = albumInfoSong;
        this.mAlbumInfoSongUser = albumInfoSongUser;
    }

    @Override
    protected void dispatchUpdateInfo(Album album) {
        album.setUpdateInfo(mAlbumInfo);

        // The artist gets mAlbumInfoUser even when it is null, so with the one-argument
        // constructor the artist's update info is set to null.
        User user = album.getArtist_info();
        if (user != null) {
            // dispatch only tags the user; unlike the songs, the artist is not passed to the cache
            // here.
            new UserUpdateHelper(mAlbumInfoUser).dispatch(user);
        }

        // The setter receives a new list of cache results, or the same reference when the list is
        // null or empty.
        album.setSonginfo_list(updateSongList(album.getSonginfo_list()));
    }

    private List<Song> updateSongList(List<Song> songList) {
        return new ListUpdateHelper<Song>() {
            @Override
            protected void dispatchUpdateInfo(Song target) {
                // A fresh two-argument helper per song leaves its album info null, so a song's
                // album_info is never dispatched from here.
                SongUpdateHelper helper = new SongUpdateHelper(mAlbumInfoSong, mAlbumInfoSongUser);
                helper.dispatch(target);
            }
        }.update(songList);
    }
}
