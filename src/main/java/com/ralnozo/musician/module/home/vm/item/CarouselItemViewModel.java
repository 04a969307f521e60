/*
 * Stores the focus entries for the home carousel section. setFocuses replaces them and getFocus
 * reads one by index. getFocuses hands out the backing list itself, so any change a caller makes
 * through it also changes isShow and getItemCount.
 */
package com.ralnozo.musician.module.home.vm.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.home.HomeFocus;
import com.ralnozo.musician.module.home.RecommendType;
import com.ralnozo.musician.viewmodel.BaseViewModel;
import com.ralnozo.musician.viewmodel.recycle.ItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图
 */

public class CarouselItemViewModel extends BaseViewModel implements ItemViewModel {
    /**
     * A single list instance for the object's lifetime.
     */
    private ArrayList<HomeFocus> mDatas = new ArrayList<>();

    @Override
    public boolean isShow() {
        return mDatas.size() > 0;
    }

    @Override
    public int getShowCount() {
        // The whole carousel uses one display slot; the focus count comes from getItemCount.
        return 1;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getType() {
        return RecommendType.MODULE_CAROUSEL;
    }

    public void setFocuses(List<HomeFocus> focuses) {
        // Clearing before adding means repeated calls never append. A null argument leaves the
        // carousel empty and hidden.
        mDatas.clear();
        if (focuses != null) mDatas.addAll(focuses);
    }

    public List<HomeFocus> getFocuses() {
        // Returns the live field, not a copy.
        return mDatas;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_recommend_carousel;
    }

    public CarouselItemViewModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * No state is parcelled, so an instance from CREATOR has no focuses.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected CarouselItemViewModel(Parcel in) {
    }

    public static final Parcelable.Creator<CarouselItemViewModel> CREATOR = new Parcelable.Creator<CarouselItemViewModel>() {
        @Override
        public CarouselItemViewModel createFromParcel(Parcel source) {
            return new CarouselItemViewModel(source);
        }

        @Override
        public CarouselItemViewModel[] newArray(int size) {
            return new CarouselItemViewModel[size];
        }
    };


    public HomeFocus getFocus(int position) {
        // An index outside 0 to size-1 yields null; with four focuses, position 4 returns null.
        if (mDatas != null && position >= 0 && position < mDatas.size())
            return mDatas.get(position);
        else return null;
    }
}
