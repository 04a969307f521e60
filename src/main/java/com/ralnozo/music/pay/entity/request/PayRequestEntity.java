/*
 * Pre-order request describing how an order is to be paid: the order, payment and client types,
 * terminal IP, callback URL, timeout, mode, Alipay sign settings and merchant. A caller builds it
 * with setters. It then moves as a Parcel through writeToParcel and CREATOR, or by Java
 * serialization. writeToParcel and the Parcel constructor handle the same eleven fields in the
 * same order, so the two lists must change together.
 */
package com.ralnozo.music.pay.entity.request;

import android.os.Parcel;

import com.ralnozo.music.pay.entity.BasePayRequestEntity;

/**
 * 预下单请求实体
 */
public class PayRequestEntity extends BasePayRequestEntity {
    private static final long serialVersionUID = -4883641082571803953L;

    public PayRequestEntity() {
        super();
    }

    /**
     * String fields start as null. Parcel.writeString accepts null and readString returns it as
     * null, so unset strings survive a round trip unchanged.
     */
    private String orderId;
    private int payType;//支付类型
    private int payClientType;//支付客户端
    private int clientType ;//设备类型
    private String userIP;//终端ip
    private String returnUrl;//支付回调地址
    /**
     * Like every int field here, this is 0 after the no-arg constructor until a setter assigns it.
     */
    private int payTimeout;//订单有效时间
    private int payMode;//支付方式处理模式
    private int aliPaySignType;//支付宝签约方式
    private String signScene;//支付签约类型
    private String payMerchant;//支付商户
    /**
     * Hides the base CREATOR, so unparcelling produces a PayRequestEntity with all eleven fields
     * instead of a fieldless base object.
     */
    public static final Creator<PayRequestEntity> CREATOR = new Creator<PayRequestEntity>() {
        @Override
        public PayRequestEntity createFromParcel(Parcel in) {
            return new PayRequestEntity(in);
        }

        @Override
        public PayRequestEntity[] newArray(int size) {
            return new PayRequestEntity[size];
        }
    };

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public String getUserIP() {
        return userIP;
    }

    public void setUserIP(String userIP) {
        this.userIP = userIP;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public int getPayTimeout() {
        return payTimeout;
    }

    public void setPayTimeout(int payTimeout) {
        this.payTimeout = payTimeout;
    }

    public int getPayMode() {
        return payMode;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public int getAliPaySignType() {
        return aliPaySignType;
    }

    public void setAliPaySignType(int aliPaySignType) {
        this.aliPaySignType = aliPaySignType;
    }

    public String getSignScene() {
        return signScene;
    }

    public void setSignScene(String signScene) {
        this.signScene = signScene;
    }

    public String getPayMerchant() {
        return payMerchant;
    }

    public void setPayMerchant(String payMerchant) {
        this.payMerchant = payMerchant;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes six ints and five strings in declaration order. super.writeToParcel is not needed
     * because the base contributes no data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeInt(payType);
        dest.writeInt(payClientType);
        dest.writeInt(clientType);
        dest.writeString(userIP);
        dest.writeString(returnUrl);
        dest.writeInt(payTimeout);
        dest.writeInt(payMode);
        dest.writeInt(aliPaySignType);
        dest.writeString(signScene);
        dest.writeString(payMerchant);
    }

    /**
     * Mirrors writeToParcel one field at a time. For example, reading payMode before payTimeout
     * would swap their values, and reading a string where an int was written would throw off every
     * read after it.
     */
    protected PayRequestEntity(Parcel in) {
        orderId = in.readString();
        payType = in.readInt();
        payClientType = in.readInt();
        clientType = in.readInt();
        userIP = in.readString();
        returnUrl = in.readString();
        payTimeout = in.readInt();
        payMode = in.readInt();
        aliPaySignType = in.readInt();
        signScene = in.readString();
        payMerchant = in.readString();
    }

}
