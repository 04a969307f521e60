/*
 * Declares the Retrofit endpoints for the home screen and app start-up: recommendation previews,
 * three paged recommendation lists, artist recommendations, system config, update checks and a
 * start-up report. getRecommend and getNewRecommend read app/suggest/preview and
 * app/suggest/v2/preview into different result types. getRecommendDailyList, getTopicList and
 * getArtistTopicList share the PagingModel<RecommendDaily> result shape and int page/size paging,
 * so getTopicList(1, 10) requests app/suggest/topiclist?page=1&size=10.
 */
package com.ralnozo.musician.net.apiservice;

import com.ralnozo.musician.bean.ApiResponse;
import com.ralnozo.musician.bean.PagingModel;
import com.ralnozo.musician.bean.SysConfig;
import com.ralnozo.musician.bean.genre.Genre;
import com.ralnozo.musician.bean.home.NewRecommend;
import com.ralnozo.musician.bean.home.Recommend;
import com.ralnozo.musician.bean.home.RecommendDaily;
import com.ralnozo.musician.bean.infos.UpdateAction;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * getUpdate is the only call here that sets a request header: from is sent as an HTTP header named
 * from, while patch_code is a query parameter that is dropped when null. getDeviceStart is a
 * form-encoded POST whose argument names differ from the wire names, so macAdress is sent as muid,
 * verionCode as version and clientIp as client_ip. Null arguments are omitted from the body.
 */
public interface HomeApiService {

    /**
     * 获取推荐页面推荐歌曲
     * @return 推荐歌曲
     */
    @GET("app/suggest/preview")
    Observable<ApiResponse<Recommend>> getRecommend();

    /**
     * 获取新的推荐页面数据
     * @return 推荐歌曲
     */
    @GET("app/suggest/v2/preview")
    Observable<ApiResponse<NewRecommend>> getNewRecommend();

    /**
     * 获取推荐页面每日推荐歌单列表
     * @return 推荐歌单列表
     */
    @GET("app/suggest/dailylist")
    Observable<ApiResponse<PagingModel<RecommendDaily>>> getRecommendDailyList(@Query("page") int page,
                                                                                    @Query("size") int size);

    /**
     * 获取推荐页面热门话题列表
     * @return 推荐歌单列表
     */
    @GET("app/suggest/topiclist")
    Observable<ApiResponse<PagingModel<RecommendDaily>>> getTopicList(@Query("page") int page,
                                                                           @Query("size") int size);

    /**
     * 获取推荐页面歌手话题列表
     * @return 推荐歌单列表
     */
    @GET("app/suggest/artisttopiclist")
    Observable<ApiResponse<PagingModel<RecommendDaily>>> getArtistTopicList(@Query("page") int page,
                                                                                 @Query("size") int size);

    /**
     * 获取推荐页面歌手推荐
     * @return 歌手推荐列表
     */
    @GET("app/suggest/artist")
    Observable<ApiResponse<Genre>> getGenre();

    /**
     * 获取系统配置
     * @return 系统配置
     */
    @GET("app/sysconfig")
    Observable<ApiResponse<SysConfig>> getSysConfig();

    /**
     * 获取升级动作
     * @return 升级动作
     */
    @GET("app/config")
    Observable<ApiResponse<UpdateAction>> getUpdate(@Header("from") String from,
                                                    @Query("patch_code") String patchCode);

    /**
     * 通知服务端app启动
     */
    @FormUrlEncoded
    @POST("app/extension/devicestart")
    Observable<ApiResponse<Object>> getDeviceStart(@Field("muid") String macAdress,
                                                   @Field("version") String verionCode,
                                                   @Field("brand") String brand,
                                                   @Field("networkstate") String networkstate,
                                                   @Field("model") String model,
                                                   @Field("client_ip") String clientIp);
}
