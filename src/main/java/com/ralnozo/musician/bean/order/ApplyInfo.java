/*
 * Holds how many return or exchange applications have been made, as the string the server sent,
 * and carries that single value between Android components through a Parcel.
 */
package com.ralnozo.musician.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.datalayer.bean.base.BaseModel;

/**
 * 退换货申请
 * times: 已申请次数
 */
public class ApplyInfo extends BaseModel {

    private String times;

    public ApplyInfo() {
    }

    public String getTimes() {
        return times;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only times is written, and ApplyInfo(Parcel) reads it back, so any new field must be
        // added to both methods at the same position.
        dest.writeString(this.times);
    }

    protected ApplyInfo(Parcel in) {
        this.times = in.readString();
    }

    public static final Parcelable.Creator<ApplyInfo> CREATOR = new Parcelable.Creator<ApplyInfo>() {
        @Override
        public ApplyInfo createFromParcel(Parcel source) {
            return new ApplyInfo(source);
        }

        @Override
        public ApplyInfo[] newArray(int size) {
            return new ApplyInfo[size];
        }
    };
}
