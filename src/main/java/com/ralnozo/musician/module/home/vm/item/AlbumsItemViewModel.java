/*
 * Holds the album list for one home recommendation section and answers the recycler's item queries
 * from it. setAlbums replaces the contents and getAlbum reads one by index. isShow and
 * getItemCount derive from the same list, so visibility follows the last call to setAlbums.
 */
package com.ralnozo.musician.module.home.vm.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.module.home.RecommendType;
import com.ralnozo.musician.viewmodel.BaseViewModel;
import com.ralnozo.musician.viewmodel.recycle.ItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 专辑
 */

public class AlbumsItemViewModel extends BaseViewModel implements ItemViewModel {
    /**
     * Created once and never reassigned; setAlbums only clears and refills it.
     */
    private ArrayList<Album> mDatas = new ArrayList<>();

    @Override
    public boolean isShow() {
        return mDatas.size() > 0;
    }

    @Override
    public int getShowCount() {
        // The whole section takes one display slot however many albums it holds; the album count
        // comes from getItemCount.
        return 1;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getType() {
        return RecommendType.MODULE_ALBUM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_recommend_albums;
    }

    public AlbumsItemViewModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written or read, so an instance rebuilt through CREATOR starts with an empty list
     * and isShow returns false until setAlbums runs.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected AlbumsItemViewModel(Parcel in) {
    }

    public static final Parcelable.Creator<AlbumsItemViewModel> CREATOR = new Parcelable.Creator<AlbumsItemViewModel>() {
        @Override
        public AlbumsItemViewModel createFromParcel(Parcel source) {
            return new AlbumsItemViewModel(source);
        }

        @Override
        public AlbumsItemViewModel[] newArray(int size) {
            return new AlbumsItemViewModel[size];
        }
    };

    public Album getAlbum(int position) {
        // Out-of-range positions return null instead of throwing; with three albums, position 3 or
        // -1 gives null.
        if (mDatas != null && position >= 0 && position < mDatas.size())
            return mDatas.get(position);
        else return null;
    }

    public void setAlbums(List<Album> albums) {
        // Clearing first means a null or empty argument hides the section. Elements are added to
        // this object's own list, so later changes to the caller's list are not seen here.
        mDatas.clear();
        if (albums != null) mDatas.addAll(albums);
    }
}
