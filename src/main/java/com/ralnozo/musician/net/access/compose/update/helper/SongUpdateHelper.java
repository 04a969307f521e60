/*
 * Tags a song with its own cache-update info, then tags its artist and album when both the nested
 * object and its info are present. The one- and two-argument constructors leave the later infos
 * null, which switches those nested steps off. Only the song's fields are set here; nothing is
 * sent to the cache unless the caller uses update().
 */
package com.ralnozo.musician.net.access.compose.update.helper;

import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.parcelcache.bean.CacheUpdateInfo;

public class SongUpdateHelper extends UpdateHelper<Song> {
    private CacheUpdateInfo songInfo;
    private CacheUpdateInfo songUserInfo;
    private CacheUpdateInfo songAlbumInfo;

    public SongUpdateHelper(CacheUpdateInfo songInfo) {
        this.songInfo = songInfo;
    }

    public SongUpdateHelper(CacheUpdateInfo songInfo, CacheUpdateInfo songUserInfo) {
        this.songInfo = songInfo;
        this.songUserInfo = songUserInfo;
    }

    public SongUpdateHelper(CacheUpdateInfo songInfo, CacheUpdateInfo songUserInfo, CacheUpdateInfo songAlbumInfo) {
        this.songInfo = songInfo;
        this.songUserInfo = songUserInfo;
        this.songAlbumInfo = songAlbumInfo;
    }

    @Override
    protected void dispatchUpdateInfo(Song song) {
        if (song != null) {
            song.setUpdateInfo(songInfo);

            User user = song.getArtist_info();
            if (user != null && songUserInfo != null) {
                // Calling the protected method directly is allowed within the package and matches
                // dispatch, since user was already checked for null.
                new UserUpdateHelper(songUserInfo).dispatchUpdateInfo(user);
            }

            Album album = song.getAlbum_info();
            if (album != null && songAlbumInfo != null) {
                // The one-argument album helper has null artist and song infos, so that album's
                // artist and songs are tagged with null update info.
                new AlbumUpdateHelper(songAlbumInfo).dispatch(album);
            }
        }
    }
}
