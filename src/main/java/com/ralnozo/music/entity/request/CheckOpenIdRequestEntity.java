/*
 * Holds the request parameters for checking whether a third-party openid is valid, carrying the
 * source openid and a tpl value. The two strings travel through a parcel as srcOpenId then tpl,
 * and CREATOR rebuilds an instance through the protected constructor that reads them in that
 * order.
 */
package com.ralnozo.music.entity.request;

import android.os.Parcel;

import com.ralnozo.music.entity.BaseRequestEntity;

/**
 * 是否是合法openId
 */
public class CheckOpenIdRequestEntity extends BaseRequestEntity {
	
	private static final long serialVersionUID = 3416328985378374786L;
	
	public CheckOpenIdRequestEntity() {
		super();
	}
	
	
	// 第三方的的openid
	private String srcOpenId;
	// 用户需要验证的tpl
	private String tpl;
	
	
	/**
	 * Order must match writeToParcel; a null field is written and read back as null.
	 */
	protected CheckOpenIdRequestEntity(Parcel in) {
		srcOpenId = in.readString();
		tpl = in.readString();
	}

	@Override
    public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.srcOpenId);
		dest.writeString(this.tpl);
    }
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Lets Android rebuild the request from a parcel.
     */
    public static final Creator<CheckOpenIdRequestEntity> CREATOR = new Creator<CheckOpenIdRequestEntity>() {
        @Override
        public CheckOpenIdRequestEntity createFromParcel(Parcel in) {
            return new CheckOpenIdRequestEntity(in);
        }
        @Override
        public CheckOpenIdRequestEntity[] newArray(int size) {
            return new CheckOpenIdRequestEntity[size];
        }
    };
	
	
	public String getSrcOpenId() {
		return srcOpenId;
	}
	public void setSrcOpenId(String srcOpenId) {
		this.srcOpenId = srcOpenId;
	}
	public String getTpl() {
		return tpl;
	}
	public void setTpl(String tpl) {
		this.tpl = tpl;
	}
}
