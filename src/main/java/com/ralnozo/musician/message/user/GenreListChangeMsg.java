/*
 * Signal message under UserMsg with no fields of its own; its parcel holds only the parent's data.
 */
package com.ralnozo.musician.message.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 风格列表已更新
 */
public class GenreListChangeMsg extends UserMsg {

    public GenreListChangeMsg() {
    }

    protected GenreListChangeMsg(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nothing beyond the parent's fields, in step with the Parcel constructor.
        super.writeToParcel(dest, flags);
    }

    /**
     * The hiding warning is suppressed because this class needs its own CREATOR to be rebuilt as
     * its own type.
     */
    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<GenreListChangeMsg> CREATOR = new Parcelable.Creator<GenreListChangeMsg>() {
        @Override
        public GenreListChangeMsg createFromParcel(Parcel source) {
            return new GenreListChangeMsg(source);
        }

        @Override
        public GenreListChangeMsg[] newArray(int size) {
            return new GenreListChangeMsg[size];
        }
    };
}
