/*
 * One response shape shared by three calls: token exchange, token refresh and user info. Each call
 * fills only its own subset of fields, and the rest stay null or 0. Parcelling writes the base
 * response first, then the eleven fields here in declaration order, and the Parcel constructor
 * reads them back in that same order, so the two lists must change together.
 */
package com.ralnozo.music.entity.response;

import android.os.Parcel;

import com.ralnozo.music.entity.BaseResponseEntity;

/**
 * 微信接口返回：access_token、refresh_token、userinfo 共用
 */
public class WeChatResponseEntity extends BaseResponseEntity {
    private static final long serialVersionUID = 111211337707506L;
	public WeChatResponseEntity() {}

    // 接口调用凭证
    private String access_token;
    // 凭证超时时间，单位秒
    private int expires_in;
    // 刷新凭证
    private String refresh_token;
    // 授权用户唯一标识
    private String openid;
    // 授权作用域
    private String scope;
    // 用户统一标识
    private String unionid;
    // 昵称
    private String nickname;
    // 性别 1：男 2：女 0：其他
    private int sex;
    // 头像
    private String headimgurl;
    // 微信错误码
    private int errcode;
    // 微信错误信息
    private String errmsg;

    /**
     * Must call super(in) before anything else, because writeToParcel puts the base fields ahead
     * of access_token.
     */
    protected WeChatResponseEntity(Parcel in) {
        super(in);
        access_token = in.readString();
        // expires_in counts seconds, so 7200 means the access_token stays valid for two hours
        // after it was issued.
        expires_in = in.readInt();
        refresh_token = in.readString();
        openid = in.readString();
        scope = in.readString();
        unionid = in.readString();
        nickname = in.readString();
        // sex comes back as 0 when nothing was set, which is the same value the field comment
        // gives for other, so 0 alone cannot tell unset from other.
        sex = in.readInt();
        headimgurl = in.readString();
        // errcode defaults to 0 when the response carried none, so a 0 here does not by itself
        // show that the field was present.
        errcode = in.readInt();
        errmsg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(access_token);
        dest.writeInt(expires_in);
        dest.writeString(refresh_token);
        dest.writeString(openid);
        dest.writeString(scope);
        dest.writeString(unionid);
        dest.writeString(nickname);
        dest.writeInt(sex);
        dest.writeString(headimgurl);
        dest.writeInt(errcode);
        dest.writeString(errmsg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WeChatResponseEntity> CREATOR = new Creator<WeChatResponseEntity>() {
        @Override
        public WeChatResponseEntity createFromParcel(Parcel in) {
            return new WeChatResponseEntity(in);
        }

        @Override
        public WeChatResponseEntity[] newArray(int size) {
            return new WeChatResponseEntity[size];
        }
    };

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    /**
     * Raw seconds rather than an absolute time: an expiry moment is the arrival time plus this
     * value, e.g. arrival plus 7200 s.
     */
    public int getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
