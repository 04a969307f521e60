/*
 * Wraps a withhold payment response whose data, AliPayWithholdPayInfo, holds a pay type, a
 * redirect URL, an order id and post data, and makes both levels Parcelable. The wrapper writes
 * the payload with writeParcelable, which calls the payload's writeToParcel. It reads the payload
 * back through AliPayWithholdPayInfo.CREATOR, located by the payload's class loader. Unlike the
 * unified-order wrappers, getData here has no lazy default, so it returns null until setData or
 * the Parcel constructor supplies a value.
 */
package com.ralnozo.music.pay.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.music.pay.entity.BasePayRequestEntity;
import com.ralnozo.music.pay.entity.BasePayResponseEntity;

public class AliPayWithholdPayResponseEntity extends BasePayResponseEntity {

    private static final long serialVersionUID = 1468335073515757228L;

    private AliPayWithholdPayInfo data;

    public AliPayWithholdPayResponseEntity() {
    }

    protected AliPayWithholdPayResponseEntity(Parcel in) {
        // The class loader argument is what lets the Parcel find the nested CREATOR for
        // AliPayWithholdPayInfo.
        data = in.readParcelable(AliPayWithholdPayInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<AliPayWithholdPayResponseEntity> CREATOR = new Parcelable.Creator<AliPayWithholdPayResponseEntity>() {
        @Override
        public AliPayWithholdPayResponseEntity createFromParcel(Parcel source) {
            return new AliPayWithholdPayResponseEntity(source);
        }

        @Override
        public AliPayWithholdPayResponseEntity[] newArray(int size) {
            return new AliPayWithholdPayResponseEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AliPayWithholdPayInfo getData() {
        return data;
    }

    public void setData(AliPayWithholdPayInfo data) {
        this.data = data;
    }

    /**
     * Nested payload that extends BasePayRequestEntity. Its writeToParcel does not call the base
     * type, so only the four fields declared here cross a Parcel.
     */
    public static class AliPayWithholdPayInfo extends BasePayRequestEntity {

        private static final long serialVersionUID = 603850692154690118L;

        private int payType;
        private String redirectUrl;
        private String orderId;
        private String postData;


        public AliPayWithholdPayInfo() {
        }

        protected AliPayWithholdPayInfo(Parcel in) {
            // The order must mirror writeToParcel: the int first, then redirectUrl, orderId and
            // postData as strings. Because all three strings share a type, a mismatch would swap
            // their values without any error.
            payType = in.readInt();
            redirectUrl = in.readString();
            orderId = in.readString();
            postData = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order is the contract the Parcel constructor reads against.
            dest.writeInt(payType);
            dest.writeString(redirectUrl);
            dest.writeString(orderId);
            dest.writeString(postData);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<AliPayWithholdPayInfo> CREATOR = new Parcelable.Creator<AliPayWithholdPayInfo>() {
            @Override
            public AliPayWithholdPayInfo createFromParcel(Parcel source) {
                return new AliPayWithholdPayInfo(source);
            }

            @Override
            public AliPayWithholdPayInfo[] newArray(int size) {
                return new AliPayWithholdPayInfo[size];
            }
        };

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPostData() {
            return postData;
        }

        public void setPostData(String postData) {
            this.postData = postData;
        }
    }
}
