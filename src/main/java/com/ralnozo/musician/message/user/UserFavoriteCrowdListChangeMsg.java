/*
 * Event for a change in the favourite crowdfunding list. It adds no fields, so parcelling in both
 * directions stops at UserMsg, and its type alone tells receivers which list changed.
 */
package com.ralnozo.musician.message.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收藏的众筹列表改变, changeType 为结果, lastData 为是否最后一页
 */
public class UserFavoriteCrowdListChangeMsg extends UserMsg {

    public UserFavoriteCrowdListChangeMsg() {
    }

    protected UserFavoriteCrowdListChangeMsg(Parcel in) {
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
     * Each subclass needs a CREATOR of its own type; otherwise unparcelling would build the parent
     * class instead.
     */
    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<UserFavoriteCrowdListChangeMsg> CREATOR = new Parcelable.Creator<UserFavoriteCrowdListChangeMsg>() {
        @Override
        public UserFavoriteCrowdListChangeMsg createFromParcel(Parcel source) {
            return new UserFavoriteCrowdListChangeMsg(source);
        }

        @Override
        public UserFavoriteCrowdListChangeMsg[] newArray(int size) {
            return new UserFavoriteCrowdListChangeMsg[size];
        }
    };
}
