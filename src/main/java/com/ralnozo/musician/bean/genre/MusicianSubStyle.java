/*
 * Holds one sub-style's id and name and parcels them as two strings, id first; the Parcel
 * constructor reads them in that order and CREATOR rebuilds instances through it.
 */
package com.ralnozo.musician.bean.genre;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.datalayer.bean.base.BaseModel;

/**
 * 风格下的子风格
 */
public class MusicianSubStyle extends BaseModel {

    private String genre_id;
    private String genre_name;

    public MusicianSubStyle() {
    }

    public String getGenre_id() {
        return genre_id;
    }

    public String getGenre_name() {
        return genre_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Swapping these two writes without swapping the reads would put the name into genre_id
        // and the id into genre_name.
        dest.writeString(this.genre_id);
        dest.writeString(this.genre_name);
    }

    protected MusicianSubStyle(Parcel in) {
        this.genre_id = in.readString();
        this.genre_name = in.readString();
    }

    public static final Parcelable.Creator<MusicianSubStyle> CREATOR = new Parcelable.Creator<MusicianSubStyle>() {
        @Override
        public MusicianSubStyle createFromParcel(Parcel source) {
            return new MusicianSubStyle(source);
        }

        @Override
        public MusicianSubStyle[] newArray(int size) {
            return new MusicianSubStyle[size];
        }
    };
}
