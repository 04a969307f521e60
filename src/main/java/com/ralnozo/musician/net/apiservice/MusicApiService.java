package com.ralnozo.musician.net.apiservice;

import com.ralnozo.musician.bean.ApiResponse;
import com.ralnozo.musician.bean.PagingModel;
import com.ralnozo.musician.bean.Reward;
import com.ralnozo.musician.bean.Search;
import com.ralnozo.musician.bean.TagSonglistListPagingModel;
import com.ralnozo.musician.bean.home.Rank;
import com.ralnozo.musician.bean.home.SongList;
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.user.User;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Page and size are Strings here, so Retrofit sends them as given and leaves out any that are
 * null. For example, page "2" with size "20" becomes page=2&size=20. Because almost every argument
 * is a String, the compiler cannot catch a swap. getArtistList takes genre first, then page and
 * size, and getTagSonglistList takes tag_id last. Query keys appear in the URL in parameter order.
 * Accepted type values are listed on getRank and search; the client passes any other value through
 * unchanged. Every path is relative to the base URL path.
 */
public interface MusicApiService {

    /**
     * 获取排行榜.
     * @param type 排行榜种类, song-歌曲榜, album-专辑榜
     * @param genre 排行榜筛选分类
     * @return 排行榜
     */
    @GET("app/rank/toprank")
    Observable<ApiResponse<Rank>> getRank(@Query("type") String type, @Query("genre") String genre);

    /**
     * 获取歌手列表
     * @param page 分页索引
     * @param size 一页展示数据条数
     * @param genre 歌手分类
     * @return 歌手列表
     */
    @GET("app/indie/artistlist")
    Observable<ApiResponse<PagingModel<User>>> getArtistList(@Query("genre") String genre, @Query("page") String page,
                                                                  @Query("size") String size);

    /**
     * 获取歌曲详情
     *
     * @param songId 歌曲id
     * @return 歌曲详情
     */
    @GET("app/song/info")
    Observable<ApiResponse<Song>> getSong(@Query("song_id") String songId);

    /**
     * 获取专辑信息
     * @param albumId 专辑id
     * @return 专辑信息
     */
    @GET("app/album/info")
    Observable<ApiResponse<Album>> getAlbum(@Query("album_id") String albumId);

    /**
     * 获取搜索结果
     * @param key 搜索关键字
     * @param type 类型，single-单曲,album-专辑,songlist-歌单,artist-歌手
     * @param page 分页索引
     * @param size 单页数据大小
     * @return 搜索结果
     */
    @GET("app/search")
    Observable<ApiResponse<Search>> search(@Query("key") String key, @Query("type") String type,
                                                @Query("page") String page, @Query("size") String size);

    /**
     * 获取歌单列表
     * @param page 索引
     * @param size 单页数据量
     * @return 歌单列表
     */
    @GET("app/songlist/list")
    Observable<ApiResponse<PagingModel<SongList>>> getSonglistList(@Query("page") String page,
                                                                                        @Query("size") String size);

    /**
     * 获取标签歌单列表
     * @param page 索引
     * @param size 单页数据量
     * @param tagId 标签id
     * @return 标签歌单列表
     */
    @GET("app/songlist/taglist")
    Observable<ApiResponse<TagSonglistListPagingModel<SongList>>> getTagSonglistList(@Query("page") String page,
                                                                                     @Query("size") String size,
                                                                                     @Query("tag_id") String tagId);

    /**
     * 获取歌单详情
     * @param songlistId 歌单id
     * @return 歌单详情
     */
    @GET("app/songlist/info")
    Observable<ApiResponse<SongList>> getSongList(@Query("songlist_id") String songlistId);

    /**
     * 获取歌曲排行榜
     * @return 歌曲排行榜
     */
    @GET("app/rank/songrank")
    Observable<ApiResponse<List<Song>>> getSongRankList();

    /**
     * 获取专辑排行榜
     * @return 专辑排行榜
     */
    @GET("app/rank/albumrank")
    Observable<ApiResponse<List<Album>>> getAlbumRankList();

    /**
     * 获取打赏歌曲详情
     * @param songId 歌曲id
     * @return 打赏详情
     */
    @GET("app/reward/song_detail")
    Observable<ApiResponse<Reward>> getSongRewardDetail(@Query("song_id") String songId);

}
