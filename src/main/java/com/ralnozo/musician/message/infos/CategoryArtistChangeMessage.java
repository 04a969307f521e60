/*
 * Carries a genre id for an artist-category change, kept in the inherited bundle under
 * KEY_GENRE_ID, so no field of its own needs parceling. The public no-argument constructor builds
 * a fresh message. CREATOR rebuilds one through the protected Parcel constructor, and both parcel
 * paths defer wholly to BaseMessage.
 */
package com.ralnozo.musician.message.infos;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.message.BaseMessage;

public class CategoryArtistChangeMessage extends BaseMessage {

    private static final String KEY_GENRE_ID = "KEY_GENRE_ID";

    public String getGenreId() {
        return getBundle().getString(KEY_GENRE_ID);
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public CategoryArtistChangeMessage setGenreId(String genreId) {
        getBundle().putString(KEY_GENRE_ID, genreId);
        return this;
    }

    public CategoryArtistChangeMessage() {
    }

    public static final Parcelable.Creator<CategoryArtistChangeMessage> CREATOR = new Parcelable.Creator<CategoryArtistChangeMessage>() {
        @Override
        public CategoryArtistChangeMessage createFromParcel(Parcel source) {
            return new CategoryArtistChangeMessage(source);
        }

        @Override
        public CategoryArtistChangeMessage[] newArray(int size) {
            return new CategoryArtistChangeMessage[size];
        }
    };

    protected CategoryArtistChangeMessage(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing beyond the base class; any field added here must also be read in the Parcel
     * constructor in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
