/*
 * Wraps one recommendation payload and a list of strings in a parcelable model; it only holds and
 * carries data.
 */
package com.ralnozo.musician.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.datalayer.bean.base.BaseModel;

import java.util.List;

/**
 * App发现页面新接口首页推荐的实体
 */
public class NewRecommend extends BaseModel {

    private Recommend result;
    private List<String> model;

    public Recommend getResult() {
        return result;
    }

    public void setResult(Recommend result) {
        this.result = result;
    }

    public List<String> getModel() {
        return model;
    }

    public void setModel(List<String> model) {
        this.model = model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested Recommend is written with its own writeToParcel, and the list is written as
        // strings; the constructor below reads both back in the same order.
        dest.writeParcelable(this.result, flags);
        dest.writeStringList(this.model);
    }

    public NewRecommend() {
    }

    protected NewRecommend(Parcel in) {
        this.result = in.readParcelable(Recommend.class.getClassLoader());
        // A list written as null by writeStringList comes back as null here, not as an empty list.
        this.model = in.createStringArrayList();
    }

    public static final Parcelable.Creator<NewRecommend> CREATOR = new Parcelable.Creator<NewRecommend>() {
        @Override
        public NewRecommend createFromParcel(Parcel source) {
            return new NewRecommend(source);
        }

        @Override
        public NewRecommend[] newArray(int size) {
            return new NewRecommend[size];
        }
    };
}
