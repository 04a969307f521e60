/*
 * Stateless concrete view model whose Parcelable support writes nothing and recreates through an
 * empty constructor, so an unparceled instance starts with default state, including PAGE_NORMAL,
 * and no manager.
 */
package com.ralnozo.musician.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class DefaultViewModel extends BaseViewModel {

    public static final Parcelable.Creator<DefaultViewModel> CREATOR = new Parcelable.Creator<DefaultViewModel>() {
        @Override
        public DefaultViewModel createFromParcel(Parcel source) {
            return new DefaultViewModel(source);
        }

        @Override
        public DefaultViewModel[] newArray(int size) {
            return new DefaultViewModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public DefaultViewModel() {
    }

    protected DefaultViewModel(Parcel in) {
    }
}
