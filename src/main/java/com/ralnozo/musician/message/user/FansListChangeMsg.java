/*
 * Message under UserMsg that adds a mutable userId string, written to a Parcel after the parent's
 * fields.
 */
package com.ralnozo.musician.message.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 粉丝列表改变, changeType 为结果, lastData 为是否最后一页
 * userId: 列表所属用户
 */
public class FansListChangeMsg extends UserMsg {

    /**
     * Null until setUserId is called; a null value still round-trips, because writeString and
     * readString accept null.
     */
    private String userId;

    public FansListChangeMsg() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    protected FansListChangeMsg(Parcel in) {
        super(in);
        // Read after super(in), since writeToParcel writes the parent's fields first.
        this.userId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written last to match the order in the Parcel constructor.
        dest.writeString(this.userId);
    }

    /**
     * Hides the parent's CREATOR name so unparceling builds this type and keeps userId.
     */
    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<FansListChangeMsg> CREATOR = new Parcelable.Creator<FansListChangeMsg>() {
        @Override
        public FansListChangeMsg createFromParcel(Parcel source) {
            return new FansListChangeMsg(source);
        }

        @Override
        public FansListChangeMsg[] newArray(int size) {
            return new FansListChangeMsg[size];
        }
    };
}
