/*
 * Holds the Rank entries shown in the home chart section. setRankList replaces them and getRank
 * reads one by index. isShow and getItemCount follow the list size, so the section appears only
 * after a non-empty list is set.
 */
package com.ralnozo.musician.module.home.vm.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.home.Rank;
import com.ralnozo.musician.module.home.RecommendType;
import com.ralnozo.musician.viewmodel.BaseViewModel;
import com.ralnozo.musician.viewmodel.recycle.ItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 榜单
 */

public class MusicListItemViewModel extends BaseViewModel implements ItemViewModel {

    /**
     * Declared as List but always this ArrayList instance, which is never reassigned.
     */
    private List<Rank> mDatas = new ArrayList<>();

    @Override
    public boolean isShow() {
        return mDatas.size() > 0;
    }

    @Override
    public int getShowCount() {
        // One display slot for all charts; the rank count comes from getItemCount.
        return 1;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getType() {
        return RecommendType.MODULE_MUSIC_LIST;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_recommend_music_list;
    }

    public MusicListItemViewModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is parcelled, so a restored instance has no ranks.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected MusicListItemViewModel(Parcel in) {
    }

    public static final Parcelable.Creator<MusicListItemViewModel> CREATOR = new Parcelable.Creator<MusicListItemViewModel>() {
        @Override
        public MusicListItemViewModel createFromParcel(Parcel source) {
            return new MusicListItemViewModel(source);
        }

        @Override
        public MusicListItemViewModel[] newArray(int size) {
            return new MusicListItemViewModel[size];
        }
    };

    public void setRankList(List<Rank> rankList) {
        // Clearing first means calls replace rather than append; null leaves the list empty.
        mDatas.clear();
        if (rankList != null) mDatas.addAll(rankList);
    }

    public Rank getRank(int position) {

        // Null for out-of-range positions; with five ranks, position 5 gives null.
        if (mDatas != null && position >= 0 && position < mDatas.size())
            return mDatas.get(position);
        else return null;
    }
}
