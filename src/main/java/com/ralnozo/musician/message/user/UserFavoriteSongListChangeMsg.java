/*
 * Event for a change in the favourite-song list. It only delegates parcelling to UserMsg, and its
 * distinct type lets listeners react to song-list changes alone.
 */
package com.ralnozo.musician.message.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收藏的歌曲列表改变, changeType 为结果, lastData 为是否最后一页
 */
public class UserFavoriteSongListChangeMsg extends UserMsg {

    public UserFavoriteSongListChangeMsg() {
    }

    protected UserFavoriteSongListChangeMsg(Parcel in) {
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
     * Hides the inherited UserMsg.CREATOR, and the annotation silences that warning. This field
     * makes unparcelling return a UserFavoriteSongListChangeMsg.
     */
    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<UserFavoriteSongListChangeMsg> CREATOR = new Parcelable.Creator<UserFavoriteSongListChangeMsg>() {
        @Override
        public UserFavoriteSongListChangeMsg createFromParcel(Parcel source) {
            return new UserFavoriteSongListChangeMsg(source);
        }

        @Override
        public UserFavoriteSongListChangeMsg[] newArray(int size) {
            return new UserFavoriteSongListChangeMsg[size];
        }
    };
}
