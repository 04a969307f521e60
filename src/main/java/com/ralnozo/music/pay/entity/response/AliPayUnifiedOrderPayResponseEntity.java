/*
 * Holds the data of a unified-order response as an AliPayRequestEntity and parcels it as a single
 * nested Parcelable. When no payload is set, getData creates an empty one on first access, so
 * callers always receive an object.
 */
package com.ralnozo.music.pay.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.music.pay.entity.BasePayResponseEntity;
import com.ralnozo.music.pay.entity.request.AliPayRequestEntity;

public class AliPayUnifiedOrderPayResponseEntity extends BasePayResponseEntity {

    private static final long serialVersionUID = -1407506628032735054L;

    private AliPayRequestEntity data;

    public AliPayUnifiedOrderPayResponseEntity() {
    }

    protected AliPayUnifiedOrderPayResponseEntity(Parcel in) {
        // readParcelable needs the payload's class loader to find AliPayRequestEntity.CREATOR.
        data = in.readParcelable(AliPayRequestEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<AliPayUnifiedOrderPayResponseEntity> CREATOR = new Parcelable.Creator<AliPayUnifiedOrderPayResponseEntity>() {
        @Override
        public AliPayUnifiedOrderPayResponseEntity createFromParcel(Parcel source) {
            return new AliPayUnifiedOrderPayResponseEntity(source);
        }

        @Override
        public AliPayUnifiedOrderPayResponseEntity[] newArray(int size) {
            return new AliPayUnifiedOrderPayResponseEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AliPayRequestEntity getData() {
        // The new empty entity is stored in the field. Repeated calls therefore return the same
        // instance, and a later writeToParcel writes it instead of null.
        if (data == null) {
            data = new AliPayRequestEntity();
        }
        return data;
    }

    public void setData(AliPayRequestEntity data) {
        this.data = data;
    }
}
