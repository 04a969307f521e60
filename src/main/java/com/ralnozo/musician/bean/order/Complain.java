/*
 * Holds an order's intervention record as three strings and moves it across Android Parcels:
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. The getter for the intervention count fills in a
 * default instead of returning an empty value.
 */
package com.ralnozo.musician.bean.order;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralnozo.musician.datalayer.bean.base.BaseModel;

public class Complain extends BaseModel {
    public static final String STATUS_WAIT = "0";//待介入
    public static final String STATUS_SUCCESS = "2";//已介入

    private String interv_status;//介入状态：0待介入、2已介入
    private String interv_times;
    private String custormer_status;

    public String getInterv_status() {
        return interv_status;
    }

    public void setInterv_status(String interv_status) {
        this.interv_status = interv_status;
    }

    public String getCustormer_status() {
        return custormer_status;
    }

    public void setCustormer_status(String custormer_status) {
        this.custormer_status = custormer_status;
    }

    /**
     * A null or empty count is replaced by "0" and stored back in the field, so later reads and
     * parcel writes also see "0".
     */
    public String getInterv_times() {
        if (TextUtils.isEmpty(interv_times)) {
            interv_times = "0";
        }
        return interv_times;
    }

    public void setInterv_times(String interv_times) {
        this.interv_times = interv_times;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.interv_status);
        dest.writeString(this.interv_times);
        dest.writeString(this.custormer_status);
    }

    public Complain() {
    }

    protected Complain(Parcel in) {
        this.interv_status = in.readString();
        this.interv_times = in.readString();
        this.custormer_status = in.readString();
    }

    public static final Parcelable.Creator<Complain> CREATOR = new Parcelable.Creator<Complain>() {
        @Override
        public Complain createFromParcel(Parcel source) {
            return new Complain(source);
        }

        @Override
        public Complain[] newArray(int size) {
            return new Complain[size];
        }
    };
}
