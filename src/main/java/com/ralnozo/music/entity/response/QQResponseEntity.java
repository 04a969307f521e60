/*
 * Response of the QQ me endpoint holding the app id, the user's openid and unionid, plus an error
 * code and error text. Both parcel directions handle the base response fields first and then these
 * five in one fixed order. An unset error stays 0 because it is a primitive int.
 */
package com.ralnozo.music.entity.response;

import android.os.Parcel;

import com.ralnozo.music.entity.BaseResponseEntity;

/**
 * QQ获取unionid接口返回（graph.qq.com/oauth2.0/me）
 */
public class QQResponseEntity extends BaseResponseEntity {
    private static final long serialVersionUID = 89591962042732L;
	public QQResponseEntity() {}

    // 应用id
    private String client_id;
    // 用户openid
    private String openid;
    // 用户统一标识
    private String unionid;
    // QQ错误码
    private int error;
    // QQ错误信息
    private String error_description;

    /**
     * Base fields first, then client_id, openid, unionid, error and error_description; this order
     * must stay identical to writeToParcel or values land in the wrong fields.
     */
    protected QQResponseEntity(Parcel in) {
        super(in);
        client_id = in.readString();
        openid = in.readString();
        unionid = in.readString();
        error = in.readInt();
        error_description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the base fields first gives the layout that the Parcel constructor's super(in)
        // call expects.
        super.writeToParcel(dest, flags);
        dest.writeString(client_id);
        dest.writeString(openid);
        dest.writeString(unionid);
        dest.writeInt(error);
        dest.writeString(error_description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QQResponseEntity> CREATOR = new Creator<QQResponseEntity>() {
        @Override
        public QQResponseEntity createFromParcel(Parcel in) {
            return new QQResponseEntity(in);
        }

        @Override
        public QQResponseEntity[] newArray(int size) {
            return new QQResponseEntity[size];
        }
    };

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getError_description() {
        return error_description;
    }

    public void setError_description(String error_description) {
        this.error_description = error_description;
    }
}
