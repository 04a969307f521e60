/*
 * Holds the fields sent to modify a user profile: device and token data, login id, name, sex,
 * email, avatar and a verification code. writeToParcel flattens the nine values in declaration
 * order, and the protected constructor used by CREATOR reads them back in the same order. The two
 * int fields sit between strings, so any change to the field list must be made in both methods at
 * the same place.
 */
package com.ralnozo.music.entity.request;

import android.os.Parcel;

import com.ralnozo.music.entity.BaseRequestEntity;
/**
 * 修改用户信息请求参数
 */
public class ModifyUserRequestEntity extends BaseRequestEntity {
	
	private static final long serialVersionUID = 9023221032814L;
	
	public ModifyUserRequestEntity() {
		super();
	}
	
	// 设备id
	private String deviceId;
	// 设备类型
	private int deviceType;
	// 登录token
	private String token;
	// 登录id
	private String loginId;
	// 用户名
	private String userName;
	// 性别 1：男 2：女 0：其他
	private int sex;
	// 邮箱
	private String email;
	// 头像
	private String avatar;
	// 验证码
	private String checkCode;
	
	
	/**
	 * The nine reads must match writeToParcel one for one; a missing line shifts every later value
	 * into the wrong field.
	 */
	protected ModifyUserRequestEntity(Parcel in) {
		deviceId = in.readString();
		deviceType = in.readInt();
		token = in.readString();
		loginId = in.readString();
		userName = in.readString();
		// sex is a primitive int, so an instance whose sex was never set sends 0, which the
		// field's code list treats as "other".
		sex = in.readInt();
		email = in.readString();
		avatar = in.readString();
		checkCode = in.readString();
	}

	@Override
    public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.deviceId);
		dest.writeInt(this.deviceType);
		dest.writeString(this.token);
		dest.writeString(this.loginId);
		dest.writeString(this.userName);
		// This is the second int in the stream; it follows userName and comes before email.
		dest.writeInt(this.sex);
		dest.writeString(this.email);
		dest.writeString(this.avatar);
		dest.writeString(this.checkCode);
    }
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Android uses this field to recreate instances; newArray returns an array of nulls.
     */
    public static final Creator<ModifyUserRequestEntity> CREATOR = new Creator<ModifyUserRequestEntity>() {
        @Override
        public ModifyUserRequestEntity createFromParcel(Parcel in) {
            return new ModifyUserRequestEntity(in);
        }
        @Override
        public ModifyUserRequestEntity[] newArray(int size) {
            return new ModifyUserRequestEntity[size];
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
	public String getLoginId() {
		return loginId;
	}
	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public int getSex() {
		return sex;
	}
	public void setSex(int sex) {
		this.sex = sex;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getAvatar() {
		return avatar;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public String getCheckCode() {
		return checkCode;
	}
	public void setCheckCode(String checkCode) {
		this.checkCode = checkCode;
	}
}
