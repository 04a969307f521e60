/*
 * Serves as the response type for binding a third-party account, with nothing beyond the inherited
 * error code and message. Its parcel form is empty, because writeToParcel writes nothing and the
 * Parcel constructor reads nothing, so CREATOR returns a default instance.
 */
package com.ralnozo.music.entity.response;

import android.os.Parcel;

import com.ralnozo.music.entity.BaseResponseEntity;

/**
 * 绑定第三方账号
 */
public class BindThirdResponseEntity extends BaseResponseEntity {
    private static final long serialVersionUID = 8569217416061147900L;
	public BindThirdResponseEntity() {}
    protected BindThirdResponseEntity(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BindThirdResponseEntity> CREATOR = new Creator<BindThirdResponseEntity>() {
        @Override
        public BindThirdResponseEntity createFromParcel(Parcel in) {
            return new BindThirdResponseEntity(in);
        }

        @Override
        public BindThirdResponseEntity[] newArray(int size) {
            return new BindThirdResponseEntity[size];
        }
    };
}
