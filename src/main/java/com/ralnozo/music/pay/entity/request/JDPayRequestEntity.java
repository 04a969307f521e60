/*
 * Holds the JD channel's payment parameters: the order id, the JD order id, the merchant and the
 * signature, all strings. Parcelling writes and reads them in the order orderId, jdOrderId,
 * merchant, sign, and the Creator rebuilds instances through the protected Parcel constructor.
 */
package com.ralnozo.music.pay.entity.request;

import android.os.Parcel;

import com.ralnozo.music.pay.entity.BasePayRequestEntity;

/**
 * 京东支付实体，为京东支付独有参数
 */
public class JDPayRequestEntity extends BasePayRequestEntity {
    private static final long serialVersionUID = -63484130893149088L;

    public JDPayRequestEntity() {
        super();
    }

    private String orderId;//订单号
    private String jdOrderId;//京东订单号
    private String merchant;//商户号
    private String sign;//签名

    /**
     * Platform hook for unparcelling; newArray only sizes the array.
     */
    public static final Creator<JDPayRequestEntity> CREATOR = new Creator<JDPayRequestEntity>() {
        @Override
        public JDPayRequestEntity createFromParcel(Parcel in) {
            return new JDPayRequestEntity(in);
        }

        @Override
        public JDPayRequestEntity[] newArray(int size) {
            return new JDPayRequestEntity[size];
        }
    };

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getJdOrderId() {
        return jdOrderId;
    }

    public void setJdOrderId(String jdOrderId) {
        this.jdOrderId = jdOrderId;
    }

    public String getMerchant() {
        return merchant;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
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
        // Any change to this order needs the same change in the Parcel constructor, or strings
        // land in the wrong fields; e.g. swapping merchant and sign here would read the signature
        // back as the merchant.
        dest.writeString(orderId);
        dest.writeString(jdOrderId);
        dest.writeString(merchant);
        dest.writeString(sign);
    }

    protected JDPayRequestEntity(Parcel in) {
        orderId = in.readString();
        jdOrderId = in.readString();
        merchant = in.readString();
        sign = in.readString();
    }
}
