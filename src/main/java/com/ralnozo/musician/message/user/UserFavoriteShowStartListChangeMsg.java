/*
 * Event for a change in the favourite show list, built like the other favourite-list messages: no
 * fields of its own, parcelling delegated to UserMsg, and a CREATOR of its own type.
 */
package com.ralnozo.musician.message.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收藏的演出列表改变, changeType 为结果, lastData 为是否最后一页
 */
public class UserFavoriteShowStartListChangeMsg extends UserMsg {

    public UserFavoriteShowStartListChangeMsg() {
    }

    /**
     * Used by CREATOR below; code that sends a new event uses the public no-argument constructor.
     */
    protected UserFavoriteShowStartListChangeMsg(Parcel in) {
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
    public static final Parcelable.Creator<UserFavoriteShowStartListChangeMsg> CREATOR = new Parcelable.Creator<UserFavoriteShowStartListChangeMsg>() {
        @Override
        public UserFavoriteShowStartListChangeMsg createFromParcel(Parcel source) {
            return new UserFavoriteShowStartListChangeMsg(source);
        }

        @Override
        public UserFavoriteShowStartListChangeMsg[] newArray(int size) {
            return new UserFavoriteShowStartListChangeMsg[size];
        }
    };
}
