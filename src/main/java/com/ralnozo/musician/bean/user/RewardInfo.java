/*
 * Wraps a has_more flag and a list of RewardMsg entries as a Parcelable. The flag is written as
 * one byte before the typed list, and both are read back in that order.
 */
package com.ralnozo.musician.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.datalayer.bean.base.BaseModel;

import java.util.List;

public class RewardInfo extends BaseModel {

    private boolean has_more;
    private List<RewardMsg> list;

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public List<RewardMsg> getList() {
        return list;
    }

    public void setList(List<RewardMsg> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores true as 1 and false as 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.has_more ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.list);
    }

    public RewardInfo() {
    }

    protected RewardInfo(Parcel in) {
        this.has_more = in.readByte() != 0;
        // A list written as null comes back null, because createTypedArrayList returns null for
        // the negative size that writeTypedList stores.
        this.list = in.createTypedArrayList(RewardMsg.CREATOR);
    }

    public static final Parcelable.Creator<RewardInfo> CREATOR = new Parcelable.Creator<RewardInfo>() {
        @Override
        public RewardInfo createFromParcel(Parcel source) {
            return new RewardInfo(source);
        }

        @Override
        public RewardInfo[] newArray(int size) {
            return new RewardInfo[size];
        }
    };
}
