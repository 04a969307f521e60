/*
 * Fetches the system configuration from HomeAccess on request and caches the last result for
 * callers that read the cookie settings or the guide flag. Until getSysConfig has delivered a
 * value, the getters return defaults.
 */
package com.ralnozo.musician.module.sys.vm;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.bean.SysConfig;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.HomeAccess;
import com.ralnozo.musician.viewmodel.BaseViewModel;

import java.util.List;

public class SysConfigViewModel extends BaseViewModel {

    private SysConfig mSysConfig;

    public SysConfigViewModel() {
    }

    /**
     * Returns null, not an empty list, while nothing has been fetched.
     */
    public List<SysConfig.CookieConfigBean> getCookies() {
        return mSysConfig != null ? mSysConfig.getCookie_config() : null;
    }

    /**
     * Defaults to true until the first fetch has completed.
     */
    public boolean isShowTpassGuide() {
        return mSysConfig != null ? mSysConfig.isShowTpassGuide() : true;
    }

    /**
     * The request is asynchronous: the cache changes only in onNext, and an error leaves any
     * earlier value in place.
     */
    public void getSysConfig() {
        HomeAccess.getSysConfig().subscribe(new ApiSubscribe<SysConfig>() {

            @Override
            public void onNext(SysConfig sysConfig) {
                super.onNext(sysConfig);
                mSysConfig = sysConfig;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected SysConfigViewModel(Parcel in) {
    }

    /**
     * Nothing is written to or read from the parcel, so a recreated instance starts without the
     * cached configuration.
     */
    public static final Parcelable.Creator<SysConfigViewModel> CREATOR = new Parcelable.Creator<SysConfigViewModel>() {
        @Override
        public SysConfigViewModel createFromParcel(Parcel source) {
            return new SysConfigViewModel(source);
        }

        @Override
        public SysConfigViewModel[] newArray(int size) {
            return new SysConfigViewModel[size];
        }
    };
}
