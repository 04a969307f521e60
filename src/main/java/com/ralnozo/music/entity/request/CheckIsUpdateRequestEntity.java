/*
 * Holds the parameters for asking whether the account needs an upgrade: the device id, an integer
 * device type and the login token. They are written to a Parcel as string, int, string, and the
 * protected constructor reads them back in that order.
 */
package com.ralnozo.music.entity.request;

import android.os.Parcel;

import com.ralnozo.music.entity.BaseRequestEntity;
/**
 * 检查是否需要升级账号请求参数
 */
public class CheckIsUpdateRequestEntity extends BaseRequestEntity {
	
	private static final long serialVersionUID = 27012714852130L;
	
	public CheckIsUpdateRequestEntity() {
		super();
	}
	
	// 设备id
	private String deviceId;
	// 设备类型
	private int deviceType;
	// 登录token
	private String token;
	
	
	/**
	 * The order must mirror writeToParcel; Parcel.writeString accepts null, so an unset deviceId
	 * or token comes back as null.
	 */
	protected CheckIsUpdateRequestEntity(Parcel in) {
		deviceId = in.readString();
		deviceType = in.readInt();
		token = in.readString();
	}

	@Override
    public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.deviceId);
		// deviceType is a primitive, so an instance whose type was never set sends 0.
		dest.writeInt(this.deviceType);
		dest.writeString(this.token);
    }
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Android finds this field by name to recreate the object from a Parcel.
     */
    public static final Creator<CheckIsUpdateRequestEntity> CREATOR = new Creator<CheckIsUpdateRequestEntity>() {
        @Override
        public CheckIsUpdateRequestEntity createFromParcel(Parcel in) {
            return new CheckIsUpdateRequestEntity(in);
        }
        @Override
        public CheckIsUpdateRequestEntity[] newArray(int size) {
            return new CheckIsUpdateRequestEntity[size];
        }
    };
	
	
	public String getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public int getDeviceType() {
		return deviceType;
	}
	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
}
