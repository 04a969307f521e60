/*
 * A view model for the ranking list that forwards rank requests to MusicAccess and implements
 * Parcelable without keeping any state of its own.
 */
package com.ralnozo.musician.module.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.bean.home.Rank;
import com.ralnozo.musician.net.access.api.MusicAccess;
import com.ralnozo.musician.viewmodel.BaseViewModel;

import rx.Observable;

/**
 * 排行榜
 */

public class RankViewModel extends BaseViewModel {

    /**
     * Returns the observable from MusicAccess as it is; no subscription or scheduling happens
     * here, so the caller subscribes and handles threading.
     */
    public Observable<Rank> requestRank(String order, String date) {
        return MusicAccess.getRank(order, date);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing because the class has no fields; the Parcel constructor below reads nothing
     * either, so the two stay in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public RankViewModel() {
    }

    protected RankViewModel(Parcel in) {
    }

    public static final Parcelable.Creator<RankViewModel> CREATOR = new Parcelable.Creator<RankViewModel>() {
        @Override
        public RankViewModel createFromParcel(Parcel source) {
            return new RankViewModel(source);
        }

        @Override
        public RankViewModel[] newArray(int size) {
            return new RankViewModel[size];
        }
    };
}
