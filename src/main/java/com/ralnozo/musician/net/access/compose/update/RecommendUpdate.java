/*
 * Refreshes every section of a recommend response from the cache. Each nested object (album, song,
 * songlist, crowd project, dynamic user) is first tagged with a CacheUpdateInfo naming its fields,
 * then passed through an update path. The result is stored back into the response. Most sections
 * go through ListUpdateHelper, whose dispatchUpdateInfo hook does the tagging. Dynamics are
 * handled with an explicit loop.
 */
package com.ralnozo.musician.net.access.compose.update;

import com.ralnozo.musician.bean.crowd.CrowdProject;
import com.ralnozo.musician.bean.dynamic.DynamicInfo;
import com.ralnozo.musician.bean.home.Rank;
import com.ralnozo.musician.bean.home.Recommend;
import com.ralnozo.musician.bean.home.SongList;
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.net.access.compose.UpdateCompose;
import com.ralnozo.musician.net.access.filter.Filters;
import com.ralnozo.musician.net.access.filter.ListUpdateHelper;
import com.ralnozo.musician.parcelcache.bean.CacheUpdateInfo;

import java.util.ArrayList;
import java.util.List;

public class RecommendUpdate extends UpdateCompose<Recommend> {

    private final CacheUpdateInfo mRecommendRankSongInfo = new CacheUpdateInfo(
            "title", "artist_id", "is_down", "is_charge",
            "img_url", "artist_info", "pay_code"
    );
    private final CacheUpdateInfo mRecommendRankSongUserInfo = new CacheUpdateInfo(
            "un", "artist_id", "avatar_url"
    );
    private final CacheUpdateInfo mUserInfo = new CacheUpdateInfo(
            "artist_id", "un", "genre", "style", "avatar", "avatar_url",
            "avatar_small", "avatar_large", "artist_status", "cur_relation", "song_info"
    );
    private final CacheUpdateInfo mCrowdInfo = new CacheUpdateInfo(
            "cf_id", "appid", "uid", "title", "draft", "amount", "support_money",
            "refund_amount", "support_number", "model", "type", "image", "start_time",
            "end_time", "verify_status", "verify_reason", "status", "create_time",
            "update_time", "description",
            "overplus_time", "progress"
    );

    private final CacheUpdateInfo mUserSongInfo = new CacheUpdateInfo(
            "title", "artist", "artist_id", "is_down", "is_charge", "img_url"
    );

    /**
     * Set on every suggested song. Its user is tagged with mSongUserInfo, so the two instances
     * work as a pair.
     */
    private final CacheUpdateInfo mSongInfo = new CacheUpdateInfo(
            "title", "artist_id", "is_down", "is_charge", "img_url",
            "artist_info"
    );
    private final CacheUpdateInfo mSongUserInfo = new CacheUpdateInfo(
            "un", "artist_id", "avatar_url"
    );
    /**
     * Set on every suggested album, paired with mAlbumUserInfo for the album's artist_info.
     */
    private final CacheUpdateInfo mAlbumInfo = new CacheUpdateInfo(
            "artist_id", "song_num", "title",
            "add_time", "publish_time", "update_time",
            "img_url", "artist_info"
    );
    private final CacheUpdateInfo mAlbumUserInfo = new CacheUpdateInfo(
            "artist_id",  "un", "avatar_url"
    );
    /**
     * Set on every suggested songlist. No nested objects are tagged for songlists.
     */
    private final CacheUpdateInfo mSonglistInfo = new CacheUpdateInfo(
            "img_url", "title", "id", "uri", "song_list"
    );


    @Override
    protected void dispatchCacheable(Recommend recommend) {
        // updateData never passes null, but this guard keeps direct callers from failing. The five
        // sections are independent, so their order only affects the order in which update is
        // called.
        if (recommend == null){
            return;
        }
        updateAlbums(recommend);
        updateSongs(recommend);
        updateDynamic(recommend);
        updateSonglist(recommend);
        updateCrowd(recommend);
    }

    private void updateDynamic(Recommend recommend){
        List<DynamicInfo> dynamicList = recommend.getSuggest_dynamic();
        if (dynamicList == null || dynamicList.isEmpty()){
            return;
        }
        // Collects every dynamic, including ones without a user, so the rebuilt list keeps the
        // original length and order.
        List<DynamicInfo> infos = new ArrayList<>();
        for (DynamicInfo dynamic : dynamicList){
            User user_info = dynamic.getUser_info();
            if (user_info != null){
                // A new info is built for each user instead of one shared field. So no two users
                // in this list share a tag object.
                CacheUpdateInfo cacheUpdateInfo = new CacheUpdateInfo(Filters.DYNAMIC_USER);
                user_info.setUpdateInfo(cacheUpdateInfo);
                dynamic.setUser_info(update(user_info));
            }
            infos.add(dynamic);
        }
        recommend.setSuggest_dynamic(infos);
    }

    private void updateSongs(Recommend recommend){
        // Tagging happens in the hook. The helper's update call then does the rest, and its
        // returned list replaces suggest_songs.
        ListUpdateHelper<Song> helper = new ListUpdateHelper<Song>() {
            @Override
            protected void dispatchUpdateInfo(Song song) {
                song.setUpdateInfo(mSongInfo);
                // A song's artist is tagged with a smaller info than the song itself. For example,
                // a song with an artist gets mSongInfo on the song and mSongUserInfo on the artist
                // before the helper runs.
                User user = song.getArtist_info();
                if (user != null){
                    user.setUpdateInfo(mSongUserInfo);
                }
            }
        };
        List<Song> list = helper.update(recommend.getSuggest_songs());
        recommend.setSuggest_songs(list);
    }

    private void updateAlbums(Recommend recommend){
        // Mirrors updateSongs: the album and its artist_info each get their own info, and the
        // helper's result replaces suggest_albums.
        ListUpdateHelper<Album> helper = new ListUpdateHelper<Album>() {
            @Override
            protected void dispatchUpdateInfo(Album album) {
                album.setUpdateInfo(mAlbumInfo);
                User user = album.getArtist_info();
                if (user != null){
                    user.setUpdateInfo(mAlbumUserInfo);
                }
            }
        };
        List<Album> list = helper.update(recommend.getSuggest_albums());
        recommend.setSuggest_albums(list);
    }

    private void updateRank(Rank rank) {
        Rank.RankDesc desc = rank.getDesc();
        if (desc == null || !"indie".equals(desc.getType())) {
            return;
        }
        List<Song> song_list = rank.getSong_list();
        if (song_list == null || song_list.isEmpty()) {
            return;
        }
        List<Song> songs = new ArrayList<>();
        for (Song song : song_list) {
            song.setUpdateInfo(mRecommendRankSongInfo);
            User artist_info = song.getArtist_info();
            if (artist_info != null) {
                artist_info.setUpdateInfo(mRecommendRankSongUserInfo);
            }
            songs.add(update(song));
        }
        rank.setSong_list(songs);
    }

    private void updateSonglist(Recommend recommend){
        ListUpdateHelper<SongList> helper = new ListUpdateHelper<SongList>(){

            @Override
            protected void dispatchUpdateInfo(SongList songList) {
                songList.setUpdateInfo(mSonglistInfo);
            }
        };
        List<SongList> list = helper.update(recommend.getSuggest_songlist());
        recommend.setSuggest_songlist(list);
    }

    private void updateCrowd(Recommend recommend) {
        // Crowd projects are tagged with the wide mCrowdInfo. The helper's returned list is
        // written back as suggest_crowd.
        ListUpdateHelper<CrowdProject> helper = new ListUpdateHelper<CrowdProject>() {

            @Override
            protected void dispatchUpdateInfo(CrowdProject o) {
                o.setUpdateInfo(mCrowdInfo);
            }
        };

        List<CrowdProject> list = helper.update(recommend.getSuggest_crowd());
        recommend.setSuggest_crowd(list);
    }
}
