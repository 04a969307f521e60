/*
 * Payment method entry with a type code, an optional version window and a visibility flag, which
 * can be serialized, parcelled and sorted. compareTo orders entries by payType alone, so sorting a
 * list puts lower codes first.
 */
package com.ralnozo.music.pay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 可用支付方式（payShow接口返回的列表项），按支付类型排序
 */
public class PayType implements Serializable, Parcelable, Comparable<PayType> {

    private static final long serialVersionUID = 5103488621640952374L;

    private int payType;//支付类型 1：支付宝 2：微信 7：招行一网通
    private String startVersion;//开始展示的版本号，空为不限
    private String endVersion;//结束展示的版本号，空为不限
    private boolean isShow;//是否展示

    public PayType() {
    }

    protected PayType(Parcel in) {
        payType = in.readInt();
        startVersion = in.readString();
        endVersion = in.readString();
        // isShow travels as one byte: writeToParcel stores 1 or 0, and any nonzero byte reads back
        // as true.
        isShow = in.readByte() != 0;
    }

    public static final Creator<PayType> CREATOR = new Creator<PayType>() {
        @Override
        public PayType createFromParcel(Parcel in) {
            return new PayType(in);
        }

        @Override
        public PayType[] newArray(int size) {
            return new PayType[size];
        }
    };

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getStartVersion() {
        return startVersion;
    }

    public void setStartVersion(String startVersion) {
        this.startVersion = startVersion;
    }

    public String getEndVersion() {
        return endVersion;
    }

    public void setEndVersion(String endVersion) {
        this.endVersion = endVersion;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    @Override
    public int compareTo(PayType another) {
        // Compares rather than subtracts, giving -1, 0 or 1; e.g. 2 against 7 gives -1, so the
        // type-2 entry sorts before type 7. Entries with equal payType compare as 0 even if their
        // versions or isShow differ.
        return payType < another.payType ? -1 : (payType == another.payType ? 0 : 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order must match the Parcel constructor exactly.
        dest.writeInt(payType);
        dest.writeString(startVersion);
        dest.writeString(endVersion);
        dest.writeByte((byte) (isShow ? 1 : 0));
    }
}
