/*
 * Holds a callback string and an int flag named isNotNeedClose. It is parcelled as callback then
 * isNotNeedClose, and it keeps the base class describeContents, which returns 0.
 */
package com.ralnozo.music.entity.response;

import android.os.Parcel;

import com.ralnozo.music.entity.BaseResponseEntity;

public class JavaScriptControlResponseEntity extends BaseResponseEntity {
	private static final long serialVersionUID = -7051327038417009339L;
	public JavaScriptControlResponseEntity() {
    }
    /**
     * Field order must mirror writeToParcel, string first and then int; reversing either side
     * breaks the round trip.
     */
    protected JavaScriptControlResponseEntity(Parcel in) {
        callback = in.readString();
        isNotNeedClose = in.readInt();
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.callback);
        dest.writeInt(this.isNotNeedClose);
    }
    public static final Creator<JavaScriptControlResponseEntity> CREATOR = new Creator<JavaScriptControlResponseEntity>() {
        @Override
        public JavaScriptControlResponseEntity createFromParcel(Parcel in) {
            return new JavaScriptControlResponseEntity(in);
        }
        @Override
        public JavaScriptControlResponseEntity[] newArray(int size) {
            return new JavaScriptControlResponseEntity[size];
        }
    };
    
    
    // web控制解析
    private String callback;
    // 是否不需要关闭登陆页面
    private int isNotNeedClose;

	public String getCallback() {
		return callback;
	}

	public void setCallback(String callback) {
		this.callback = callback;
	}

	/**
	 * Returns the raw int as received; nothing limits it to particular values.
	 */
	public int getIsNotNeedClose() {
		return isNotNeedClose;
	}

	public void setIsNotNeedClose(int isNotNeedClose) {
		this.isNotNeedClose = isNotNeedClose;
	}
}
