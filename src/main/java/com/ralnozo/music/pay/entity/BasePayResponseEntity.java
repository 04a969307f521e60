/*
 * Pay result carrying an error code, a message, an order id and a user-cancel flag, passed as a
 * Parcel or by Java serialization. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them: int, string, string, byte. Changing one side without the other would
 * put every later value into the wrong field.
 */
package com.ralnozo.music.pay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 支付结果实体
 */
public class BasePayResponseEntity implements Serializable, Parcelable {


    private static final long serialVersionUID = 322225874232001408L;
    private int errcode;
    private String errmsg;
    private String orderId;
    /**
     * A new instance starts with this set to false, so a result counts as not cancelled unless
     * setUserCancel(true) is called.
     */
    private boolean isUserCancel;

    public BasePayResponseEntity() {
    }

    protected BasePayResponseEntity(Parcel in) {
        errcode = in.readInt();
        errmsg = in.readString();
        orderId = in.readString();
        // The flag is carried as one byte, and any non-zero byte reads back as true: a written 1
        // gives true and a written 0 gives false.
        isUserCancel = in.readByte() != 0;
    }


    public static final Creator<BasePayResponseEntity> CREATOR = new Creator<BasePayResponseEntity>() {
        @Override
        public BasePayResponseEntity createFromParcel(Parcel in) {
            return new BasePayResponseEntity(in);
        }

        @Override
        public BasePayResponseEntity[] newArray(int size) {
            return new BasePayResponseEntity[size];
        }
    };


    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


    public boolean isUserCancel() {
        return isUserCancel;
    }

    public void setUserCancel(boolean userCancel) {
        isUserCancel = userCancel;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errcode);
        dest.writeString(errmsg);
        dest.writeString(orderId);
        dest.writeByte((byte) (isUserCancel ? 1 : 0));
    }
}
