/*
 * Collects a Tencent SDK login result: openId, token and expiry from one JSON response, then
 * nickname, sex and avatar from another, plus error details from a UiError. Both parse methods
 * swallow any exception, so a missing key stops parsing at that point and leaves the remaining
 * fields as they were. isNeedAuth checks the three auth strings, and all seven fields are
 * parcelled in a fixed order.
 */
package com.ralnozo.music.entity.response;

import android.os.Parcel;
import android.text.TextUtils;

import com.ralnozo.music.entity.BaseResponseEntity;
import com.ralnozo.music.utils.StringUtils;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class QQLoginResponseEntity extends BaseResponseEntity{
    private static final long serialVersionUID = 6688435898139015862L;
	public QQLoginResponseEntity() {}
	/**
	 * Order matches writeToParcel: unionId, openId, token, expires, nickName, the int sex, then
	 * avatar.
	 */
	protected QQLoginResponseEntity(Parcel in) {
		unionId = in.readString();
		openId = in.readString();
		token = in.readString();
		expires = in.readString();
		nickName = in.readString();
		sex = in.readInt();
		avatar = in.readString();
	}
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.unionId);
		dest.writeString(this.openId);
		dest.writeString(this.token);
		dest.writeString(this.expires);
		dest.writeString(this.nickName);
		dest.writeInt(this.sex);
		dest.writeString(this.avatar);
	};
	public int describeContents() {
		return 0;
	};
	public static final Creator<QQLoginResponseEntity> CREATOR = new Creator<QQLoginResponseEntity>() {
		@Override
		public QQLoginResponseEntity createFromParcel(Parcel in) {
			return new QQLoginResponseEntity(in);
		}
		@Override
		public QQLoginResponseEntity[] newArray(int size) {
			return new QQLoginResponseEntity[size];
		}
	};
	
	
	
	// 用于登录用的openId
	private String openId;
	// 用于唯一标识一个用户
	private String unionId;
	// token
	private String token;
	// token失效时间
	private String expires;
	// 用户昵称
	private String nickName;
	// 性别 1：男 2：女 0：其他
	private int sex;
	// 用户头像
	private String avatar;
	
	
	/**
	 * 解析  openId and token
	 */
	public void parseOpenIdAndToken(JSONObject response) {
		// getString throws when a key is absent. For example, if expires_in is missing, openId and
		// token are already set while expires keeps its previous value.
		try{
			// 解析openid
			this.openId = response.getString("openid");
			// 解析token
			this.token = response.getString("access_token");
			// 解析token失效时间
			this.expires = response.getString("expires_in");
		}catch (Exception e) {
		}
	}
	/**
	 * 解析用户信息
	 */
	public void parseUserInfo(JSONObject json) {
		try{
			// 解析用户昵称
			this.nickName = json.getString("nickname");
			// 解析性别
			String gender = json.getString("gender");
			// Reset only after gender has been read, so a missing gender key skips this and sex
			// keeps its old value; any gender other than the two matched strings gives 0.
			sex = 0;
			if(!StringUtils.isEmpty(gender)){
				if(gender.equals("男")){
					sex = 1;
				}else if(gender.equals("女")){
					sex = 2;
				}
			}
			
			// Checks for figureurl but reads figureurl_qq_2; if the latter is absent, getString
			// throws and avatar stays unchanged.
			if(json.has("figureurl")){
				this.avatar = json.getString("figureurl_qq_2");
			}
		}catch (Exception e) {
		}
	}
	
	/**
	 * 判断认证信息是否齐全
	 * @return true:token、失效时间和openId都不为空
	 */
	public boolean isNeedAuth(){
		return !TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) &&
				!TextUtils.isEmpty(openId);
	}
	
	/**
	 * A null UiError leaves the current code and message unchanged.
	 */
	public void setErrorMessage(UiError errorInfo) {
		if(errorInfo != null){
			setError_code(errorInfo.errorCode);
			setError_msg(errorInfo.errorMessage);
		}
	}
	
	
	
	
	/** set ander get function **/
	public String getUnionId() {
		return unionId;
	}
	public void setUnionId(String unionId) {
		this.unionId = unionId;
	}
	
	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getExpires() {
		return expires;
	}

	public void setExpires(String expires) {
		this.expires = expires;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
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
