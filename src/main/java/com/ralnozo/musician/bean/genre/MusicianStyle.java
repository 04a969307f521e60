/*
 * Describes one genre (name, English name, id, image URL and a list of MusicianSubStyle entries)
 * and copies it through Android Parcels. writeToParcel writes the four strings and then the
 * sub-style list, and the Parcel constructor reads them back in that same order, which CREATOR
 * relies on. GenreArtist nests an instance of this class inside its own parcel.
 */
package com.ralnozo.musician.bean.genre;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.datalayer.bean.base.BaseModel;

import java.util.List;

public class MusicianStyle extends BaseModel {

    private String genre_name;
    private String genre_en;
    private String genre_id;
    private String img_url;
    private List<MusicianSubStyle> style_list;

    public String getGenre_name() {
        return genre_name;
    }

    public void setGenre_name(String genre_name) {
        this.genre_name = genre_name;
    }

    public String getGenre_en() {
        return genre_en;
    }

    public void setGenre_en(String genre_en) {
        this.genre_en = genre_en;
    }

    public String getGenre_id() {
        return genre_id;
    }

    public void setGenre_id(String genre_id) {
        this.genre_id = genre_id;
    }

    public List<MusicianSubStyle> getStyle_list() {
        return style_list;
    }

    public void setStyle_list(List<MusicianSubStyle> style_list) {
        this.style_list = style_list;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public MusicianStyle() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any of these strings may be null; writeString and readString carry null through
        // unchanged.
        dest.writeString(this.genre_name);
        dest.writeString(this.genre_en);
        dest.writeString(this.genre_id);
        dest.writeString(this.img_url);
        // Written last and read last; sub-styles are rebuilt with MusicianSubStyle.CREATOR, and a
        // null list comes back as null rather than empty.
        dest.writeTypedList(this.style_list);
    }

    protected MusicianStyle(Parcel in) {
        this.genre_name = in.readString();
        this.genre_en = in.readString();
        this.genre_id = in.readString();
        this.img_url = in.readString();
        this.style_list = in.createTypedArrayList(MusicianSubStyle.CREATOR);
    }

    public static final Parcelable.Creator<MusicianStyle> CREATOR = new Parcelable.Creator<MusicianStyle>() {
        @Override
        public MusicianStyle createFromParcel(Parcel source) {
            return new MusicianStyle(source);
        }

        @Override
        public MusicianStyle[] newArray(int size) {
            return new MusicianStyle[size];
        }
    };
}
