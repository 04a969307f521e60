/*
 * Sign-agreement request holding parameters only the Alipay flow uses: three int codes, sign
 * scene, sign method, return URL, token and bduss. Callers fill it through setters. It then
 * crosses component or process boundaries as a Parcel through writeToParcel and CREATOR, or by
 * Java serialization. A Parcel holds no field names, so reading and writing must keep the same
 * field order.
 */
package com.ralnozo.music.pay.entity.request;

import android.os.Parcel;

import com.ralnozo.music.pay.entity.BasePayRequestEntity;

/**
 * 支付宝签约实体，为支付宝独有参数
 */
public class AliPayAgreementSignRequestEntity extends BasePayRequestEntity {

    private static final long serialVersionUID = 8649011728548278042L;

    public AliPayAgreementSignRequestEntity() {
        super();
    }

    private int appId;
    private int payType;
    private int payClientType;
    private String signScene;
    private int signMethod;
    private String returnUrl;
    private String token;
    private String bduss;

    /**
     * Reads in the sequence writeToParcel writes: appId, payType, payClientType, signScene,
     * signMethod, returnUrl, token, bduss. The base no-arg constructor runs implicitly, which
     * matches the base putting nothing into the parcel.
     */
    protected AliPayAgreementSignRequestEntity(Parcel in) {
        appId = in.readInt();
        payType = in.readInt();
        payClientType = in.readInt();
        signScene = in.readString();
        signMethod = in.readInt();
        returnUrl = in.readString();
        token = in.readString();
        bduss = in.readString();
    }

    /**
     * Hides the base CREATOR, so reading a parcel into this class yields this subclass with its
     * eight fields rather than an empty base instance.
     */
    public static final Creator<AliPayAgreementSignRequestEntity> CREATOR = new Creator<AliPayAgreementSignRequestEntity>() {
        @Override
        public AliPayAgreementSignRequestEntity createFromParcel(Parcel in) {
            return new AliPayAgreementSignRequestEntity(in);
        }

        @Override
        public AliPayAgreementSignRequestEntity[] newArray(int size) {
            return new AliPayAgreementSignRequestEntity[size];
        }
    };

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getPayClientType() {
        return payClientType;
    }

    public void setPayClientType(int payClientType) {
        this.payClientType = payClientType;
    }

    public String getSignScene() {
        return signScene;
    }

    public void setSignScene(String signScene) {
        this.signScene = signScene;
    }

    public int getSignMethod() {
        return signMethod;
    }

    public void setSignMethod(int signMethod) {
        this.signMethod = signMethod;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBduss() {
        return bduss;
    }

    public void setBduss(String bduss) {
        this.bduss = bduss;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The base adds nothing, so the parcel holds just these eight values: four ints and four
     * strings, interleaved in the order the Parcel constructor reads them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(appId);
        dest.writeInt(payType);
        dest.writeInt(payClientType);
        dest.writeString(signScene);
        dest.writeInt(signMethod);
        dest.writeString(returnUrl);
        dest.writeString(token);
        dest.writeString(bduss);
    }


}
