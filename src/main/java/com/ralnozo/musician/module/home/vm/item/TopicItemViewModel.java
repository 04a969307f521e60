/*
 * Holds the daily recommendation entries for the home topic module and gives the recycler adapter
 * its view type, layout and visibility. Callers fetch a shared instance from ViewModelManager by a
 * string key. setDatas replaces the held entries in place, and getDatas exposes that same list.
 * Parceling carries no fields.
 */
package com.ralnozo.musician.module.home.vm.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.home.RecommendDaily;
import com.ralnozo.musician.module.home.RecommendType;
import com.ralnozo.musician.viewmodel.BaseViewModel;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.viewmodel.recycle.ItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class TopicItemViewModel extends BaseViewModel implements ItemViewModel {

    public static TopicItemViewModel getInstance() {
        // Looks up the model registered under this key and casts it; if a model of another type is
        // registered under the key, the cast throws ClassCastException.
        return (TopicItemViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home home_recommendtopic");
    }

    private List<RecommendDaily> mDatas = new ArrayList<>();

    public TopicItemViewModel() {}

    protected TopicItemViewModel(Parcel in) {}

    @Override
    public boolean isShow() {
        // The module is visible only while at least one entry is held.
        return !mDatas.isEmpty();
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
        return RecommendType.MODULE_TOPIC;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_recommend_topic;
    }

    public List<RecommendDaily> getDatas() {
        // Returns the live internal list, not a copy, so any edit a caller makes changes what the
        // module shows.
        return mDatas;
    }


    public void setDatas(List<RecommendDaily> datas) {
        // The list is cleared before the copy, so passing back the list from getDatas leaves the
        // module empty; a null argument also gives an empty module.
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {}

    public static final Parcelable.Creator<TopicItemViewModel> CREATOR = new Parcelable.Creator<TopicItemViewModel>() {
        @Override
        public TopicItemViewModel createFromParcel(Parcel source) {
            return new TopicItemViewModel(source);
        }

        @Override
        public TopicItemViewModel[] newArray(int size) {
            return new TopicItemViewModel[size];
        }
    };
}
