/*
 * Event for a change in the favourite-album list. The class declares no fields, so whatever it
 * carries comes from its base classes, and parcelling only delegates upward.
 */
package com.ralnozo.musician.message.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收藏的专辑列表改变, changeType 为结果, lastData 为是否最后一页
 */
public class UserFavoriteAlbumListChangeMsg extends UserMsg {

    public UserFavoriteAlbumListChangeMsg() {
    }

    protected UserFavoriteAlbumListChangeMsg(Parcel in) {
        // Reads nothing itself, matching writeToParcel, which writes nothing after the base
        // fields.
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

    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<UserFavoriteAlbumListChangeMsg> CREATOR = new Parcelable.Creator<UserFavoriteAlbumListChangeMsg>() {
        @Override
        public UserFavoriteAlbumListChangeMsg createFromParcel(Parcel source) {
            return new UserFavoriteAlbumListChangeMsg(source);
        }

        @Override
        public UserFavoriteAlbumListChangeMsg[] newArray(int size) {
            return new UserFavoriteAlbumListChangeMsg[size];
        }
    };
}
