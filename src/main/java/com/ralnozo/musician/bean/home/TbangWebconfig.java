/*
 * Carries three URL strings for a song page, a rank-list page and a home page, with plain
 * accessors. The model is Parcelable, and writeToParcel and the Parcel constructor handle the
 * fields in the same fixed order.
 */
package com.ralnozo.musician.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.datalayer.bean.base.BaseModel;

public class TbangWebconfig extends BaseModel {

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<TbangWebconfig> CREATOR = new Parcelable.Creator<TbangWebconfig>() {
        @Override
        public TbangWebconfig createFromParcel(Parcel source) {
            return new TbangWebconfig(source);
        }

        @Override
        public TbangWebconfig[] newArray(int size) {
            return new TbangWebconfig[size];
        }
    };
    private String song_url;
    private String ranklist_url;
    private String home_url;

    public String getSong_url() {
        return song_url;
    }

    public void setSong_url(String song_url) {
        this.song_url = song_url;
    }

    public String getRanklist_url() {
        return ranklist_url;
    }

    public void setRanklist_url(String ranklist_url) {
        this.ranklist_url = ranklist_url;
    }

    public String getHome_url() {
        return home_url;
    }

    public void setHome_url(String home_url) {
        this.home_url = home_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order song, ranklist, home must match the reads in the Parcel constructor.
        dest.writeString(this.song_url);
        dest.writeString(this.ranklist_url);
        dest.writeString(this.home_url);
    }

    public TbangWebconfig() {
    }

    /**
     * Reads the three strings in the order writeToParcel wrote them; swapping any two would swap
     * their values.
     */
    protected TbangWebconfig(Parcel in) {
        this.song_url = in.readString();
        this.ranklist_url = in.readString();
        this.home_url = in.readString();
    }
}
