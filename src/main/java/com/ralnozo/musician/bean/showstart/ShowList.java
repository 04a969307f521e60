/*
 * One page of shows: a total count, the ShowStartInfo entries, and a list of date strings. It is
 * Parcelable, so it can be passed between Android components. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.ralnozo.musician.bean.showstart;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.datalayer.bean.base.BaseModel;

import java.util.List;

/**
 * des: 演出列表
 */

public class ShowList extends BaseModel {

    private int total_count;
    private List<ShowStartInfo> list;
    private List<String> date_list;

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public List<ShowStartInfo> getList() {
        return list;
    }

    public void setList(List<ShowStartInfo> list) {
        this.list = list;
    }

    public List<String> getDate_list() {
        return date_list;
    }

    public void setDate_list(List<String> date_list) {
        this.date_list = date_list;
    }

    public ShowList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total_count);
        // The typed list is written without class names. It can only be read back with
        // ShowStartInfo's CREATOR.
        dest.writeTypedList(this.list);
        dest.writeStringList(this.date_list);
    }

    protected ShowList(Parcel in) {
        this.total_count = in.readInt();
        // A list written as null is read back as null, not as an empty list.
        this.list = in.createTypedArrayList(ShowStartInfo.CREATOR);
        this.date_list = in.createStringArrayList();
    }

    public static final Parcelable.Creator<ShowList> CREATOR = new Parcelable.Creator<ShowList>() {
        @Override
        public ShowList createFromParcel(Parcel source) {
            return new ShowList(source);
        }

        @Override
        public ShowList[] newArray(int size) {
            return new ShowList[size];
        }
    };
}
