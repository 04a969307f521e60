/*
 * Holds a logged-in session: token, refresh token, own login id, third-party id and name, account
 * type, and two flags. Three constructors convert other login responses into this one, copying
 * error code, message and tokens and setting both flags to false. The setters derive the account
 * type: given a non-empty value, setLoginId marks it NORMAL and setThirdId marks it THIRD, so the
 * later call wins. The parcel form stores the type as its enum ordinal.
 */
package com.ralnozo.music.entity.response;

import android.os.Parcel;

import com.ralnozo.music.entity.BaseResponseEntity;
import com.ralnozo.music.utils.StringUtils;

/**
 * 用户登陆
 */
public class LoginResponseEntity extends BaseResponseEntity {
    private static final long serialVersionUID = 6646203512974010276L;
    public LoginResponseEntity() {
    }
    // 第三方登录
    public LoginResponseEntity(TplthirdLoginResponseEntity response,String third_id,String third_name){
    	this.setError_code(response.getError_code());
    	this.setError_msg(response.getError_msg());
    	this.setToken(response.getData().getToken_());
    	this.setRefreshToken(response.getData().getRefresh_token());
    	this.setLoginId(third_id);
    	this.setThirdId(third_id);
    	this.setThirdName(third_name);
    	this.setBindPhone(false);
    	this.setNeedUpdate(false);
    }
    // js登录
    public LoginResponseEntity(JavaScriptEntityResponseEntity response){
    	this.setError_code(response.getError_code());
    	this.setError_msg(response.getError_msg());
    	this.setToken(response.getData().getToken_());
    	this.setRefreshToken(response.getData().getRefresh_token());
    	this.setLoginId(response.getData().getLogin_id());
    	this.setThirdId(response.getData().getThird_id());
    	this.setThirdName(response.getData().getThird_name());
    	this.setBindPhone(false);
    	this.setNeedUpdate(false);
    }
    /**
     * Uses the same mapping as the first constructor, taking the tokens from a
     * ThirdLoginResponseEntity.
     */
    public LoginResponseEntity(ThirdLoginResponseEntity response,String third_id,String third_name){
    	this.setError_code(response.getError_code());
    	this.setError_msg(response.getError_msg());
    	this.setToken(response.getData().getToken_());
    	this.setRefreshToken(response.getData().getRefresh_token());
    	this.setLoginId(third_id);
    	this.setThirdId(third_id);
    	this.setThirdName(third_name);
    	this.setBindPhone(false);
    	this.setNeedUpdate(false);
    }
    
    /**
     * Must read in the order writeToParcel writes; the two booleans come back from bytes, where
     * any non-zero value means true.
     */
    protected LoginResponseEntity(Parcel in) {
        token = in.readString();
        refreshToken = in.readString();
        loginId = in.readString();
        thirdId = in.readString();
        thirdName = in.readString();
        // The int is an AccountType ordinal, so 0 gives NORMAL and 1 gives THIRD; reordering or
        // inserting enum constants would change what stored values mean.
        accountType = AccountType.values()[in.readInt()];
        isBindPhone = in.readByte() != 0;
        isNeedUpdate = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.token);
        dest.writeString(this.refreshToken);
        dest.writeString(this.loginId);
        dest.writeString(this.thirdId);
        dest.writeString(this.thirdName);
        // Goes through getAccountType, so a null type is written as NORMAL's ordinal 0 instead of
        // dereferencing null.
        dest.writeInt(getAccountType().ordinal());
        dest.writeByte(this.isBindPhone?(byte)1:(byte)0);
        dest.writeByte(this.isNeedUpdate?(byte)1:(byte)0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LoginResponseEntity> CREATOR = new Creator<LoginResponseEntity>() {
        @Override
        public LoginResponseEntity createFromParcel(Parcel in) {
            return new LoginResponseEntity(in);
        }
        @Override
        public LoginResponseEntity[] newArray(int size) {
            return new LoginResponseEntity[size];
        }
    };


    // 用于检查登录凭证
    private String token;
    // 	用于重新获取新的token
    private String refreshToken;
    // 自有账号标识用于绑定第三方帐号
    private String loginId;
    // 	第三方登录的用户ID
    private String thirdId;
    // 	第三方登录的用户呢称
    private String thirdName;
    // 登陆账号类型 自有或者第三方
    private AccountType accountType;
    // 是否绑定了手机号
    private boolean isBindPhone;
    // 账号是否需要更新
    private boolean isNeedUpdate;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getLoginId() {
        return loginId;
    }

    /**
     * Besides storing the id, sets accountType to NORMAL when the id is non-empty; an empty id
     * leaves the type untouched.
     */
    public void setLoginId(String loginId) {
        this.loginId = loginId;
        if(!StringUtils.isEmpty(loginId)){
            setAccountType(AccountType.NORMAL);
        }
    }

    public String getThirdId() {
        return thirdId;
    }

    /**
     * A non-empty id switches accountType to THIRD, overriding a NORMAL that setLoginId set
     * earlier.
     */
    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
        if(!StringUtils.isEmpty(thirdId)) {
            setAccountType(AccountType.THIRD);
        }
    }

    public String getThirdName() {
        return thirdName;
    }

    public void setThirdName(String thirdName) {
        this.thirdName = thirdName;
    }

    /**
     * Defaults a missing type to NORMAL and stores that default, so the result is never null.
     */
    public AccountType getAccountType() {
        if(accountType == null) {
            accountType = AccountType.NORMAL;
        }
        return accountType;
    }

    public void setAccountType(AccountType accountType) {
        this.accountType = accountType;
    }

    /**
     * Returns true only when the type is THIRD, since AccountType has just these two constants.
     */
    public boolean isThirdLogin() {
        return getAccountType() != AccountType.NORMAL;
    }

    public boolean isBindPhone() {
        return isBindPhone;
    }

    public void setBindPhone(boolean isBindPhone) {
        this.isBindPhone = isBindPhone;
    }

    public boolean isNeedUpdate() {
        return isNeedUpdate;
    }

    public void setNeedUpdate(boolean isNeedUpdate) {
        this.isNeedUpdate = isNeedUpdate;
    }

    public static enum AccountType{
        NORMAL,//普通登录账号
        THIRD // 第三方
    }
}
