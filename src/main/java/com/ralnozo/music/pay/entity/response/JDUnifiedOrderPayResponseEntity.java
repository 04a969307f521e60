/*
 * Holds a unified-order response whose data is a JDPayRequestEntity, parcelled as one nested
 * Parcelable and restored through that type's class loader. When no payload has been set, getData
 * fills in an empty JDPayRequestEntity, so callers may write to it directly.
 */
package com.ralnozo.music.pay.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.music.pay.entity.BasePayResponseEntity;
import com.ralnozo.music.pay.entity.request.JDPayRequestEntity;

public class JDUnifiedOrderPayResponseEntity extends BasePayResponseEntity {

    private static final long serialVersionUID = 8471731582726398354L;

    private JDPayRequestEntity data;

    public JDUnifiedOrderPayResponseEntity() {
    }

    protected JDUnifiedOrderPayResponseEntity(Parcel in) {
        // The class loader must be the payload's so readParcelable can locate
        // JDPayRequestEntity.CREATOR.
        data = in.readParcelable(JDPayRequestEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<JDUnifiedOrderPayResponseEntity> CREATOR = new Parcelable.Creator<JDUnifiedOrderPayResponseEntity>() {
        @Override
        public JDUnifiedOrderPayResponseEntity createFromParcel(Parcel source) {
            return new JDUnifiedOrderPayResponseEntity(source);
        }

        @Override
        public JDUnifiedOrderPayResponseEntity[] newArray(int size) {
            return new JDUnifiedOrderPayResponseEntity[size];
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

    public JDPayRequestEntity getData() {
        // The lazily created entity is stored in the field, so a following writeToParcel writes it
        // rather than null.
        if (data == null) {
            data = new JDPayRequestEntity();
        }
        return data;
    }

    public void setData(JDPayRequestEntity data) {
        this.data = data;
    }
}
