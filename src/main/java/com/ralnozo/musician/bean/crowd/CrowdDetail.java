/*
 * Holds a crowdfunding project's description text and its optional video, and moves both across
 * Android parcels. CrowdDetail writes its string and then the nested Movie as a parcelable, and
 * its Parcel constructor reads them back in the same order, so a new field must be added to both
 * at the same position. Movie follows the same pattern for its cover, play and source URLs.
 */
package com.ralnozo.musician.bean.crowd;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.datalayer.bean.base.BaseModel;

/**
 * 众筹项目详情
 * content: 项目介绍, movie: 项目视频
 */
public class CrowdDetail extends BaseModel {

    private String content;
    private Movie movie;

    public CrowdDetail() {
    }

    public String getContent() {
        return content;
    }

    public Movie getMovie() {
        return movie;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        // writeParcelable records the Movie's class name before its data, and a null movie is
        // written as a null marker, so readParcelable below returns null for it instead of
        // failing.
        dest.writeParcelable(this.movie, flags);
    }

    protected CrowdDetail(Parcel in) {
        this.content = in.readString();
        // Movie's class loader is passed so the class name written by writeParcelable can be
        // resolved when the parcel is read back.
        this.movie = in.readParcelable(Movie.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR to rebuild a CrowdDetail from a parcel.
     */
    public static final Parcelable.Creator<CrowdDetail> CREATOR = new Parcelable.Creator<CrowdDetail>() {
        @Override
        public CrowdDetail createFromParcel(Parcel source) {
            return new CrowdDetail(source);
        }

        @Override
        public CrowdDetail[] newArray(int size) {
            return new CrowdDetail[size];
        }
    };

    /**
     * 项目视频
     * img_url: 封面, play_url: 播放地址, source_url: 来源页面
     */
    public static class Movie extends BaseModel {

        private String img_url;
        private String play_url;
        private String source_url;

        public Movie() {
        }

        public String getImg_url() {
            return img_url;
        }

        public String getPlay_url() {
            return play_url;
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
            // Written in the order the Movie(Parcel) constructor reads them; reordering only one
            // side would shift each URL into the wrong field.
            dest.writeString(this.img_url);
            dest.writeString(this.play_url);
            dest.writeString(this.source_url);
        }

        protected Movie(Parcel in) {
            this.img_url = in.readString();
            this.play_url = in.readString();
            this.source_url = in.readString();
        }

        public static final Parcelable.Creator<Movie> CREATOR = new Parcelable.Creator<Movie>() {
            @Override
            public Movie createFromParcel(Parcel source) {
                return new Movie(source);
            }

            @Override
            public Movie[] newArray(int size) {
                return new Movie[size];
            }
        };
    }
}
