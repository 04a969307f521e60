/*
 * Holds a unified-order response whose data is a CmbPayRequestEntity and moves it through a Parcel
 * as one nested Parcelable. getData never returns null: the first time it finds the field unset,
 * it creates an empty CmbPayRequestEntity and keeps it.
 */
package com.ralnozo.music.pay.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.music.pay.entity.BasePayResponseEntity;
import com.ralnozo.music.pay.entity.request.CmbPayRequestEntity;
import com.ralnozo.music.pay.entity.request.WeChatPayRequestEntity;

public class CmbUnifiedOrderPayResponseEntity extends BasePayResponseEntity {
    private static final long serialVersionUID = -553203009408271565L;

    private CmbPayRequestEntity data;

    public CmbUnifiedOrderPayResponseEntity() {
    }

    protected CmbUnifiedOrderPayResponseEntity(Parcel in) {
        data = in.readParcelable(WeChatPayRequestEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<CmbUnifiedOrderPayResponseEntity> CREATOR = new Parcelable.Creator<CmbUnifiedOrderPayResponseEntity>() {
        @Override
        public CmbUnifiedOrderPayResponseEntity createFromParcel(Parcel source) {
            return new CmbUnifiedOrderPayResponseEntity(source);
        }

        @Override
        public CmbUnifiedOrderPayResponseEntity[] newArray(int size) {
            return new CmbUnifiedOrderPayResponseEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the payload's class name along with its fields. That name is
        // what tells the reading side which CREATOR to use.
        dest.writeParcelable(data, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public CmbPayRequestEntity getData() {
        if (data == null) {
            // The new entity is stored, not just returned, so edits made through the returned
            // object stay on this response and are written by writeToParcel.
            data = new CmbPayRequestEntity();
        }
        return data;
    }

    public void setData(CmbPayRequestEntity data) {
        this.data = data;
    }
}
