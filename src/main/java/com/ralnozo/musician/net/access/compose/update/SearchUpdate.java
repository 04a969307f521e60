/*
 * Refreshes search results. Artist users are tagged and each is replaced with update's result.
 * Songs, with their nested album and artist, are tagged and collected into a fresh list. The four
 * update infos are created lazily and then kept for the life of the transformer. The search
 * argument is never null here, because updateData returns before dispatching on null.
 */
package com.ralnozo.musician.net.access.compose.update;

import com.ralnozo.musician.bean.Search;
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.net.access.compose.UpdateCompose;
import com.ralnozo.musician.parcelcache.bean.CacheUpdateInfo;

import java.util.ArrayList;
import java.util.List;

public class SearchUpdate extends UpdateCompose<Search> {


    private CacheUpdateInfo mUserInfo;
    private CacheUpdateInfo mSongInfo;
    private CacheUpdateInfo mSongAlbumInfo;
    private CacheUpdateInfo mSongArtistInfo;

    @Override
    protected void dispatchCacheable(Search search) {
        Search.Result result = search.getData();
        // A response with no data object is left untouched.
        if (result == null){
            return;
        }
        List<User> artist = result.getArtist();
        // A null artist list is skipped. An empty one is replaced by a new empty list.
        if (artist != null){
            List<User> uses = new ArrayList<>();
            for (User user : artist){
                user.setUpdateInfo(getUserUpdateInfo());
                uses.add(update(user));
            }
            result.setArtist(uses);
        }
        List<Song> songList = result.getSong();
        if (songList != null){
            ArrayList<Song> songs = new ArrayList<>();
            // Each song gets its own info, its album gets a one-field info, and its artist gets a
            // two-field info. The song is then added to the new list.
            for (Song song : songList){
                song.setUpdateInfo(getSongUpdateInfo());
                Album album = song.getAlbum_info();
                if (album != null){
                    album.setUpdateInfo(getSongAlbumInfo());
                }
                User user = song.getArtist_info();
                if (user != null){
                    user.setUpdateInfo(getSongArtistInfo());
                }
                songs.add(song);
            }
            result.setSong(songs);
        }
    }

    private CacheUpdateInfo getUserUpdateInfo(){
        // Created on first use and reused for every later user. Each getter below follows the same
        // lazy pattern.
        if (mUserInfo == null){
            mUserInfo = new CacheUpdateInfo(0, "artist_id", "un", "style", "hot", "avatar_url");
        }
        return mUserInfo;
    }

    private CacheUpdateInfo getSongUpdateInfo(){
        if (mSongInfo == null){
            mSongInfo = new CacheUpdateInfo(0,
                    "title", "artist_id", "is_down", "is_charge", "hot_listen", "img_url", "share_url",
                    "is_favorite", "album_info", "artist_info", "pay_code");
        }
        return mSongInfo;
    }

    private CacheUpdateInfo getSongAlbumInfo(){
        if (mSongAlbumInfo == null){
            mSongAlbumInfo = new CacheUpdateInfo(0, "title");
        }
        return mSongAlbumInfo;
    }

    private CacheUpdateInfo getSongArtistInfo(){
        if (mSongArtistInfo == null){
            mSongArtistInfo = new CacheUpdateInfo(0, "un", "avatar_url");
        }
        return mSongArtistInfo;
    }
}
