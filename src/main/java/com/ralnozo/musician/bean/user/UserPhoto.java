/*
 * A user photo with its URL, upload time and position index, made Parcelable by writing and
 * reading the three fields in the same order. img_index is the only field with a setter, so it can
 * be assigned after the list is loaded.
 */
package com.ralnozo.musician.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.datalayer.bean.base.BaseModel;

/**
 * 用户的照片
 * cdate: 上传时间(秒), img_index: 在全部照片中的序号(本地计算)
 */
public class UserPhoto extends BaseModel {

    private String img_url;
    private String cdate;
    /**
     * Stays 0 until setImg_index is called, and it survives parcelling through writeInt.
     */
    private int img_index;

    public UserPhoto() {
    }

    public String getImg_url() {
        return img_url;
    }

    public String getCdate() {
        return cdate;
    }

    public int getImg_index() {
        return img_index;
    }

    public void setImg_index(int img_index) {
        this.img_index = img_index;
    }

    /**
     * 原图地址: 服务器给的 img_url 就是原图, 缩略图由 ThumbnailUtils 按尺寸生成
     */
    public String getOriginUrl() {
        return img_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.img_url);
        dest.writeString(this.cdate);
        // Written after the two strings; UserPhoto(Parcel) reads it third with readInt.
        dest.writeInt(this.img_index);
    }

    protected UserPhoto(Parcel in) {
        this.img_url = in.readString();
        this.cdate = in.readString();
        this.img_index = in.readInt();
    }

    public static final Parcelable.Creator<UserPhoto> CREATOR = new Parcelable.Creator<UserPhoto>() {
        @Override
        public UserPhoto createFromParcel(Parcel source) {
            return new UserPhoto(source);
        }

        @Override
        public UserPhoto[] newArray(int size) {
            return new UserPhoto[size];
        }
    };
}
