/*
 * Packs one image for the full-screen viewer into a Parcel: its full and thumbnail addresses plus
 * the rectangle it came from on the previous page. The parcel constructor reads the fields back in
 * the order writeToParcel writes them.
 */
package com.ralnozo.musician.module.photo;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 大图浏览的一张图片: 原图地址, 缩略图地址, 以及它在前一个页面上的位置 (用于放大/缩小的过场)
 */
public class Gallery implements Parcelable {

    private String url;
    private String thumbUrl;
    private Rect srcRect;

    public Gallery() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public Rect getSrcRect() {
        return srcRect;
    }

    public void setSrcRect(Rect srcRect) {
        this.srcRect = srcRect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.thumbUrl);
        // srcRect may be null; writeParcelable records that and readParcelable then returns null,
        // so a missing start position survives the round trip.
        dest.writeParcelable(this.srcRect, flags);
    }

    /**
     * Reads must match writeToParcel exactly: two strings, then the Rect. A new field has to be
     * added at the same spot in both places.
     */
    protected Gallery(Parcel in) {
        this.url = in.readString();
        this.thumbUrl = in.readString();
        this.srcRect = in.readParcelable(Rect.class.getClassLoader());
    }

    public static final Creator<Gallery> CREATOR = new Creator<Gallery>() {
        @Override
        public Gallery createFromParcel(Parcel source) {
            return new Gallery(source);
        }

        @Override
        public Gallery[] newArray(int size) {
            return new Gallery[size];
        }
    };
}
