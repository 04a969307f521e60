/*
 * Signals that the user's list of favorite song lists changed and carries no field of its own. Its
 * CREATOR and Parcel constructor let it be rebuilt from a Parcel, and both parcel methods defer to
 * UserMsg, so any data it carries comes from that parent.
 */
package com.ralnozo.musician.message.user;

import android.os.Parcel;
import android.os.Parcelable;

public class UserFavoriteSonglistListChangeMsg extends UserMsg{

    public UserFavoriteSonglistListChangeMsg() {
    }


    /**
     * A creator is used for generating new instances of this class
     * from parcels.
     */
    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<UserFavoriteSonglistListChangeMsg> CREATOR = new Parcelable.Creator<UserFavoriteSonglistListChangeMsg>() {
        // Android looks up CREATOR by name, so the field must stay public static and keep exactly
        // that name.
        public UserFavoriteSonglistListChangeMsg createFromParcel(Parcel in) {
            return new UserFavoriteSonglistListChangeMsg(in);
        }

        public UserFavoriteSonglistListChangeMsg[] newArray(int size) {
            return new UserFavoriteSonglistListChangeMsg[size];
        }
    };

    protected UserFavoriteSonglistListChangeMsg(Parcel in) {
        super(in);
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

    }
}
