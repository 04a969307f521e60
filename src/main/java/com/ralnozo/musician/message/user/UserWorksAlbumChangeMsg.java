/*
 * Event for an update to the user's album works list. It declares no fields, so its parcel
 * contains only what the base classes write through UserMsg.
 */
package com.ralnozo.musician.message.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户作品专辑列表已更新
 */
public class UserWorksAlbumChangeMsg extends UserMsg {

    public UserWorksAlbumChangeMsg() {
    }

    protected UserWorksAlbumChangeMsg(Parcel in) {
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

    /**
     * Its own CREATOR is needed for unparcelling to build this subclass instead of the parent
     * UserMsg.
     */
    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<UserWorksAlbumChangeMsg> CREATOR = new Parcelable.Creator<UserWorksAlbumChangeMsg>() {
        @Override
        public UserWorksAlbumChangeMsg createFromParcel(Parcel source) {
            return new UserWorksAlbumChangeMsg(source);
        }

        @Override
        public UserWorksAlbumChangeMsg[] newArray(int size) {
            return new UserWorksAlbumChangeMsg[size];
        }
    };
}
