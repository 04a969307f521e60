/*
 * Splash-screen view model whose Parcelable methods write nothing, so it carries no state through
 * a parcel.
 */
package com.ralnozo.musician.module.splash.vm;

import android.os.Parcel;

import com.ralnozo.musician.viewmodel.BaseViewModel;

public class SplashViewModel extends BaseViewModel {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
