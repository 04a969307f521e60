/*
 * Holds ShowStartInfo entries for the home events section. setDatas replaces them and getEvent
 * reads one by index. isShow and getItemCount use the same list size, so the section stays hidden
 * until a non-empty list is set.
 */
package com.ralnozo.musician.module.home.vm.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.module.home.RecommendType;
import com.ralnozo.musician.viewmodel.BaseViewModel;
import com.ralnozo.musician.viewmodel.recycle.ItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动
 */

public class EventItemViewModel extends BaseViewModel implements ItemViewModel {
    /**
     * Never reassigned; only its contents change.
     */
    private ArrayList<ShowStartInfo> mDatas = new ArrayList<>();

    @Override
    public boolean isShow() {
        return mDatas.size() > 0;
    }

    @Override
    public int getShowCount() {
        // A single display slot for the section; the event count comes from getItemCount.
        return 1;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getType() {
        return RecommendType.MODULE_EVENT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_recommend_event;
    }

    public EventItemViewModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * No data is parcelled, so a recreated instance is empty.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected EventItemViewModel(Parcel in) {
    }

    public static final Parcelable.Creator<EventItemViewModel> CREATOR = new Parcelable.Creator<EventItemViewModel>() {
        @Override
        public EventItemViewModel createFromParcel(Parcel source) {
            return new EventItemViewModel(source);
        }

        @Override
        public EventItemViewModel[] newArray(int size) {
            return new EventItemViewModel[size];
        }
    };


    public ShowStartInfo getEvent(int position) {
        // Null for positions outside 0 to size-1; with three events, position -1 or 3 gives null.
        if (mDatas != null && position >= 0 && position < mDatas.size())
            return mDatas.get(position);
        else return null;
    }

    public void setDatas(List<ShowStartInfo> datas) {
        // Null input clears the list and hides the section; otherwise elements are copied into the
        // owned list.
        mDatas.clear();
        if (datas != null) mDatas.addAll(datas);
    }
}
