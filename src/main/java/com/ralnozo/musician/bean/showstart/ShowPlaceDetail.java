/*
 * Show venue detail that extends ShowStartInfo.ShowSite with a poster image and a list of photo
 * URLs. Parcelling writes the parent's fields through super first, then poster and the string
 * list. The Parcel constructor reads them back in that same order after super(in).
 */
package com.ralnozo.musician.bean.showstart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 演出场地详情: 场地(id, name, address, avatar)加上背景图和照片
 * poster: 背景图, photoList: 场地照片
 */
public class ShowPlaceDetail extends ShowStartInfo.ShowSite {

    private String poster;
    private List<String> photoList;

    public ShowPlaceDetail() {
    }

    public String getPoster() {
        return poster;
    }

    public List<String> getPhotoList() {
        return photoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.poster);
        // Plain strings, so no CREATOR is needed; createStringArrayList reads them back and yields
        // null when null was written.
        dest.writeStringList(this.photoList);
    }

    protected ShowPlaceDetail(Parcel in) {
        super(in);
        this.poster = in.readString();
        this.photoList = in.createStringArrayList();
    }

    /**
     * Hides ShowSite's CREATOR, so readParcelable rebuilds this subtype rather than the parent.
     */
    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<ShowPlaceDetail> CREATOR = new Parcelable.Creator<ShowPlaceDetail>() {
        @Override
        public ShowPlaceDetail createFromParcel(Parcel source) {
            return new ShowPlaceDetail(source);
        }

        @Override
        public ShowPlaceDetail[] newArray(int size) {
            return new ShowPlaceDetail[size];
        }
    };
}
