/*
 * Exposes the home API service as static calls returning Observables, each composed with
 * RetrofitCompose.baseApi. Recommendations get a RecommendUpdate step. The genre call gets an
 * inline UpdateCompose that refreshes the User objects in each suggested-artist group through one
 * shared helper. The remaining calls apply baseApi only. getUpdate supplies its two arguments
 * itself from a fixed literal and AppUtils.getPatchVersion().
 */
package com.ralnozo.musician.net.access.api;

import com.ralnozo.musician.bean.PagingModel;
import com.ralnozo.musician.bean.SysConfig;
import com.ralnozo.musician.bean.genre.Genre;
import com.ralnozo.musician.bean.genre.GenreArtist;
import com.ralnozo.musician.bean.home.NewRecommend;
import com.ralnozo.musician.bean.home.Recommend;
import com.ralnozo.musician.bean.home.RecommendDaily;
import com.ralnozo.musician.bean.infos.UpdateAction;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.net.ApiFactory;
import com.ralnozo.musician.net.access.RetrofitCompose;
import com.ralnozo.musician.net.access.compose.UpdateCompose;
import com.ralnozo.musician.net.access.compose.update.RecommendUpdate;
import com.ralnozo.musician.net.access.compose.update.helper.UserUpdateHelper;
import com.ralnozo.musician.net.access.filter.Filters;
import com.ralnozo.musician.net.access.filter.ListUpdateHelper;
import com.ralnozo.musician.parcelcache.bean.CacheUpdateInfo;
import com.ralnozo.musician.util.AppUtils;

import java.util.List;

import rx.Observable;

public class HomeAccess {
    public static Observable<Recommend> getRecommend(){
        return ApiFactory.getInstance()
                .getHomeApiService()
                .getRecommend()
                .compose(RetrofitCompose.baseApi(Recommend.class))
                .compose(new RecommendUpdate());
    }
    public static Observable<NewRecommend> getNewRecommend() {
        return ApiFactory.getInstance()
                .getHomeApiService()
                .getNewRecommend()
                .compose(RetrofitCompose.baseApi(NewRecommend.class));
    }
    /**
     * One UserUpdateHelper built from Filters.GENRE_USER, and one ListUpdateHelper that forwards
     * each target to it, are shared by every suggested-artist group in the response.
     */
    public static Observable<Genre> getGenre(){
        return ApiFactory.getInstance()
                .getHomeApiService()
                .getGenre()
                .compose(RetrofitCompose.baseApi(Genre.class))
                .compose(new UpdateCompose<Genre>() {
                    @Override
                    protected void dispatchCacheable(Genre data) {
                        super.dispatchCacheable(data);
                        List<GenreArtist> suggest_artist = data.getSuggest_artist();
                        // A null or empty suggest list means neither helper is built.
                        if (suggest_artist != null && !suggest_artist.isEmpty()){
                            // Declared final so the anonymous ListUpdateHelper below can capture
                            // it.
                            final UserUpdateHelper userUpdateHelper = new UserUpdateHelper(new CacheUpdateInfo(Filters.GENRE_USER));
                            ListUpdateHelper<User> updateHelper = new ListUpdateHelper<User>() {
                                @Override
                                protected void dispatchUpdateInfo(User target) {
                                    userUpdateHelper.dispatch(target);
                                }
                            };
                            // Each group's artist list is replaced by the list that update
                            // returns. Groups whose list is null or empty keep it unchanged.
                            for (GenreArtist item : suggest_artist){
                                List<User> artist_list = item.getArtist_list();
                                if (artist_list != null && !artist_list.isEmpty()){
                                    item.setArtist_list(updateHelper.update(artist_list));
                                }
                            }
                        }
                    }
                });
    }

    /**
     * The first argument is the fixed literal "1", and the second is read from AppUtils on every
     * call.
     */
    public static Observable<UpdateAction> getUpdate(){
        return ApiFactory.getInstance()
                .getHomeApiService()
                .getUpdate("1", AppUtils.getPatchVersion())
                .compose(RetrofitCompose.baseApi(UpdateAction.class));
    }
    public static Observable<SysConfig> getSysConfig() {
        return ApiFactory.getInstance().getHomeApiService()
                .getSysConfig()
                .compose(RetrofitCompose.baseApi(SysConfig.class));
    }
    /**
     * The six strings go to the service in parameter order, and the result type is Object, so no
     * typed body comes back.
     */
    public static Observable<Object> getDeviceStart(String muid, String version, String brand, String networkstate, String model, String client_ip) {
        return ApiFactory.getInstance().getHomeApiService()
                .getDeviceStart(muid, version, brand, networkstate, model, client_ip)
                .compose(RetrofitCompose.<Object>baseApi());
    }

    /**
     * This call, getArtistTopicList and getTopicList all return PagingModel<RecommendDaily> with
     * no update step. They differ only in the service method they call with page and size.
     */
    public static Observable<PagingModel<RecommendDaily>> getRecommendDailyList (int page, int size) {
        return ApiFactory.getInstance().getHomeApiService()
                .getRecommendDailyList(page, size)
                .compose(RetrofitCompose.<PagingModel<RecommendDaily>>baseApi());
    }
    public static Observable<PagingModel<RecommendDaily>> getArtistTopicList (int page, int size) {
        return ApiFactory.getInstance().getHomeApiService()
                .getArtistTopicList(page, size)
                .compose(RetrofitCompose.<PagingModel<RecommendDaily>>baseApi());
    }
    public static Observable<PagingModel<RecommendDaily>> getTopicList (int page, int size) {
        return ApiFactory.getInstance().getHomeApiService()
                .getTopicList(page, size)
                .compose(RetrofitCompose.<PagingModel<RecommendDaily>>baseApi());
    }
}
