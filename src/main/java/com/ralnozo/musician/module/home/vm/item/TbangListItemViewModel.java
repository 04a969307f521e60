/*
 * Holds a list of Rank entries as a single home-recommend module laid out with
 * item_home_recommend_music_list. isShow hides the module while the list is empty, getShowCount is
 * fixed at 1, and getItemCount reports the number of ranks. Parceling writes nothing and the
 * Parcel constructor reads nothing, so an instance rebuilt from a Parcel starts with an empty
 * list.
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
 * T榜数据
 */

public class TbangListItemViewModel extends BaseViewModel implements ItemViewModel {

    /**
     * Never null; setRankList refills this same list in place.
     */
    private List<Rank> mDatas = new ArrayList<>();

    public TbangListItemViewModel() {
    }

    @Override
    public boolean isShow() {
        return mDatas.size() > 0;
    }

    @Override
    public int getShowCount() {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected TbangListItemViewModel(Parcel in) {
    }

    /**
     * Replaces the whole contents, and null simply clears them. Entries are copied into mDatas, so
     * later adds or removes on the caller's list do not change this one.
     */
    public void setRankList(List<Rank> ranks){
        mDatas.clear();
        if(ranks != null){
            mDatas.addAll(ranks);
        }
    }

    public Rank getRank(int pos){
        // With three ranks, positions 0 to 2 return entries, while -1 or 3 return null instead of
        // throwing.
        if(mDatas != null&& pos >= 0 && pos < mDatas.size()){
            return mDatas.get(pos);
        }
        return null;
    }

    /**
     * Builds instances through the Parcel constructor, which restores no data.
     */
    public static final Parcelable.Creator<TbangListItemViewModel> CREATOR = new Parcelable.Creator<TbangListItemViewModel>() {
        @Override
        public TbangListItemViewModel createFromParcel(Parcel source) {
            return new TbangListItemViewModel(source);
        }

        @Override
        public TbangListItemViewModel[] newArray(int size) {
            return new TbangListItemViewModel[size];
        }
    };
}
