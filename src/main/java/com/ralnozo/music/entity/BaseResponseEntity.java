/*
 * Serves as the base for network response objects, holding the server's error code and message and
 * making them both Serializable and Parcelable. The parcel form is the int code followed by the
 * message string, and the protected Parcel constructor reads them back in that same order.
 */
package com.ralnozo.music.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 网络响应基本实体
 */
public class BaseResponseEntity implements Serializable, Parcelable {
    private static final long serialVersionUID = -7634364391166318422L;
	public BaseResponseEntity() {}
    // 错误码
    private int error_code;
    // 错误码对应信息
    private String error_msg;

    /**
     * Reads must mirror writeToParcel, int first and then string; swapping the two would misread
     * the stream.
     */
    protected BaseResponseEntity(Parcel in) {
        error_code = in.readInt();
        error_msg = in.readString();
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(error_code);
        dest.writeString(error_msg);
    }
    @Override
    public int describeContents() { return 0;}
    public int getError_code() {
        return error_code;
    }
    public void setError_code(int error_code) {
        this.error_code = error_code;
    }
    public String getError_msg() {
        return error_msg;
    }
    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }
    /**
     * Lets Android rebuild a response through the Parcel constructor above.
     */
    public static final Creator<BaseResponseEntity> CREATOR = new Creator<BaseResponseEntity>() {
        @Override
        public BaseResponseEntity createFromParcel(Parcel in) {
            return new BaseResponseEntity(in);
        }
        @Override
        public BaseResponseEntity[] newArray(int size) {
            return new BaseResponseEntity[size];
        }
    };
}
