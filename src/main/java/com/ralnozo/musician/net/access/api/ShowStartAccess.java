/*
 * Exposes the ShowStartApiService calls from ApiFactory as Observables. Each one is only passed
 * through RetrofitCompose.baseApi with the class of its result, so no cache update stage is added,
 * and every argument reaches the service unchanged as a string.
 */
package com.ralnozo.musician.net.access.api;

import com.ralnozo.musician.bean.showstart.City;
import com.ralnozo.musician.bean.showstart.ShowCity;
import com.ralnozo.musician.bean.showstart.ShowHosterDetail;
import com.ralnozo.musician.bean.showstart.ShowList;
import com.ralnozo.musician.bean.showstart.ShowPlaceDetail;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.net.ApiFactory;
import com.ralnozo.musician.net.access.RetrofitCompose;

import rx.Observable;

public class ShowStartAccess {
    /**
     * 获取show详情
     *
     * @param showstart_id
     * @param newest
     * @return
     */
    public static Observable<ShowStartInfo> getShowDetail(String showstart_id, String newest) {
        return ApiFactory.getInstance().getShowStartApiService().getShowDetail(showstart_id, newest)
                .compose(RetrofitCompose.baseApi(ShowStartInfo.class));
    }

    /**
     * 获取show列表
     *
     * @param page
     * @param size
     * @param city_code
     * @param start_time
     * @param end_time
     * @return
     */
    public static Observable<ShowList> getShowList(String page, String size, String city_code, String start_time, String end_time) {
        // The page, size, city and time values go to the service as given, and the hoster and
        // place list calls below emit the same ShowList type.
        return ApiFactory.getInstance().getShowStartApiService().getShowList(page, size, city_code, start_time, end_time)
                .compose(RetrofitCompose.baseApi(ShowList.class));
    }

    /**
     * 通过经度纬度获取城市列表
     *
     * @param lng
     * @param lat
     * @return
     */
    public static Observable<ShowCity> getShowCity(String lng, String lat) {
        // getShowCity and requestLocationCity send the same lng/lat pair but map the reply to
        // ShowCity and City respectively.
        return ApiFactory.getInstance().getShowStartApiService().getShowCity(lng, lat)
                .compose(RetrofitCompose.baseApi(ShowCity.class));
    }

    /**
     * 获取主办方详情
     *
     * @param hosterId
     * @return
     */
    public static Observable<ShowHosterDetail> getShowHosterDetail(String hosterId) {
        return ApiFactory.getInstance().getShowStartApiService().getShowHosterDetail(hosterId)
                .compose(RetrofitCompose.baseApi(ShowHosterDetail.class));
    }

    /**
     * 获取主办方演出列表
     *
     * @param hosterId
     * @param page
     * @param size
     * @return
     */
    public static Observable<ShowList> getHosterShowList(String hosterId, String page, String size) {
        // Reuses ShowList, so all three show-list calls in this class emit the same type.
        return ApiFactory.getInstance().getShowStartApiService().getHosterShowList(hosterId, page, size)
                .compose(RetrofitCompose.baseApi(ShowList.class));
    }

    /**
     * 获取场地详情
     *
     * @param siteId
     * @return
     */
    public static Observable<ShowPlaceDetail> getShowPlaceDetail(String siteId) {
        return ApiFactory.getInstance().getShowStartApiService().getShowPlaceDetail(siteId)
                .compose(RetrofitCompose.baseApi(ShowPlaceDetail.class));
    }

    /**
     * 获取场地演出列表
     *
     * @param siteId
     * @param page
     * @param size
     * @return
     */
    public static Observable<ShowList> getPlaceShowList(String siteId, String page, String size) {
        return ApiFactory.getInstance().getShowStartApiService().getPlaceShowList(siteId, page, size)
                .compose(RetrofitCompose.baseApi(ShowList.class));
    }

    /**
     * 通过坐标获取城市信息
     *
     * @param lng  经度
     * @param lat  纬度
     * @return
     */
    public static Observable<City> requestLocationCity(String lng, String lat) {
        // Same coordinates as getShowCity, but baseApi is given City.class, so a single City is
        // emitted.
        return ApiFactory.getInstance().getShowStartApiService().requestLocationCity(lng, lat)
                .compose(RetrofitCompose.baseApi(City.class));
    }
}
