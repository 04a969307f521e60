/*
 * Holds one home-page slide's image and link target, both strings, parcelled image first and
 * target second and read back in the same order through CREATOR.
 */
package com.ralnozo.musician.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.datalayer.bean.base.BaseModel;

/**
 * 首页轮播图
 * img: 图片, target: 点击跳转的链接
 */
public class HomeFocus extends BaseModel {

    private String img;
    private String target;

    public HomeFocus() {
    }

    public String getImg() {
        return img;
    }

    public String getTarget() {
        return target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null img or target is written as a null string and read back as null, so callers must
        // not assume either is set.
        dest.writeString(this.img);
        dest.writeString(this.target);
    }

    protected HomeFocus(Parcel in) {
        this.img = in.readString();
        this.target = in.readString();
    }

    public static final Parcelable.Creator<HomeFocus> CREATOR = new Parcelable.Creator<HomeFocus>() {
        @Override
        public HomeFocus createFromParcel(Parcel source) {
            return new HomeFocus(source);
        }

        @Override
        public HomeFocus[] newArray(int size) {
            return new HomeFocus[size];
        }
    };
}
