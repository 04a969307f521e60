/*
 * Root type for pay request payloads that can travel by Java serialization or as an Android
 * Parcel. It has no fields, so its parcel form is empty, and each subclass writes and reads its
 * own fields in its overridden writeToParcel and Parcel constructor.
 */
package com.ralnozo.music.pay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 公共预下单请求实体类
 */
public class BasePayRequestEntity implements Serializable, Parcelable {


    private static final long serialVersionUID = -3508815135667633385L;


    public BasePayRequestEntity() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected BasePayRequestEntity(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BasePayRequestEntity> CREATOR = new Creator<BasePayRequestEntity>() {
        @Override
        public BasePayRequestEntity createFromParcel(Parcel source) {
            return new BasePayRequestEntity(source);
        }

        @Override
        public BasePayRequestEntity[] newArray(int size) {
            return new BasePayRequestEntity[size];
        }
    };
}
