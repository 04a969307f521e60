/*
 * Holds the profile obtained from a third-party account for a first login: device data, channel
 * tpl, third-party id and name, nickname, sex and avatar. writeToParcel flattens the eight values
 * in declaration order, and the protected constructor behind CREATOR reads them back in the same
 * order. The two ints are deviceType and sex, so both methods must keep them at the same
 * positions.
 */
package com.ralnozo.music.entity.request;

import android.os.Parcel;

import com.ralnozo.music.entity.BaseRequestEntity;
/**
 * 第三方登录请求参数
 */
public class ThirdLoginRequestEntity extends BaseRequestEntity {
	
	private static final long serialVersionUID = 2822912296858L;
	
	public ThirdLoginRequestEntity() {
		super();
	}
	
	// 设备id
	private String deviceId;
	// 设备类型
	private int deviceType;
	// 渠道
	private String tpl;
	// 第三方id
	private String thirdId;
	// 第三方名称
	private String thirdName;
	// 第三方昵称
	private String userName;
	// 性别 1：男 2：女 0：其他
	private int sex;
	// 第三方头像
	private String avatar;
	
	
	/**
	 * Reads are positional: the eighth value read is always assigned to avatar, whatever was
	 * written in that slot.
	 */
	protected ThirdLoginRequestEntity(Parcel in) {
		deviceId = in.readString();
		deviceType = in.readInt();
		tpl = in.readString();
		thirdId = in.readString();
		thirdName = in.readString();
		userName = in.readString();
		// An unset sex travels as 0, which the field comment maps to "other".
		sex = in.readInt();
		avatar = in.readString();
	}

	@Override
    public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.deviceId);
		dest.writeInt(this.deviceType);
		// tpl is sent as a plain string, so the Constant.TplStyle enum is not enforced here.
		dest.writeString(this.tpl);
		dest.writeString(this.thirdId);
		dest.writeString(this.thirdName);
		dest.writeString(this.userName);
		dest.writeInt(this.sex);
		dest.writeString(this.avatar);
    }
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Android rebuilds instances through this field; it delegates to the protected constructor.
     */
    public static final Creator<ThirdLoginRequestEntity> CREATOR = new Creator<ThirdLoginRequestEntity>() {
        @Override
        public ThirdLoginRequestEntity createFromParcel(Parcel in) {
            return new ThirdLoginRequestEntity(in);
        }
        @Override
        public ThirdLoginRequestEntity[] newArray(int size) {
            return new ThirdLoginRequestEntity[size];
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
	public String getTpl() {
		return tpl;
	}
	public void setTpl(String tpl) {
		this.tpl = tpl;
	}
	public String getThirdId() {
		return thirdId;
	}
	public void setThirdId(String thirdId) {
		this.thirdId = thirdId;
	}
	public String getThirdName() {
		return thirdName;
	}
	public void setThirdName(String thirdName) {
		this.thirdName = thirdName;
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
	public String getAvatar() {
		return avatar;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}
