/*
 * Holds recommended-artist entries for a home section, filled by setArtists and read by position
 * through getArtist. isShow and getItemCount both follow the list size, so the section appears
 * only after a non-empty list is set.
 */
package com.ralnozo.musician.module.home.vm.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.home.RecommendArtists;
import com.ralnozo.musician.module.home.RecommendType;
import com.ralnozo.musician.viewmodel.BaseViewModel;
import com.ralnozo.musician.viewmodel.recycle.ItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐艺人
 */

public class ArtistsItemViewModel extends BaseViewModel implements ItemViewModel {

    /**
     * Never reassigned; only its contents change.
     */
    private ArrayList<RecommendArtists> mDatas = new ArrayList<>();

    @Override
    public boolean isShow() {
        return mDatas.size() > 0;
    }

    @Override
    public int getShowCount() {
        // One display slot for the section; the number of artists comes from getItemCount.
        return 1;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getType() {
        // Returns the same type and layout as MusicianItemViewModel, so the two sections share a
        // view type while holding different element classes.
        return RecommendType.MODULE_MUSICIAN;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_recommend_musician;
    }

    public ArtistsItemViewModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * No data crosses the Parcel, so a recreated instance holds an empty list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected ArtistsItemViewModel(Parcel in) {
    }

    public static final Parcelable.Creator<ArtistsItemViewModel> CREATOR = new Parcelable.Creator<ArtistsItemViewModel>() {
        @Override
        public ArtistsItemViewModel createFromParcel(Parcel source) {
            return new ArtistsItemViewModel(source);
        }

        @Override
        public ArtistsItemViewModel[] newArray(int size) {
            return new ArtistsItemViewModel[size];
        }
    };


    public RecommendArtists getArtist(int position) {
        // Returns null for a position below zero or at or past the size; with two artists,
        // position 2 gives null.
        if (mDatas != null && position >= 0 && position < mDatas.size())
            return mDatas.get(position);
        else return null;
    }

    public void setArtists(List<RecommendArtists> artists) {
        // A null argument leaves the list empty, which makes isShow false. Non-null input is
        // copied element by element into the owned list.
        mDatas.clear();
        if (artists != null) mDatas.addAll(artists);
    }
}
