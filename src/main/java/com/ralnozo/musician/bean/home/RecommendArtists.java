/*
 * Holds one recommended-artist card, its image URL and link target, and parcels the two strings in
 * a fixed order that the Parcel constructor repeats.
 */
package com.ralnozo.musician.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.datalayer.bean.base.BaseModel;

/**
 * 首页推荐音乐人卡片
 * image_url: 卡片图片, target: 点击跳转的链接
 */
public class RecommendArtists extends BaseModel {

    private String image_url;
    private String target;

    public RecommendArtists() {
    }

    public String getImage_url() {
        return image_url;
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
        // image_url goes before target and the constructor reads them in that order; a null value
        // round-trips as null.
        dest.writeString(this.image_url);
        dest.writeString(this.target);
    }

    protected RecommendArtists(Parcel in) {
        this.image_url = in.readString();
        this.target = in.readString();
    }

    /**
     * Android's parcel machinery calls this CREATOR to rebuild cards passed through a Bundle or
     * Intent.
     */
    public static final Parcelable.Creator<RecommendArtists> CREATOR = new Parcelable.Creator<RecommendArtists>() {
        @Override
        public RecommendArtists createFromParcel(Parcel source) {
            return new RecommendArtists(source);
        }

        @Override
        public RecommendArtists[] newArray(int size) {
            return new RecommendArtists[size];
        }
    };
}
