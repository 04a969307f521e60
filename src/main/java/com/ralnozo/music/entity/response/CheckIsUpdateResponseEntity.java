/*
 * Serves as the response type for the software version check, adding no fields to the inherited
 * error code and message. Its writeToParcel writes nothing and its Parcel constructor reads
 * nothing, so an instance rebuilt through CREATOR carries only default values.
 */
package com.ralnozo.music.entity.response;

import android.os.Parcel;

import com.ralnozo.music.entity.BaseResponseEntity;

/**
 * 检查软件版本响应实体
 */
public class CheckIsUpdateResponseEntity extends BaseResponseEntity {
    private static final long serialVersionUID = -5148311651168372945L;

	public CheckIsUpdateResponseEntity() {}

    protected CheckIsUpdateResponseEntity(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CheckIsUpdateResponseEntity> CREATOR = new Creator<CheckIsUpdateResponseEntity>() {
        @Override
        public CheckIsUpdateResponseEntity createFromParcel(Parcel in) {
            return new CheckIsUpdateResponseEntity(in);
        }

        @Override
        public CheckIsUpdateResponseEntity[] newArray(int size) {
            return new CheckIsUpdateResponseEntity[size];
        }
    };
}
