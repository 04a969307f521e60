/*
 * Declares the Retrofit endpoints for a musician's wallet: withdrawal rules, income and reward
 * records, withdrawal history, and reward rankings by song and by fan. Income and reward records
 * page by size plus the id and time of the last row already shown, all as Strings. Withdrawal
 * history and the fan ranking page by int page and size, and the song ranking takes only a size.
 */
package com.ralnozo.musician.net.apiservice;

import com.ralnozo.musician.bean.ApiResponse;
import com.ralnozo.musician.bean.ExtraPagingModel;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.reward.ListHeaderDesc;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.bean.wallet.InComeDetail;
import com.ralnozo.musician.bean.wallet.WithDrawHistroy;
import com.ralnozo.musician.bean.wallet.WithDrawRule;
import com.ralnozo.musician.bean.wallet.WithRewardHistroy;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * A null lastId or lastTime is omitted from the query string, so getRewardDetail("20", null, null)
 * sends only size=20, the first-load form its own comment describes. Later pages pass the last
 * row's id and time. The ranking lists return ExtraPagingModel, whose first type parameter is
 * ListHeaderDesc for songs and Object for fans. The four wallet paths begin with '/' and resolve
 * from the base URL's host root, while the two ranking paths resolve relative to the base URL.
 */
public interface RewardApiService {

    /**
     * 获取钱包的提现规则
     *
     * @return r
     */
    @GET("/app/reward/wallet")
    Observable<ApiResponse<WithDrawRule>> getRewardRule();

    /**
     * 获取收益记录
     *
     * @param size     每页显示条数
     * @param lastId   最后一条数据id
     * @param lastTime 最后一条数据生成时间
     * @return r
     */
    @GET("/app/reward/incomelist")
    Observable<ApiResponse<InComeDetail>> getInComeDetail(@Query("size") String size,
                                                                @Query("last_id") String lastId,
                                                                @Query("last_time") String lastTime);

    /**
     * 获取打赏记录
     *
     * @param size 每页显示条数
     * @param lastId 最后一条数据id,首次加载不传,后续传
     * @param lastTime 最后一条数据生成时间,首次加载不传,后续传
     * @return 返回打赏记录
     */
    @GET("/app/reward/reward_list")
    Observable<ApiResponse<WithRewardHistroy>> getRewardDetail(@Query("size") String size,
                                                                @Query("last_reward_id") String lastId,
                                                                @Query("last_reward_time") String lastTime);

    /**
     * 歌手收益-提现记录
     *
     * @return 返回歌手收益-提现数据
     */
    @GET("/app/reward/withdrawlist")
    Observable<ApiResponse<WithDrawHistroy>> getWithDrawHistroy(@Query("page") int page,
                                                                    @Query("size") int size);

    /**
     * 歌曲排行
     *
     * @return 返回歌曲排行数据
     */
    @GET("app/reward/songs_ranking_list")
    Observable<ApiResponse<ExtraPagingModel<ListHeaderDesc, Song>>> getRewardSongsRankingList(@Query("size") int size);

    /**
     * 歌曲-粉丝榜
     *
     * @return 返回粉丝榜数据
     */
    @GET("app/reward/fans_ranking_list")
    Observable<ApiResponse<ExtraPagingModel<Object, User>>> getFansRankingList(@Query("song_id") String songId,
                                                                     @Query("page") int page,
                                                                     @Query("size") int size);

}
