/*
 * Holds parameters specific to the AliPay channel: an order id and the order info string handed on
 * for payment. Both values travel through a Parcel as two strings in a fixed order, and the
 * Creator rebuilds an instance through the protected Parcel constructor.
 */
package com.ralnozo.music.pay.entity.request;

import android.os.Parcel;

import com.ralnozo.music.pay.entity.BasePayRequestEntity;

/**
 * 支付宝支付实体，为支付宝支付独有参数
 */
public class AliPayRequestEntity extends BasePayRequestEntity {
    private static final long serialVersionUID = -48981993480376703L;

    public AliPayRequestEntity() {
        super();
    }

    private String orderId;//订单号
    private String orderInfoString;//交给支付宝SDK的订单信息串

    public static final Creator<AliPayRequestEntity> CREATOR = new Creator<AliPayRequestEntity>() {
        @Override
        public AliPayRequestEntity createFromParcel(Parcel in) {
            return new AliPayRequestEntity(in);
        }

        @Override
        public AliPayRequestEntity[] newArray(int size) {
            return new AliPayRequestEntity[size];
        }
    };

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderInfoString() {
        return orderInfoString;
    }

    public void setOrderInfoString(String orderInfoString) {
        this.orderInfoString = orderInfoString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes orderId then orderInfoString; the Parcel constructor reads them in this same order,
     * so both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(orderInfoString);
    }

    protected AliPayRequestEntity(Parcel in) {
        orderId = in.readString();
        orderInfoString = in.readString();
    }
}
