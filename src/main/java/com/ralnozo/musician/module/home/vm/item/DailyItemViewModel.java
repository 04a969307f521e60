/*
 * Holds daily recommendation entries for a home section. setDailies refills the list and
 * getDailies returns it directly, so anything that edits the returned list also changes isShow and
 * getItemCount.
 */
package com.ralnozo.musician.module.home.vm.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.home.RecommendDaily;
import com.ralnozo.musician.module.home.RecommendType;
import com.ralnozo.musician.viewmodel.BaseViewModel;
import com.ralnozo.musician.viewmodel.recycle.ItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日推荐
 */

public class DailyItemViewModel extends BaseViewModel implements ItemViewModel {

    /**
     * Never reassigned; setDailies only mutates it.
     */
    private ArrayList<RecommendDaily> mDailies = new ArrayList<>();

    @Override
    public boolean isShow() {
        // Hidden while the list is empty, including after setDailies(null).
        return !mDailies.isEmpty();
    }

    @Override
    public int getShowCount() {
        // One display slot for the section; the entry count comes from getItemCount.
        return 1;
    }

    @Override
    public int getItemCount() {
        return mDailies.size();
    }

    @Override
    public int getType() {
        return RecommendType.MODULE_DAILY;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_recommend_daily;
    }

    public void setDailies(List<RecommendDaily> dailies) {

        // Clearing first means a new call replaces the entries rather than appending to them.
        mDailies.clear();
        if (dailies != null) mDailies.addAll(dailies);
    }

    public ArrayList<RecommendDaily> getDailies() {
        // The live list, not a copy.
        return mDailies;
    }

    public DailyItemViewModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is parcelled, so restored instances start empty.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected DailyItemViewModel(Parcel in) {
    }

    public static final Parcelable.Creator<DailyItemViewModel> CREATOR = new Parcelable.Creator<DailyItemViewModel>() {
        @Override
        public DailyItemViewModel createFromParcel(Parcel source) {
            return new DailyItemViewModel(source);
        }

        @Override
        public DailyItemViewModel[] newArray(int size) {
            return new DailyItemViewModel[size];
        }
    };
}
