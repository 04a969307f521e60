/*
 * Holds the parameters for refreshing a session: the device id, an integer device type and the
 * refresh token, which replaces the login token used by the other requests. It is written to a
 * Parcel as string, int, string and read back in that order.
 */
package com.ralnozo.music.entity.request;

import android.os.Parcel;

import com.ralnozo.music.entity.BaseRequestEntity;
/**
 * 刷新token请求参数
 */
public class RefreshTokenRequestEntity extends BaseRequestEntity {
	
	private static final long serialVersionUID = 15444971125632L;
	
	public RefreshTokenRequestEntity() {
		super();
	}
	
	// 设备id
	private String deviceId;
	// 设备类型
	private int deviceType;
	// 刷新用的token
	private String refreshToken;
	
	
	/**
	 * The read order must mirror writeToParcel; a null refreshToken is written and read back as
	 * null.
	 */
	protected RefreshTokenRequestEntity(Parcel in) {
		deviceId = in.readString();
		deviceType = in.readInt();
		refreshToken = in.readString();
	}

	@Override
    public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.deviceId);
		// deviceType defaults to 0 when the setter was never called.
		dest.writeInt(this.deviceType);
		dest.writeString(this.refreshToken);
    }
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Android finds this field by name to rebuild instances from a Parcel.
     */
    public static final Creator<RefreshTokenRequestEntity> CREATOR = new Creator<RefreshTokenRequestEntity>() {
        @Override
        public RefreshTokenRequestEntity createFromParcel(Parcel in) {
            return new RefreshTokenRequestEntity(in);
        }
        @Override
        public RefreshTokenRequestEntity[] newArray(int size) {
            return new RefreshTokenRequestEntity[size];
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
	public String getRefreshToken() {
		return refreshToken;
	}
	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}
}
