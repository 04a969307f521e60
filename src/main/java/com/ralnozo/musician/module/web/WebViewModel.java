/*
 * Page-state holder bound by activity_web. setPageState and the PAGE_ constants are inherited from
 * BaseViewModel. There are no fields here, so writeToParcel writes nothing.
 */
package com.ralnozo.musician.module.web;

import android.os.Parcel;

import com.ralnozo.musician.viewmodel.BaseViewModel;

/**
 * 网页页面的状态 (正常 / 无网络 / 参数错误), 由 activity_web 绑定
 */
public class WebViewModel extends BaseViewModel {

    public WebViewModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
