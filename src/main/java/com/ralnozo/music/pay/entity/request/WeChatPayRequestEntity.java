/*
 * Holds the eight string parameters that a WeChat app payment needs: order id, app id, partner id,
 * prepay id, nonce, timestamp, package value and signature. All of them are strings, including the
 * timestamp, so no numeric conversion happens here. Parcelling writes them in declaration order,
 * and the Parcel constructor reads them back in that same order.
 */
package com.ralnozo.music.pay.entity.request;

import android.os.Parcel;

import com.ralnozo.music.pay.entity.BasePayRequestEntity;

/**
 * 微信支付实体，为微信支付独有参数
 */
public class WeChatPayRequestEntity extends BasePayRequestEntity {
    private static final long serialVersionUID = -46277529667649043L;

    public WeChatPayRequestEntity() {
        super();
    }

    private String orderId;//订单号
    private String appId;//微信appId
    private String partnerId;//商户号
    private String prepayId;//预支付交易会话id
    private String nonceStr;//随机串
    private String timestamp;//时间戳
    private String packageValue;//扩展字段
    private String sign;//签名

    /**
     * Creator that the platform uses to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<WeChatPayRequestEntity> CREATOR = new Creator<WeChatPayRequestEntity>() {
        @Override
        public WeChatPayRequestEntity createFromParcel(Parcel in) {
            return new WeChatPayRequestEntity(in);
        }

        @Override
        public WeChatPayRequestEntity[] newArray(int size) {
            return new WeChatPayRequestEntity[size];
        }
    };

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Takes the timestamp as text, so a caller holding a number must convert it first, e.g. to
     * seconds written as a decimal string.
     */
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The eight writes here and the eight reads in the Parcel constructor must stay in the
        // same order; inserting a field in one list only shifts every value after it.
        dest.writeString(orderId);
        dest.writeString(appId);
        dest.writeString(partnerId);
        dest.writeString(prepayId);
        dest.writeString(nonceStr);
        dest.writeString(timestamp);
        dest.writeString(packageValue);
        dest.writeString(sign);
    }

    /**
     * Every value is read with readString, so a null written by writeToParcel comes back as null.
     */
    protected WeChatPayRequestEntity(Parcel in) {
        orderId = in.readString();
        appId = in.readString();
        partnerId = in.readString();
        prepayId = in.readString();
        nonceStr = in.readString();
        timestamp = in.readString();
        packageValue = in.readString();
        sign = in.readString();
    }
}
