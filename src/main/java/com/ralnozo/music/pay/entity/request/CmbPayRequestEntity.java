/*
 * Request holding the four values that only this payment channel uses: a pay type, an order id, a
 * redirect URL and a post data string. It is filled through setters and moved as a Parcel or by
 * Java serialization. The Parcel constructor reads payType, orderId, redirectUrl and postData in
 * the same order writeToParcel writes them.
 */
package com.ralnozo.music.pay.entity.request;

import android.os.Parcel;

import com.ralnozo.music.pay.entity.BasePayRequestEntity;

/**
 * 招商支付实体，为招商支付独有参数
 */
public class CmbPayRequestEntity extends BasePayRequestEntity {


    public CmbPayRequestEntity() {
    }


    /**
     * It sits above the fields it restores, but it is a static field and calls the Parcel
     * constructor only at read time, so where it is placed makes no difference.
     */
    public static final Creator<CmbPayRequestEntity> CREATOR = new Creator<CmbPayRequestEntity>() {
        @Override
        public CmbPayRequestEntity createFromParcel(Parcel in) {
            return new CmbPayRequestEntity(in);
        }

        @Override
        public CmbPayRequestEntity[] newArray(int size) {
            return new CmbPayRequestEntity[size];
        }
    };
    private static final long serialVersionUID = 7473149913412715652L;
    private int payType;
    private String orderId;
    private String redirectUrl;
    private String postData;

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getPostData() {
        return postData;
    }

    public void setPostData(String postData) {
        this.postData = postData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(payType);
        dest.writeString(orderId);
        dest.writeString(redirectUrl);
        dest.writeString(postData);
    }

    /**
     * Each read here must match the order in writeToParcel. Adding a field on one side only would
     * shift every later value into the wrong field, for example orderId's string landing in
     * redirectUrl.
     */
    protected CmbPayRequestEntity(Parcel in) {
        payType = in.readInt();
        orderId = in.readString();
        redirectUrl = in.readString();
        postData = in.readString();
    }
}
