/*
 * Serves as the response type for token authentication and adds no fields to the inherited error
 * code and message. Its writeToParcel writes nothing and its Parcel constructor reads nothing, so
 * CREATOR always yields a default instance.
 */
package com.ralnozo.music.entity.response;

import android.os.Parcel;

import com.ralnozo.music.entity.BaseResponseEntity;

/**
 * 用户token认证
 */
public class AuthResponseEntity extends BaseResponseEntity {
    private static final long serialVersionUID = 1649527385026055556L;
	public AuthResponseEntity() {}

    protected AuthResponseEntity(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AuthResponseEntity> CREATOR = new Creator<AuthResponseEntity>() {
        @Override
        public AuthResponseEntity createFromParcel(Parcel in) {
            return new AuthResponseEntity(in);
        }

        @Override
        public AuthResponseEntity[] newArray(int size) {
            return new AuthResponseEntity[size];
        }
    };
}
