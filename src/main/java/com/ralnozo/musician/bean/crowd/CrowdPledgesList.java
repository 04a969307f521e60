/*
 * Wraps the list of reward tiers for one project and carries it across Parcel boundaries as a
 * typed list rebuilt with CrowdPledges.CREATOR. sortList orders the tiers in place through
 * CrowdPledges.compareTo, ascending by the numeric sort field, so the list returned by getList is
 * itself reordered. A null list is left alone.
 */
package com.ralnozo.musician.bean.crowd;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.datalayer.bean.base.BaseModel;

import java.util.Collections;
import java.util.List;

public class CrowdPledgesList extends BaseModel {
    private List<CrowdPledges> list;

    public List<CrowdPledges> getList() {
        return list;
    }

    public void setList(List<CrowdPledges> list) {
        this.list = list;
    }

    public void sortList() {
        if (list != null) {
            Collections.sort(list);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
    }

    public CrowdPledgesList() {
    }

    /**
     * Must mirror writeToParcel, which writes only the typed list.
     */
    protected CrowdPledgesList(Parcel in) {
        this.list = in.createTypedArrayList(CrowdPledges.CREATOR);
    }

    public static final Parcelable.Creator<CrowdPledgesList> CREATOR = new Parcelable.Creator<CrowdPledgesList>() {
        @Override
        public CrowdPledgesList createFromParcel(Parcel source) {
            return new CrowdPledgesList(source);
        }

        @Override
        public CrowdPledgesList[] newArray(int size) {
            return new CrowdPledgesList[size];
        }
    };
}
