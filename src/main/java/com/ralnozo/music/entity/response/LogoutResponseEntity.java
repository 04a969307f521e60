/*
 * Logout response that adds no fields of its own, so parcelling is handed entirely to the base
 * response and the entity carries only what the base class holds.
 */
package com.ralnozo.music.entity.response;

import android.os.Parcel;

import com.ralnozo.music.entity.BaseResponseEntity;

/**
 * 登出
 */
public class LogoutResponseEntity extends BaseResponseEntity {
    private static final long serialVersionUID = 373375745531245L;
	public LogoutResponseEntity() {}


    /**
     * Reads exactly what super.writeToParcel wrote; adding a field here needs a matching write
     * placed after the super call.
     */
    protected LogoutResponseEntity(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LogoutResponseEntity> CREATOR = new Creator<LogoutResponseEntity>() {
        @Override
        public LogoutResponseEntity createFromParcel(Parcel in) {
            return new LogoutResponseEntity(in);
        }

        @Override
        public LogoutResponseEntity[] newArray(int size) {
            return new LogoutResponseEntity[size];
        }
    };
}
