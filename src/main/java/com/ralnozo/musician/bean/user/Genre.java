/*
 * User genre that reuses the parcelled fields of MusicianStyle with no additions. Its own CREATOR
 * makes unparcelling return a Genre rather than the parent type.
 */
package com.ralnozo.musician.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.bean.genre.MusicianStyle;

/**
 * 用户的风格(所属风格、喜欢的风格), 与音乐风格 MusicianStyle 相同(genre_id, genre_name)
 */
public class Genre extends MusicianStyle {

    public Genre() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected Genre(Parcel in) {
        super(in);
    }

    /**
     * Hides MusicianStyle's CREATOR, which is why the hiding warning is suppressed.
     */
    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<Genre> CREATOR = new Parcelable.Creator<Genre>() {
        @Override
        public Genre createFromParcel(Parcel source) {
            return new Genre(source);
        }

        @Override
        public Genre[] newArray(int size) {
            return new Genre[size];
        }
    };
}
