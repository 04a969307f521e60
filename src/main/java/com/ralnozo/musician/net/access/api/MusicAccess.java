/*
 * Builds the music-side Observables for albums, search, artist lists, songs, rank lists, song
 * lists and reward detail. Each one starts from a call on ApiFactory's music service and pipes the
 * reply through RetrofitCompose.baseApi. All calls but getSongRewardDetail then add an update
 * stage. AlbumInfoUpdate and SearchUpdate are used as they are, while the others subclass
 * UpdateCompose and override either updateRootData, which returns a replacement root, or
 * dispatchCacheable, which calls super first and then swaps the root's list for the one
 * ListUpdateHelper.update returns. Per-item hooks attach CacheUpdateInfo objects, built from
 * Filters constants or inline field-name arrays, either directly or through SongUpdateHelper and
 * UserUpdateHelper. The two song-list list calls insert a flatMap ahead of the update stage to
 * unwrap the paging wrapper into a plain list.
 */
package com.ralnozo.musician.net.access.api;

import android.util.Log;

import com.ralnozo.musician.bean.PagingModel;
import com.ralnozo.musician.bean.Reward;
import com.ralnozo.musician.bean.Search;
import com.ralnozo.musician.bean.TagSonglistListPagingModel;
import com.ralnozo.musician.bean.home.Rank;
import com.ralnozo.musician.bean.home.SongList;
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.infos.SonglistTag;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.net.ApiFactory;
import com.ralnozo.musician.net.access.RetrofitCompose;
import com.ralnozo.musician.net.access.compose.UpdateCompose;
import com.ralnozo.musician.net.access.compose.update.AlbumInfoUpdate;
import com.ralnozo.musician.net.access.compose.update.SearchUpdate;
import com.ralnozo.musician.net.access.compose.update.helper.SongUpdateHelper;
import com.ralnozo.musician.net.access.compose.update.helper.UserUpdateHelper;
import com.ralnozo.musician.net.access.filter.FilterUtils;
import com.ralnozo.musician.net.access.filter.Filters;
import com.ralnozo.musician.net.access.filter.ListUpdateHelper;
import com.ralnozo.musician.parcelcache.bean.CacheUpdateInfo;
import com.ralnozo.musician.parcelcache.cache.CacheManager;
import com.ralnozo.musician.parcelcache.utils.CacheUtils;
import com.ralnozo.musician.parcelcache.utils.LogUtils;
import com.ralnozo.musician.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class MusicAccess {

    /**
     * Tag for the start and end log lines around the song-rank and indie-rank list updates;
     * getAlbum logs under its own tag instead.
     */
    private static final String TAG = "MusicAccess";

    /**
     * 获取专辑信息
     *
     * @param albumId albumId
     * @return Observable<Album>
     */
    public static Observable<Album> getAlbum(String albumId) {
        Log.d("TEST_CACHE", "getAlbum id = " + albumId);
        // baseApi receives Album.class here, while the generic calls below choose the type through
        // an explicit type argument; AlbumInfoUpdate then runs on the resulting Album stream.
        return ApiFactory.getInstance().getMusicApiService().getAlbum(albumId)
                .compose(RetrofitCompose.baseApi(Album.class))
                .compose(new AlbumInfoUpdate());
    }

    /**
     * 搜索
     *
     * @param key  key
     * @param type type
     * @param page page
     * @param size size
     * @return Observable<Search>
     */
    public static Observable<Search> search(String key, String type, String page, String size) {
        // SearchUpdate is a ready-made update stage, and key, type and paging values go to the
        // service unchanged as strings.
        return ApiFactory.getInstance().getMusicApiService().search(key, type, page, size)
                .compose(RetrofitCompose.baseApi())
                .compose(new SearchUpdate());
    }

    /**
     * 获取曲风下的歌手列表
     *
     * @param genreId genreId
     * @param page    page
     * @param size    size
     * @return Observable<PagingModel<User>>
     */
    public static Observable<PagingModel<User>> getArtistList(String genreId, String page, String size) {
        return ApiFactory.getInstance().getMusicApiService().getArtistList(genreId, page, size)
                .compose(RetrofitCompose.<PagingModel<User>>baseApi())
                .compose(new UpdateCompose<PagingModel<User>>() {
                    @Override
                    protected void dispatchCacheable(PagingModel<User> all) {
                        // The base dispatch runs before the early return, so a page with a null or
                        // empty list still gets it; only the per-user step is skipped.
                        super.dispatchCacheable(all);
                        final List<User> users = all.getList();
                        if (users == null || users.isEmpty()) {
                            return;
                        }
                        // One helper is built per page and shared by every user in the list, so
                        // all users get the same INDIE_ARTIST_LIST_USER update info.
                        final UserUpdateHelper helper = new UserUpdateHelper(new CacheUpdateInfo(Filters.INDIE_ARTIST_LIST_USER));
                        // The list that ListUpdateHelper.update returns replaces the page's list,
                        // and each user is passed to the shared helper through dispatchUpdateInfo.
                        all.setList(new ListUpdateHelper<User>() {
                            @Override
                            protected void dispatchUpdateInfo(User user) {
                                helper.dispatch(user);
                            }
                        }.update(users));
                    }
                });
    }

    /**
     * 获取歌曲详情
     *
     * @param songId songId
     * @return Observable<Song>
     */
    public static Observable<Song> getSong(final String songId) {
        // songId is final because the anonymous stage reads it to find the cached copy when the
        // reply carries no song.
        return ApiFactory.getInstance().getMusicApiService().getSong(songId)
                .compose(RetrofitCompose.baseApi(Song.class))
                .compose(new UpdateCompose<Song>() {
                    @Override
                    protected Song updateRootData(Song rootData) {
                        // A null song from the server marks the locally cached song with the same
                        // id with del_status "1".
                        if (rootData == null) {
                            LogUtils.log(1, "getSong", " songInfo = null");
                            // Any exception from the cache lookup, the cast or the setter is
                            // caught and printed, so it does not end the stream.
                            try {
                                Song cacheSong = (Song) CacheManager.getCache(CacheUtils.getCacheType(Song.class), songId);
                                cacheSong.setDel_status("1");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The helper update still runs when rootData is null; three separate
                        // CacheUpdateInfo objects cover the song, its user and its album.
                        return new SongUpdateHelper(
                                new CacheUpdateInfo(Filters.SONG_INFO_SONG),
                                new CacheUpdateInfo(Filters.SONG_INFO_SONG_USER),
                                new CacheUpdateInfo(Filters.SONG_INFO_SONG_ALBUM)).update(rootData);
                    }
                });
    }

    /**
     * 获取单曲列表（单曲排行榜）
     *
     * @return Observable<List<Song>>
     */
    public static Observable<List<Song>> getSongRank() {
        return ApiFactory.getInstance().getMusicApiService().getSongRankList()
                .compose(RetrofitCompose.<List<Song>>baseApi())
                .compose(new UpdateCompose<List<Song>>() {
                    @Override
                    protected List<Song> updateRootData(List<Song> rootData) {
                        com.ralnozo.musician.util.LogUtils.i(TAG, "开始更新 单曲列表对象");
                        // A fresh SongUpdateHelper with three new CacheUpdateInfo objects is
                        // created for each song, unlike the shared helpers used elsewhere in this
                        // class.
                        List<Song> songs = new ListUpdateHelper<Song>() {
                            @Override
                            protected void dispatchUpdateInfo(Song song) {
                                new SongUpdateHelper(new CacheUpdateInfo(Filters.SONG_RANK_SONG),
                                        new CacheUpdateInfo(Filters.SONG_RANK_SONG_USER),
                                        new CacheUpdateInfo(Filters.SONG_RANK_SONG_ALBUM)).dispatch(song);
                            }
                        }.update(rootData);
                        com.ralnozo.musician.util.LogUtils.i(TAG, "结束更新 单曲列表对象");
                        return songs;
                    }
                });
    }

    /**
     * 专辑列表（专辑排行榜）
     *
     * @return Observable<List<Album>>
     */
    public static Observable<List<Album>> getAlbumRank() {
        return ApiFactory.getInstance().getMusicApiService().getAlbumRankList()
                .compose(RetrofitCompose.<List<Album>>baseApi())
                .compose(new UpdateCompose<List<Album>>() {
                    @Override
                    protected List<Album> updateRootData(List<Album> rootData) {
                        // A new list is built so the result is never null: a null or empty reply
                        // yields an empty list.
                        List<Album> albums = new ArrayList<>();
                        if (rootData == null || rootData.isEmpty()) {
                            return albums;
                        }
                        // Both update infos are created once and shared by every album and every
                        // artist in the rank.
                        CacheUpdateInfo albumUpdateInfo = new CacheUpdateInfo(Filters.ALBUM_RANK);
                        CacheUpdateInfo userUpdateInfo = new CacheUpdateInfo(Filters.ALBUM_RANK_USER);
                        for (Album album : rootData) {
                            album.setUpdateInfo(albumUpdateInfo);
                            // Artist info is tagged only when present, so albums without one are
                            // still updated and kept.
                            if (album.getArtist_info() != null) {
                                album.getArtist_info().setUpdateInfo(userUpdateInfo);
                            }
                            // The object update() returns goes into the result, not the one
                            // passed in.
                            albums.add(update(album));
                        }
                        return albums;
                    }
                });
    }

    /**
     * 榜单
     *
     * @param type  type
     * @param genre genre
     * @return Observable<Rank>
     */
    public static Observable<Rank> getRank(String type, String genre) {
        return ApiFactory.getInstance().getMusicApiService().getRank(type, genre)
                .compose(RetrofitCompose.<Rank>baseApi())
                .compose(new UpdateCompose<Rank>() {
                    @Override
                    protected void dispatchCacheable(Rank all) {
                        // The base dispatch always runs; the song-list update below applies only
                        // to ranks whose desc type is "indie".
                        super.dispatchCacheable(all);
                        Rank.RankDesc rankDesc = all.getDesc();
                        // A missing desc or any type other than "indie" leaves the song list
                        // untouched.
                        if (rankDesc == null || !"indie".equals(rankDesc.getType())) {
                            return;
                        }
                        List<Song> songs = all.getSong_list();
                        if (songs == null || songs.isEmpty()) {
                            return;
                        }
                        com.ralnozo.musician.util.LogUtils.i(TAG, "开始更新 排行榜列表对象");
                        // As in getSongRank, each song gets its own helper, here built with the
                        // RANK_TOP_RANK filter constants.
                        all.setSong_list(new ListUpdateHelper<Song>() {
                            @Override
                            protected void dispatchUpdateInfo(Song song) {
                                new SongUpdateHelper(new CacheUpdateInfo(Filters.RANK_TOP_RANK_SONG),
                                        new CacheUpdateInfo(Filters.RANK_TOP_RANK_SONG_USER),
                                        new CacheUpdateInfo(Filters.RANK_TOP_RANK_SONG_ALBUM)).dispatch(song);
                            }
                        }.update(songs));
                        com.ralnozo.musician.util.LogUtils.i(TAG, "结束更新 排行榜列表对象");
                    }
                });
    }

    /**
     * 获取歌单详情
     *
     * @param songListId songListId
     * @return Observable<SongList>
     */
    public static Observable<SongList> getSongList(String songListId) {
        return ApiFactory.getInstance().getMusicApiService().getSongList(songListId)
                .compose(RetrofitCompose.<SongList>baseApi())
                .compose(new UpdateCompose<SongList>() {
                    @Override
                    protected SongList updateRootData(SongList rootData) {
                        SongList songList = rootData;
                        // The song list itself is tagged with inline field names rather than a
                        // Filters constant, and both song_list and songinfo_list are among them.
                        songList.setUpdateInfo(
                                new CacheUpdateInfo(new String[]{
                                        "comment_cnt",
                                        "img_url",
                                        "desc",
                                        "minorTitle",
                                        "title",
                                        "id",
                                        "uri",
                                        "share_url",
                                        "hot",
                                        "is_favorite",
                                        "song_list",
                                        "songinfo_list"}));

                        // Field names for each song; the user and album infos handed to the helper
                        // next use the same inline style.
                        CacheUpdateInfo songUpdateInfo = new CacheUpdateInfo(new String[]{
                                "song_id",
                                "title",
                                "artist_id",
                                "is_down",
                                "is_charge",
                                "img_url",
                                "share_url",
                                "link_list",
                                "is_favorite",
                                "comment_cnt",
                                "artist_info",
                                "pay_code"
                        });

                        // One helper is shared by all songs in this list, taking song fields
                        // first, then artist/user fields, then album id and title.
                        final SongUpdateHelper helper = new SongUpdateHelper(songUpdateInfo,
                                new CacheUpdateInfo(new String[]{
                                        "artist_id",
                                        "uid",
                                        "un",
                                        "avatar_url"}),
                                new CacheUpdateInfo(new String[]{
                                        "id",
                                        "title"}));

                        List<Song> songs = new ListUpdateHelper<Song>() {
                            @Override
                            protected void dispatchUpdateInfo(Song song) {
                                helper.dispatch(song);
                            }
                        }.update(rootData.getSonginfo_list());
                        // The updated songs replace songinfo_list before FilterUtils.updateCache
                        // runs, so the cache step works on them.
                        songList.setSonginfo_list(songs);
                        // The object that updateCache returns, not the original rootData, becomes
                        // the result.
                        songList = FilterUtils.updateCache(songList);
                        return songList;
                    }
                });
    }

    /**
     * 获取主页首页列表
     *
     * @param page page
     * @param size size
     * @return Observable<List<SongList>>
     */
    public static Observable<List<SongList>> getSonglistList(String page, String size) {
        return ApiFactory.getInstance().getMusicApiService().getSonglistList(page, size)
                .compose(RetrofitCompose.<PagingModel<SongList>>baseApi())
                .flatMap(new Func1<PagingModel<SongList>, Observable<List<SongList>>>() {
                    @Override
                    public Observable<List<SongList>> call(PagingModel<SongList> getSonglistListPagingModel) {
                        List<SongList> result = getSonglistListPagingModel.getList();
                        return Observable.just(result);
                    }
                })
                .compose(new UpdateCompose<List<SongList>>() {
                    @Override
                    protected List<SongList> updateRootData(List<SongList> rootData) {
                        // One CacheUpdateInfo is shared by every song list on the page.
                        final CacheUpdateInfo songListUpdateInfo = new CacheUpdateInfo(new String[]{"img_url",
                                "title",
                                "id",
                                "uri",
                                "share_url",
                                "song_list",
                                "is_favorite"});

                        // Here the per-item hook only attaches the info; no nested song or user
                        // update is done.
                        ListUpdateHelper<SongList> songListListUpdateHelper = new ListUpdateHelper<SongList>() {
                            @Override
                            protected void dispatchUpdateInfo(SongList songList) {
                                songList.setUpdateInfo(songListUpdateInfo);
                            }
                        };

                        return songListListUpdateHelper.update(rootData);
                    }
                });
    }

    /**
     * 获取歌单（标签）列表
     *
     * @param page  page
     * @param size  size
     * @param tagId tagId
     * @return Observable<List<SongList>>
     */
    public static Observable<List<SongList>> getTagSonglistList(final String page, final String size, final String tagId) {
        // page, size and tagId are final because the flatMap reads them; page must not be null,
        // since equals is called on it.
        return ApiFactory.getInstance().getMusicApiService().getTagSonglistList(page, size, tagId)
                .compose(RetrofitCompose.<TagSonglistListPagingModel<SongList>>baseApi())
                .flatMap(new Func1<TagSonglistListPagingModel<SongList>, Observable<List<SongList>>>() {
                    @Override
                    public Observable<List<SongList>> call(TagSonglistListPagingModel<SongList> songlistListPagingModel) {
                        List<SongList> result = songlistListPagingModel.getList();
                        // A null list becomes an empty one so the tag step below can index into
                        // it.
                        result = result == null ? new ArrayList<SongList>() : result;
                        // 第一页且无标签时，把标签列表挂在第一个歌单上
                        if (StringUtils.isEmpty(tagId) && page.equals("0")) {
                            // Example: page "0", an empty tagId and no song lists gives a one-item
                            // list holding a blank SongList that carries only the tag list.
                            if (result.size() == 0) {
                                SongList songList = new SongList();
                                result.add(songList);
                            }
                            List<SonglistTag> songlistTagList = songlistListPagingModel.getSonglist_tag_list();
                            result.get(0).setSonglist_tag_list(songlistTagList);
                        }
                        return Observable.just(result);
                    }
                })
                .compose(new UpdateCompose<List<SongList>>() {
                    @Override
                    protected List<SongList> updateRootData(List<SongList> rootData) {
                        // Uses the same field set and shared-info approach as getSonglistList, and
                        // a placeholder added above gets the info too.
                        final CacheUpdateInfo songListUpdateInfo = new CacheUpdateInfo(new String[]{
                                "img_url",
                                "title",
                                "id",
                                "uri",
                                "share_url",
                                "song_list",
                                "is_favorite"});

                        ListUpdateHelper<SongList> songListListUpdateHelper = new ListUpdateHelper<SongList>() {
                            @Override
                            protected void dispatchUpdateInfo(SongList songList) {
                                songList.setUpdateInfo(songListUpdateInfo);
                            }
                        };

                        return songListListUpdateHelper.update(rootData);
                    }
                });
    }

    /**
     * 获取歌曲打赏详情
     *
     * @return Observable<Reward>
     */
    public static Observable<Reward> getSongRewardDetail(String songId) {
        // No update stage is added: the Reward from baseApi is emitted as is.
        return ApiFactory.getInstance().getMusicApiService().getSongRewardDetail(songId)
                .compose(RetrofitCompose.<Reward>baseApi());
    }
}
