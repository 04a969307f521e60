/*
 * Refreshes a user-home response in three steps: the owner's user info, the song list, then the
 * album list. Each step builds CacheUpdateInfo objects from USER_HOME_* filters and passes them to
 * a user, song or album helper. For lists, ListUpdateHelper calls the helper's dispatch on each
 * item before running update. The helper's resulting list replaces the one on the response.
 */
package com.ralnozo.musician.net.access.compose.update;

import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.bean.user.UserHome;
import com.ralnozo.musician.net.access.compose.UpdateCompose;
import com.ralnozo.musician.net.access.compose.update.helper.AlbumUpdateHelper;
import com.ralnozo.musician.net.access.compose.update.helper.SongUpdateHelper;
import com.ralnozo.musician.net.access.compose.update.helper.UserUpdateHelper;
import com.ralnozo.musician.net.access.filter.Filters;
import com.ralnozo.musician.net.access.filter.ListUpdateHelper;
import com.ralnozo.musician.parcelcache.bean.CacheUpdateInfo;

import java.util.List;

public class UserHomeUpdate extends UpdateCompose<UserHome> {

    @Override
    protected void dispatchCacheable(UserHome userHome) {
        // The base hook has an empty body, so this call has no effect and the three steps below do
        // all the work.
        super.dispatchCacheable(userHome);
        updateUser(userHome);
        updateSongs(userHome);
        updateAlbums(userHome);
    }

    private void updateUser(UserHome userHome){
        User user = userHome.getUser_info();
        if (user != null){
            // The owner is replaced with the object UserUpdateHelper returns for it.
            CacheUpdateInfo cacheInfo = new CacheUpdateInfo(Filters.USER_HOME_USER);
            UserUpdateHelper helper = new UserUpdateHelper(cacheInfo);
            userHome.setUser_info(helper.update(user));
        }
    }

    private void updateSongs(UserHome userHome){
        UserHome.UserSongs songs = userHome.getSongs();
        if (songs == null){
            return;
        }
        List<Song> list = songs.getList();
        // A null or empty list returns early, so the response keeps its original list object.
        if (list == null || list.isEmpty()){
            return;
        }
        // One song helper is shared by every song in the list. It carries separate infos for the
        // song, its user and its album. It is final so the anonymous ListUpdateHelper can capture
        // it.
        final SongUpdateHelper helper = new SongUpdateHelper(
                new CacheUpdateInfo(Filters.USER_HOME_SONG),
                new CacheUpdateInfo(Filters.USER_HOME_SONG_USER),
                new CacheUpdateInfo(Filters.USER_HOME_SONG_ALBUM)
        );
        ListUpdateHelper<Song> listUpdateHelper = new ListUpdateHelper<Song>() {

            @Override
            protected void dispatchUpdateInfo(Song song) {
                helper.dispatch(song);
            }
        };
        List<Song> songList = listUpdateHelper.update(list);
        songs.setList(songList);
    }

    private void updateAlbums(UserHome userHome){
        UserHome.UserAlbums albums = userHome.getAlbums();
        if (albums == null){
            return;
        }
        List<Album> list = albums.getList();
        if (list == null || list.isEmpty()){
            return;
        }
        // Albums get a single info, unlike AlbumInfoUpdate, which passes four infos for albums,
        // users, songs and song users.
        final AlbumUpdateHelper helper = new AlbumUpdateHelper(new CacheUpdateInfo(Filters.USER_HOME_ALBUM));
        ListUpdateHelper<Album> listUpdateHelper = new ListUpdateHelper<Album>() {

            @Override
            protected void dispatchUpdateInfo(Album album) {
                helper.dispatch(album);
            }
        };
        // The helper's returned list replaces the albums list, so items may be different objects
        // from the parsed ones.
        List<Album> albumList = listUpdateHelper.update(list);
        albums.setList(albumList);
    }
}
