/*
 * Serves as the response type for modifying user profile data, with no fields beyond the inherited
 * error code and message. Both its parcel methods are empty, so CREATOR rebuilds a default
 * instance.
 */
package com.ralnozo.music.entity.response;

import android.os.Parcel;

import com.ralnozo.music.entity.BaseResponseEntity;

/**
 * 修改用户资料
 */
public class ModifyUserResponseEntity extends BaseResponseEntity {
    private static final long serialVersionUID = -4347479700812896978L;
	public ModifyUserResponseEntity() {}
    protected ModifyUserResponseEntity(Parcel in) {
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
    @Override
    public int describeContents() {
        return 0;
    }
    public static final Creator<ModifyUserResponseEntity> CREATOR = new Creator<ModifyUserResponseEntity>() {
        @Override
        public ModifyUserResponseEntity createFromParcel(Parcel in) {
            return new ModifyUserResponseEntity(in);
        }
        @Override
        public ModifyUserResponseEntity[] newArray(int size) {
            return new ModifyUserResponseEntity[size];
        }
    };
}
