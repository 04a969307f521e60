/*
 * Holds CrowdProject entries for one home recommendation section. setDatas replaces the list and
 * getCrowd reads by position. isShow and getItemCount derive from its size, so the section shows
 * only while at least one project is set.
 */
package com.ralnozo.musician.module.home.vm.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.crowd.CrowdProject;
import com.ralnozo.musician.module.home.RecommendType;
import com.ralnozo.musician.viewmodel.BaseViewModel;
import com.ralnozo.musician.viewmodel.recycle.ItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 众筹项目
 */

public class CrowdItemViewModel extends BaseViewModel implements ItemViewModel {

    /**
     * One owned list, refilled in place and never reassigned.
     */
    private ArrayList<CrowdProject> mDatas = new ArrayList<>();

    @Override
    public boolean isShow() {
        return mDatas.size() > 0;
    }

    @Override
    public int getShowCount() {
        // A single display slot for the section; the project count comes from getItemCount.
        return 1;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getType() {
        return RecommendType.MODULE_CROWD;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_recommend_crowd;
    }

    public CrowdItemViewModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * No state crosses the Parcel, so a restored instance is empty and hidden.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected CrowdItemViewModel(Parcel in) {
    }

    public static final Parcelable.Creator<CrowdItemViewModel> CREATOR = new Parcelable.Creator<CrowdItemViewModel>() {
        @Override
        public CrowdItemViewModel createFromParcel(Parcel source) {
            return new CrowdItemViewModel(source);
        }

        @Override
        public CrowdItemViewModel[] newArray(int size) {
            return new CrowdItemViewModel[size];
        }
    };


    public CrowdProject getCrowd(int position) {
        // Positions below 0 or at or after the size give null; with two projects, index 2 gives
        // null.
        if (mDatas != null && position >= 0 && position < mDatas.size())
            return mDatas.get(position);
        else return null;
    }

    public void setDatas(List<CrowdProject> datas) {
        // Clearing first makes null or an empty list hide the section. Elements are copied into
        // the owned list.
        mDatas.clear();
        if (datas != null) mDatas.addAll(datas);
    }
}
