/*
 * Pairs one MusicianStyle with the User artists listed under it and copies both through Android
 * Parcels, style first and list second, in the same order in writeToParcel and the Parcel
 * constructor.
 */
package com.ralnozo.musician.bean.genre;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.datalayer.bean.base.BaseModel;

import java.util.List;

public class GenreArtist extends BaseModel {
    public MusicianStyle getGenre_info() {
        return genre_info;
    }

    public void setGenre_info(MusicianStyle genre_info) {
        this.genre_info = genre_info;
    }

    private MusicianStyle genre_info;   //风格信息

    public List<User> getArtist_list() {
        return artist_list;
    }

    public void setArtist_list(List<User> artist_list) {
        this.artist_list = artist_list;
    }

    private List<User> artist_list;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.genre_info, flags);
        // Written element by element and rebuilt below with User.CREATOR, so the element type must
        // stay User on both sides; a null list reads back as null.
        dest.writeTypedList(this.artist_list);
    }

    public GenreArtist() {
    }

    protected GenreArtist(Parcel in) {
        this.genre_info = in.readParcelable(MusicianStyle.class.getClassLoader());
        this.artist_list = in.createTypedArrayList(User.CREATOR);
    }

    public static final Parcelable.Creator<GenreArtist> CREATOR = new Parcelable.Creator<GenreArtist>() {
        @Override
        public GenreArtist createFromParcel(Parcel source) {
            return new GenreArtist(source);
        }

        @Override
        public GenreArtist[] newArray(int size) {
            return new GenreArtist[size];
        }
    };
}
