/*
 * Request body for reporting a checkout error: device type and payment type as ints, plus order
 * id, error code and message as strings. errCode is a String, so numeric codes travel as text.
 * Parcelling keeps the order clientType, payType, orderId, errCode, errMsg in both directions.
 */
package com.ralnozo.music.pay.entity.request;

import android.os.Parcel;

import com.ralnozo.music.pay.entity.BasePayRequestEntity;

/**
 * 收银台错误反馈请求实体
 */
public class PayFeedbackRequestEntity extends BasePayRequestEntity {
    private static final long serialVersionUID = -24591806719546798L;

    public PayFeedbackRequestEntity() {
        super();
    }

    private int clientType;//设备类型
    private int payType;//支付类型
    private String orderId;//订单号
    private String errCode;//错误码
    private String errMsg;//错误信息

    public static final Creator<PayFeedbackRequestEntity> CREATOR = new Creator<PayFeedbackRequestEntity>() {
        @Override
        public PayFeedbackRequestEntity createFromParcel(Parcel in) {
            return new PayFeedbackRequestEntity(in);
        }

        @Override
        public PayFeedbackRequestEntity[] newArray(int size) {
            return new PayFeedbackRequestEntity[size];
        }
    };

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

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

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two ints are written first and read first with readInt; reading ints and strings in
        // any other order would corrupt every later value.
        dest.writeInt(clientType);
        dest.writeInt(payType);
        dest.writeString(orderId);
        dest.writeString(errCode);
        dest.writeString(errMsg);
    }

    /**
     * Mirrors writeToParcel field for field; an unset int arrives as 0 and an unset string as
     * null.
     */
    protected PayFeedbackRequestEntity(Parcel in) {
        clientType = in.readInt();
        payType = in.readInt();
        orderId = in.readString();
        errCode = in.readString();
        errMsg = in.readString();
    }
}
