/*
 * Holds the logout parameters (device id, device type and login token) and moves them across a
 * Parcel as string, int, string. The protected constructor must read them in exactly the order
 * writeToParcel writes them.
 */
package com.ralnozo.music.entity.request;

import android.os.Parcel;

import com.ralnozo.music.entity.BaseRequestEntity;
/**
 * 登出请求参数
 */
public class LogoutRequestEntity extends BaseRequestEntity {
	
	private static final long serialVersionUID = 5061534969107L;
	
	public LogoutRequestEntity() {
		super();
	}
	
	// 设备id
	private String deviceId;
	// 设备类型
	private int deviceType;
	// 登录token
	private String token;
	
	
	/**
	 * Reading out of sequence would put the int's bytes into a string slot and corrupt every later
	 * field.
	 */
	protected LogoutRequestEntity(Parcel in) {
		deviceId = in.readString();
		deviceType = in.readInt();
		token = in.readString();
	}

	@Override
    public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.deviceId);
		// An unset deviceType is sent as 0, because int fields default to zero.
		dest.writeInt(this.deviceType);
		dest.writeString(this.token);
    }
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Recreates instances from a Parcel through the protected constructor.
     */
    public static final Creator<LogoutRequestEntity> CREATOR = new Creator<LogoutRequestEntity>() {
        @Override
        public LogoutRequestEntity createFromParcel(Parcel in) {
            return new LogoutRequestEntity(in);
        }
        @Override
        public LogoutRequestEntity[] newArray(int size) {
            return new LogoutRequestEntity[size];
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
