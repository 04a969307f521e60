/*
 * Holds hot dynamic posts for a home section and forwards them to an embedded DynamicViewModel.
 * setDynamics refills mDynamics, then wraps it in a new DynamicList handed to that inner model, so
 * the inner model receives data only through setDynamics. Visibility needs both a non-empty list
 * and the SettingUtils flag. The section therefore stays hidden while that setting is off, even
 * with posts loaded.
 */
package com.ralnozo.musician.module.home.vm.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.dynamic.DynamicInfo;
import com.ralnozo.musician.bean.dynamic.DynamicList;
import com.ralnozo.musician.module.dynamic.vm.DynamicViewModel;
import com.ralnozo.musician.module.home.RecommendType;
import com.ralnozo.musician.util.SettingUtils;
import com.ralnozo.musician.viewmodel.BaseViewModel;
import com.ralnozo.musician.viewmodel.recycle.ItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态
 */

public class DynamicItemViewModel extends BaseViewModel implements ItemViewModel {

    /**
     * Owned list, refilled in place and passed to each new DynamicList.
     */
    private List<DynamicInfo> mDynamics = new ArrayList<>();
    /**
     * Public and created with the item, so it exists before any data arrives; getDynamicViewModel
     * returns this same instance.
     */
    public DynamicViewModel mDynamicViewModel = new DynamicViewModel();

    @Override
    public boolean isShow() {
        // Both checks must pass; with ten posts but the setting off, this returns false.
        return !mDynamics.isEmpty() && SettingUtils.isHot_dynamic_recommend();
    }

    @Override
    public int getShowCount() {
        // One display slot; the post count comes from getItemCount.
        return 1;
    }

    @Override
    public int getItemCount() {
        return mDynamics.size();
    }

    @Override
    public int getType() {
        return RecommendType.MODULE_DYNAMIC;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_recommend_dynamic;
    }

    public DynamicItemViewModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * No fields are parcelled.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected DynamicItemViewModel(Parcel in) {
    }

    public static final Parcelable.Creator<DynamicItemViewModel> CREATOR = new Parcelable.Creator<DynamicItemViewModel>() {
        @Override
        public DynamicItemViewModel createFromParcel(Parcel source) {
            return new DynamicItemViewModel(source);
        }

        @Override
        public DynamicItemViewModel[] newArray(int size) {
            return new DynamicItemViewModel[size];
        }
    };

    public void setDynamics(List<DynamicInfo> dynamics) {

        // Clearing first makes each call replace the posts. A null argument leaves an empty list
        // that is still wrapped and passed on.
        mDynamics.clear();
        if (dynamics != null) mDynamics.addAll(dynamics);
        // A fresh DynamicList is built on every call and given mDynamics itself.
        DynamicList dynamicList = new DynamicList();
        dynamicList.setList(mDynamics);
        mDynamicViewModel.setDynamicList(dynamicList);
    }

    public DynamicViewModel getDynamicViewModel() {
        return mDynamicViewModel;
    }
}
