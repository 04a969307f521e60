/*
 * Request parameters for fetching user info, carrying a single login token that can be set, read
 * and passed between components through a Parcel.
 */
package com.ralnozo.music.entity.request;

import android.os.Parcel;

import com.ralnozo.music.entity.BaseRequestEntity;
/**
 * 获取用户信息请求参数
 */
public class UserInfoRequestEntity extends BaseRequestEntity {
	
	private static final long serialVersionUID = 15933093557989L;
	
	public UserInfoRequestEntity() {
		super();
	}
	
	// 登录token
	private String token;
	
	
	/**
	 * Reads the token back and must mirror writeToParcel, which writes the token as its only
	 * value.
	 */
	protected UserInfoRequestEntity(Parcel in) {
		token = in.readString();
	}

	@Override
    public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.token);
    }
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Rebuilds instances through the Parcel constructor when the platform unparcels this type.
     */
    public static final Creator<UserInfoRequestEntity> CREATOR = new Creator<UserInfoRequestEntity>() {
        @Override
        public UserInfoRequestEntity createFromParcel(Parcel in) {
            return new UserInfoRequestEntity(in);
        }
        @Override
        public UserInfoRequestEntity[] newArray(int size) {
            return new UserInfoRequestEntity[size];
        }
    };
	
	
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
}
