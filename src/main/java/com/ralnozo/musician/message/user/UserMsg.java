/*
 * Base for the user-related events. It adds no fields to BaseMessage and only forwards Parcel
 * reading and writing to it, so each subclass calls the super version first and then handles its
 * own fields in the same order.
 */
package com.ralnozo.musician.message.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.ralnozo.musician.message.BaseMessage;

/**
 * 用户相关message的基类
 */
public class UserMsg extends BaseMessage {

    public UserMsg() {
    }

    protected UserMsg(Parcel in) {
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
     * A subclass without its own CREATOR would find this one and be rebuilt as a plain UserMsg.
     */
    public static final Parcelable.Creator<UserMsg> CREATOR = new Parcelable.Creator<UserMsg>() {
        @Override
        public UserMsg createFromParcel(Parcel source) {
            return new UserMsg(source);
        }

        @Override
        public UserMsg[] newArray(int size) {
            return new UserMsg[size];
        }
    };
}
