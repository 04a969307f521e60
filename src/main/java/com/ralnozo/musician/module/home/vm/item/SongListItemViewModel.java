/*
 * Holds the song lists for the home recommendation song-list module. It also tells the recycler
 * adapter how to render the module: its view type, its layout and whether it appears at all. Data
 * comes in only through setDatas, which replaces the whole list, and the adapter reads entries
 * back by position with getSonglist. Parceling writes and reads no fields, so an instance rebuilt
 * through CREATOR starts with an empty list.
 */
package com.ralnozo.musician.module.home.vm.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.home.SongList;
import com.ralnozo.musician.module.home.RecommendType;
import com.ralnozo.musician.viewmodel.BaseViewModel;
import com.ralnozo.musician.viewmodel.recycle.ItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class SongListItemViewModel extends BaseViewModel implements ItemViewModel {

    /**
     * This list is never reassigned, so it is never null, and setDatas refills this same list.
     */
    private ArrayList<SongList> mDatas = new ArrayList<>();

    public SongListItemViewModel() {
    }

    protected SongListItemViewModel(Parcel in) {
    }

    @Override
    public boolean isShow() {
        // Hides the module while no song list is held, for example after setDatas(null).
        return mDatas.size() > 0;
    }

    @Override
    public int getShowCount() {
        // Reports one shown entry no matter how many song lists are held.
        return 1;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getType() {
        return RecommendType.MODULE_SONG_LIST;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_recommend_songlist;
    }

    public SongList getSonglist(int pos) {
        // Out-of-range positions return null instead of throwing; with three entries, pos 3 or -1
        // gives null.
        if (mDatas != null && pos >= 0 && pos < mDatas.size()) {
            return mDatas.get(pos);
        }
        return null;
    }

    public void setDatas(List<SongList> datas) {
        // Clears first so that repeated calls replace the contents instead of adding to them; a
        // null argument leaves the module empty.
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    public static final Parcelable.Creator<SongListItemViewModel> CREATOR = new Parcelable.Creator<SongListItemViewModel>() {
        public SongListItemViewModel createFromParcel(Parcel source) {
            return new SongListItemViewModel(source);
        }

        public SongListItemViewModel[] newArray(int size) {
            return new SongListItemViewModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
