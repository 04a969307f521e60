/*
 * A user video with a description, a cover image URL and a source page URL, all strings. It
 * implements Parcelable directly with no base class. writeToParcel and the Parcel constructor both
 * handle desc, img_url, source_url in that order, which keeps the fields aligned across the round
 * trip.
 */
package com.ralnozo.musician.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户的视频
 * desc: 描述, img_url: 封面, source_url: 视频页面
 */
public class UserVideo implements Parcelable {

    private String desc;
    private String img_url;
    private String source_url;

    public UserVideo() {
    }

    public String getDesc() {
        return desc;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getSource_url() {
        return source_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so any unset field round-trips as null.
        dest.writeString(this.desc);
        dest.writeString(this.img_url);
        dest.writeString(this.source_url);
    }

    protected UserVideo(Parcel in) {
        this.desc = in.readString();
        this.img_url = in.readString();
        this.source_url = in.readString();
    }

    public static final Parcelable.Creator<UserVideo> CREATOR = new Parcelable.Creator<UserVideo>() {
        @Override
        public UserVideo createFromParcel(Parcel source) {
            return new UserVideo(source);
        }

        @Override
        public UserVideo[] newArray(int size) {
            return new UserVideo[size];
        }
    };
}
