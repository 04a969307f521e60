/*
 * Wraps an ApplyInfo and a list of RefundInfo entries and carries them through Android Parcels.
 * CREATOR builds instances through the Parcel constructor, which reads back what writeToParcel
 * wrote.
 */
package com.ralnozo.musician.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.datalayer.bean.base.BaseModel;

import java.util.List;

public class GetRefundInfo extends BaseModel {
    private ApplyInfo apply_info;
    private List<RefundInfo> refund_info;

    public ApplyInfo getApply_info() {
        return apply_info;
    }

    public void setApply_info(ApplyInfo apply_info) {
        this.apply_info = apply_info;
    }

    public List<RefundInfo> getRefund_info() {
        return refund_info;
    }

    public void setRefund_info(List<RefundInfo> refund_info) {
        this.refund_info = refund_info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.apply_info, flags);
        dest.writeTypedList(this.refund_info);
    }

    public GetRefundInfo() {
    }

    protected GetRefundInfo(Parcel in) {
        // ApplyInfo's class loader lets the Parcel resolve the stored class name and build the
        // Parcelable.
        this.apply_info = (ApplyInfo) in.readParcelable(ApplyInfo.class.getClassLoader());
        this.refund_info = in.createTypedArrayList(RefundInfo.CREATOR);
    }

    public static final Parcelable.Creator<GetRefundInfo> CREATOR = new Parcelable.Creator<GetRefundInfo>() {
        @Override
        public GetRefundInfo createFromParcel(Parcel source) {
            return new GetRefundInfo(source);
        }

        @Override
        public GetRefundInfo[] newArray(int size) {
            return new GetRefundInfo[size];
        }
    };
}
