/*
 * Request for the payment display style, holding only an app id and a device client type. Both are
 * written as two ints, appId then clientType, and the Parcel constructor reads them back in that
 * order. The CREATOR here replaces the base one, so unparcelling yields this subclass.
 */
package com.ralnozo.music.pay.entity.request;

import android.os.Parcel;

import com.ralnozo.music.pay.entity.BasePayRequestEntity;

/**
 * 支付样式请求实体
 */
public class PayShowRequestEntity extends BasePayRequestEntity {

    /**
     * Java serialization checks this value, so changing it makes instances serialized earlier fail
     * to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -5541742722850803876L;
    private int appId;
    private int clientType;

    public PayShowRequestEntity() {
    }


    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.appId);
        dest.writeInt(this.clientType);
    }

    protected PayShowRequestEntity(Parcel in) {
        this.appId = in.readInt();
        this.clientType = in.readInt();
    }

    public static final Creator<PayShowRequestEntity> CREATOR = new Creator<PayShowRequestEntity>() {
        @Override
        public PayShowRequestEntity createFromParcel(Parcel source) {
            return new PayShowRequestEntity(source);
        }

        @Override
        public PayShowRequestEntity[] newArray(int size) {
            return new PayShowRequestEntity[size];
        }
    };
}
