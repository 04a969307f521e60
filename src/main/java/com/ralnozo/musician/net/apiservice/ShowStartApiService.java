package com.ralnozo.musician.net.apiservice;

import com.ralnozo.musician.bean.ApiResponse;
import com.ralnozo.musician.bean.showstart.City;
import com.ralnozo.musician.bean.showstart.ShowCity;
import com.ralnozo.musician.bean.showstart.ShowHosterDetail;
import com.ralnozo.musician.bean.showstart.ShowList;
import com.ralnozo.musician.bean.showstart.ShowPlaceDetail;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * All arguments are Strings, so a null one is left out of the URL, and swapping two arguments
 * still compiles. Argument order differs between calls. getShowList takes page and size first,
 * while getHosterShowList and getPlaceShowList take the hoster or site id first. Coordinates go as
 * lng then lat, so longitude is the first argument in both requestLocationCity and getShowCity.
 * getShowDetail sends showId as showstart_id and latest under the key newest. Dates pass through
 * as text with no format check here. Paths are relative to the base URL path.
 */
public interface ShowStartApiService {

    /**
     * 根据经纬度获取城市信息
     *
     * @param longitude 经度
     * @param latitude  纬度
     * @return 城市信息
     */
    @GET("app/showstart/geocoder")
    Observable<ApiResponse<City>> requestLocationCity(@Query("lng") String longitude,
                                                      @Query("lat") String latitude);

    /**
     * 获取秀场信息
     *
     * @param page       .
     * @param size       .
     * @param cityCode   城市id
     * @param startTime  开始日期
     * @param endTime    结束日期
     * @return 秀场信息
     */
    @GET("app/showstart/list")
    Observable<ApiResponse<ShowList>> getShowList(@Query("page") String page,
                                                       @Query("size") String size,
                                                       @Query("city_code") String cityCode,
                                                       @Query("start_time") String startTime,
                                                       @Query("end_time") String endTime);


    /**
     * 获取城市信息
     *
     * @param longitude 经度
     * @param latitude  纬度
     * @return 城市信息
     */
    @GET("app/showstart/citylist")
    Observable<ApiResponse<ShowCity>> getShowCity(@Query("lng") String longitude,
                                                  @Query("lat") String latitude);

    /**
     * 获取展示信息
     *
     * @param showId .
     * @param latest .
     * @return 展示信息
     */
    @GET("app/showstart/detail")
    Observable<ApiResponse<ShowStartInfo>> getShowDetail(@Query("showstart_id") String showId,
                                                         @Query("newest") String latest);

    /**
     * 获取展示场地的信息
     *
     * @param siteId .
     * @return 展示信息
     */
    @GET("app/showstart/site")
    Observable<ApiResponse<ShowPlaceDetail>> getShowPlaceDetail(@Query("site_id") String siteId);

    /**
     * 获取展示主办方的信息
     *
     * @param hosterId .
     * @return 展示信息
     */
    @GET("app/showstart/hoster")
    Observable<ApiResponse<ShowHosterDetail>> getShowHosterDetail(@Query("hoster_id") String hosterId);

    /**
     * 获取针对主办方的秀场信息
     *
     * @param page      .
     * @param size      .
     * @param hosterId  所属主办方
     * @return 展示信息
     */
    @GET("app/showstart/hostershowlist")
    Observable<ApiResponse<ShowList>> getHosterShowList(@Query("hoster_id") String hosterId,
                                                             @Query("page") String page,
                                                             @Query("size") String size);

    /**
     * 获取针对指定展示场地的秀场信息
     *
     * @param page   .
     * @param size   .
     * @param siteId 所属展示场地
     * @return 展示信息
     */
    @GET("app/showstart/siteshowlist")
    Observable<ApiResponse<ShowList>> getPlaceShowList(@Query("site_id") String siteId,
                                                            @Query("page") String page,
                                                            @Query("size") String size);
}
