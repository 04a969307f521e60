/*
 * Carries the login token for the auth call and implements Parcelable so it can be passed between
 * Android components.
 */
package com.ralnozo.music.entity.request;

import android.os.Parcel;

import com.ralnozo.music.entity.BaseRequestEntity;
/**
 * 获取auth请求参数
 */
public class AuthRequestEntity extends BaseRequestEntity {
	
	private static final long serialVersionUID = 30717889222167L;
	
	public AuthRequestEntity() {
		super();
	}
	
	// 登录token
	private String token;
	
	
	/**
	 * Reads the single string that writeToParcel writes; a new field must be added to both methods
	 * at the same position.
	 */
	protected AuthRequestEntity(Parcel in) {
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
     * Android looks up this static field by name to rebuild instances; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<AuthRequestEntity> CREATOR = new Creator<AuthRequestEntity>() {
        @Override
        public AuthRequestEntity createFromParcel(Parcel in) {
            return new AuthRequestEntity(in);
        }
        @Override
        public AuthRequestEntity[] newArray(int size) {
            return new AuthRequestEntity[size];
        }
    };
	
	
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
}
