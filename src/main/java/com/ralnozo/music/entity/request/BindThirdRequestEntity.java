/*
 * Holds the parameters for binding a third-party account and flattens them into an Android Parcel
 * in a fixed order: five strings, then one byte for busiParty. CREATOR rebuilds an instance
 * through the protected Parcel constructor, which reads that same sequence back. Because of this,
 * the constructor and writeToParcel must list the fields identically.
 */
package com.ralnozo.music.entity.request;

import android.os.Parcel;

import com.ralnozo.music.entity.BaseRequestEntity;
/**
 * 绑定第三方账号请求参数
 */
public class BindThirdRequestEntity extends BaseRequestEntity {
	
	private static final long serialVersionUID = 19985650194210L;
	
	public BindThirdRequestEntity() {
		super();
	}
	
	// 登录token
	private String token;
	// 登录id
	private String loginId;
	// 原openId
	private String srcOpenId;
	// 第三方id
	private String thirdId;
	// 第三方名称
	private String thirdName;
	// 是否业务方账号
	private boolean busiParty;
	
	
	/**
	 * Parcel reads are positional: if thirdId and thirdName were swapped in only one of the two
	 * methods, their values would be exchanged after a round trip without any error.
	 */
	protected BindThirdRequestEntity(Parcel in) {
		token = in.readString();
		loginId = in.readString();
		srcOpenId = in.readString();
		thirdId = in.readString();
		thirdName = in.readString();
		// The flag is carried as a byte; any nonzero byte reads as true, and writeToParcel only
		// emits 1 or 0.
		busiParty = in.readByte() != 0;
	}

	@Override
    public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.token);
		dest.writeString(this.loginId);
		dest.writeString(this.srcOpenId);
		dest.writeString(this.thirdId);
		dest.writeString(this.thirdName);
		dest.writeByte((byte) (this.busiParty ? 1 : 0));
    }
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Used by Android to recreate instances from a Parcel; it delegates to the protected
     * constructor.
     */
    public static final Creator<BindThirdRequestEntity> CREATOR = new Creator<BindThirdRequestEntity>() {
        @Override
        public BindThirdRequestEntity createFromParcel(Parcel in) {
            return new BindThirdRequestEntity(in);
        }
        @Override
        public BindThirdRequestEntity[] newArray(int size) {
            return new BindThirdRequestEntity[size];
        }
    };
	
	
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
	public String getSrcOpenId() {
		return srcOpenId;
	}
	public void setSrcOpenId(String srcOpenId) {
		this.srcOpenId = srcOpenId;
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
	public boolean isBusiParty() {
		return busiParty;
	}
	public void setBusiParty(boolean busiParty) {
		this.busiParty = busiParty;
	}
}
