/*
 * Holds Song entries for the recommended singles section. setSongs replaces the list and getSong
 * reads one by index. getSongs returns the live list, so edits made through it change isShow and
 * getItemCount directly.
 */
package com.ralnozo.musician.module.home.vm.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.module.home.RecommendType;
import com.ralnozo.musician.viewmodel.BaseViewModel;
import com.ralnozo.musician.viewmodel.recycle.ItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐单曲
 */

public class SinglesItemViewModel extends BaseViewModel implements ItemViewModel {
    /**
     * Never reassigned; setSongs only clears and refills it.
     */
    private ArrayList<Song> mDatas = new ArrayList<>();

    @Override
    public boolean isShow() {
        return mDatas.size() > 0;
    }

    @Override
    public int getShowCount() {
        // One display slot for the section; the song count comes from getItemCount.
        return 1;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getType() {
        return RecommendType.MODULE_SINGLES;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_recommend_singles;
    }

    public SinglesItemViewModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is parcelled, so a restored instance has no songs.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected SinglesItemViewModel(Parcel in) {
    }

    public static final Parcelable.Creator<SinglesItemViewModel> CREATOR = new Parcelable.Creator<SinglesItemViewModel>() {
        @Override
        public SinglesItemViewModel createFromParcel(Parcel source) {
            return new SinglesItemViewModel(source);
        }

        @Override
        public SinglesItemViewModel[] newArray(int size) {
            return new SinglesItemViewModel[size];
        }
    };


    public Song getSong(int position) {
        // Null for positions outside 0 to size-1; with four songs, position 4 gives null.
        if (mDatas != null && position >= 0 && position < mDatas.size())
            return mDatas.get(position);
        else return null;
    }

    public ArrayList<Song> getSongs() {
        // The backing list itself, not a copy.
        return mDatas;
    }

    public void setSongs(List<Song> songs) {
        // Clearing first makes each call replace the songs; a null argument leaves the list empty
        // and the section hidden.
        mDatas.clear();
        if (songs != null) mDatas.addAll(songs);
    }
}
