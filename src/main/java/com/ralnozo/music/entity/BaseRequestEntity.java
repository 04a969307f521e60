/*
 * Serves as the empty base for network request parameters, usable both with Java serialization and
 * as an Android Parcelable. It has no fields, so its parcel form is empty and CREATOR rebuilds a
 * blank instance.
 */
package com.ralnozo.music.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 网络请求 请求参数基类
 */
public class BaseRequestEntity implements Serializable, Parcelable {
	
	/**
	 * Fixed id that Java serialization checks when it reads a stored instance back.
	 */
	private static final long serialVersionUID = 6872916409903865295L;
	
	public BaseRequestEntity(){}
	protected BaseRequestEntity(Parcel in) {}

	@Override
    public void writeToParcel(Parcel dest, int flags) {}
    @Override
    public int describeContents() {
        return 0;
    }
    public static final Creator<BaseRequestEntity> CREATOR = new Creator<BaseRequestEntity>() {
        @Override
        public BaseRequestEntity createFromParcel(Parcel in) {
            return new BaseRequestEntity(in);
        }
        @Override
        public BaseRequestEntity[] newArray(int size) {
            return new BaseRequestEntity[size];
        }
    };
}
