/*
 * Holds a list of ConsigneeListItem entries and carries it across Parcel boundaries as one typed
 * list. isEmpty treats a null list the same as an empty one, so callers can check it before the
 * list has been set.
 */
package com.ralnozo.musician.bean.crowd;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.datalayer.bean.base.BaseModel;

import java.util.List;

public class ConsigneeList extends BaseModel {

    private List<ConsigneeListItem> list;

    public List<ConsigneeListItem> getList() {
        return list;
    }

    public void setList(List<ConsigneeListItem> list) {
        this.list = list;
    }

    public boolean isEmpty() {
        return list == null || list.size() == 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }

    public ConsigneeList() {
    }

    /**
     * Rebuilds the list with ConsigneeListItem.CREATOR and must mirror writeToParcel, which writes
     * nothing but the typed list.
     */
    protected ConsigneeList(Parcel in) {
        this.list = in.createTypedArrayList(ConsigneeListItem.CREATOR);
    }

    public static final Parcelable.Creator<ConsigneeList> CREATOR = new Parcelable.Creator<ConsigneeList>() {
        @Override
        public ConsigneeList createFromParcel(Parcel source) {
            return new ConsigneeList(source);
        }

        @Override
        public ConsigneeList[] newArray(int size) {
            return new ConsigneeList[size];
        }
    };
}
