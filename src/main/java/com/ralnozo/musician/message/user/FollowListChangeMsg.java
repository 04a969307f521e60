/*
 * Message under UserMsg that adds a mutable userId string, placed in a Parcel after the parent's
 * fields.
 */
package com.ralnozo.musician.message.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 关注列表改变, changeType 为结果, lastData 为是否最后一页
 * userId: 列表所属用户
 */
public class FollowListChangeMsg extends UserMsg {

    /**
     * Stays null until the setter is called; a null value is preserved through parceling by
     * writeString and readString.
     */
    private String userId;

    public FollowListChangeMsg() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    protected FollowListChangeMsg(Parcel in) {
        super(in);
        // Comes after super(in) because the parent's fields are written ahead of the id.
        this.userId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the parent's fields so the Parcel constructor reads it in the same order.
        dest.writeString(this.userId);
    }

    /**
     * Its own CREATOR, with the name-hiding warning suppressed, makes unparceling return this
     * type.
     */
    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<FollowListChangeMsg> CREATOR = new Parcelable.Creator<FollowListChangeMsg>() {
        @Override
        public FollowListChangeMsg createFromParcel(Parcel source) {
            return new FollowListChangeMsg(source);
        }

        @Override
        public FollowListChangeMsg[] newArray(int size) {
            return new FollowListChangeMsg[size];
        }
    };
}
