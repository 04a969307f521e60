/*
 * Parcelable share target with setters for all four fields, so it can be filled in code or rebuilt
 * from a Parcel.
 */
package com.ralnozo.musician.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分享到动态的歌曲或专辑
 * id: 歌曲或专辑id, title: 标题, name: 艺人名, img_url: 封面
 */
public class ShareInfo implements Parcelable {

    private String id;
    private String title;
    private String name;
    private String img_url;

    public ShareInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order id, title, name, img_url must match the reading constructor exactly,
        // since a Parcel stores values without names.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.name);
        dest.writeString(this.img_url);
    }

    /**
     * Reads back in the write order; a new field has to be added at the same position in both
     * places.
     */
    protected ShareInfo(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.name = in.readString();
        this.img_url = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays on the receiving
     * side.
     */
    public static final Parcelable.Creator<ShareInfo> CREATOR = new Parcelable.Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel source) {
            return new ShareInfo(source);
        }

        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };
}
