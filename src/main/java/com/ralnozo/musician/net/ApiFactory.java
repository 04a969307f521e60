/*
 * Lazily creates one shared holder of Retrofit service proxies. The constructor builds seven
 * services once from RetrofitFactory's shared Retrofit, and their getters always return those same
 * instances. The download service is the exception: each call to its getter builds a new proxy
 * from the separate download Retrofit.
 */
package com.ralnozo.musician.net;

import com.ralnozo.musician.net.apiservice.CrowdApiService;
import com.ralnozo.musician.net.apiservice.DownloadApiService;
import com.ralnozo.musician.net.apiservice.DynamicApiService;
import com.ralnozo.musician.net.apiservice.HomeApiService;
import com.ralnozo.musician.net.apiservice.MusicApiService;
import com.ralnozo.musician.net.apiservice.RewardApiService;
import com.ralnozo.musician.net.apiservice.ShowStartApiService;
import com.ralnozo.musician.net.apiservice.UserApiService;
import com.ralnozo.musician.net.core.RetrofitFactory;

/**
 * Desc    : 单例
 */

public class ApiFactory {

    private static ApiFactory instance;
    private final UserApiService userApiService;
    private final HomeApiService mHomeApiService;
    private final DynamicApiService mDynamicApiService;
    private final MusicApiService mMusicApiService;
    private final RewardApiService mRewardApiService;
    private final ShowStartApiService mShowStartApiService;
    private final CrowdApiService mCrowdApiService;

    /**
     * Synchronized, so that callers racing on the first call still get a single instance.
     */
    public static synchronized ApiFactory getInstance() {
        if (instance == null) {
            instance = new ApiFactory();
        }
        return instance;
    }

    /**
     * Creates each service from the same Retrofit as RetrofitFactory returns it, so they share its
     * configuration.
     */
    private ApiFactory() {
        //初始化服务
        userApiService = RetrofitFactory.getInstance().getRetrofit().create(UserApiService.class);
        mHomeApiService = RetrofitFactory.getInstance().getRetrofit().create(HomeApiService.class);
        mDynamicApiService = RetrofitFactory.getInstance().getRetrofit().create(DynamicApiService.class);
        mMusicApiService = RetrofitFactory.getInstance().getRetrofit().create(MusicApiService.class);
        mRewardApiService = RetrofitFactory.getInstance().getRetrofit().create(RewardApiService.class);
        mShowStartApiService = RetrofitFactory.getInstance().getRetrofit().create(ShowStartApiService.class);
        mCrowdApiService = RetrofitFactory.getInstance().getRetrofit().create(CrowdApiService.class);
    }

    public UserApiService getUserApiService() {
        return userApiService;
    }

    public HomeApiService getHomeApiService() {
        return mHomeApiService;
    }

    public DynamicApiService getDynamicApiService() {
        return mDynamicApiService;
    }

    public MusicApiService getMusicApiService() {
        return mMusicApiService;
    }

    public RewardApiService getRewardApiService() {
        return mRewardApiService;
    }

    /**
     * Not cached: each call creates a fresh proxy from the download Retrofit rather than the
     * shared one.
     */
    public DownloadApiService getDownloadApiService() {
        return RetrofitFactory.getInstance().getDownloadRetrofit().create(DownloadApiService.class);
    }

    public ShowStartApiService getShowStartApiService() {
        return mShowStartApiService;
    }

    public CrowdApiService getCrowdApiService() {
        return mCrowdApiService;
    }
}
