/*
 * Signal message under UserMsg that adds no fields, leaving Parcel reading and writing to the
 * parent class.
 */
package com.ralnozo.musician.message.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 头像上传失败
 */
public class UserAvatarUploadFailMsg extends UserMsg {

    public UserAvatarUploadFailMsg() {
    }

    protected UserAvatarUploadFailMsg(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the parent's fields are written, the same set super(in) reads back.
        super.writeToParcel(dest, flags);
    }

    /**
     * Declares this class's own CREATOR, with the name-hiding warning suppressed, so unparceling
     * returns a UserAvatarUploadFailMsg.
     */
    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<UserAvatarUploadFailMsg> CREATOR = new Parcelable.Creator<UserAvatarUploadFailMsg>() {
        @Override
        public UserAvatarUploadFailMsg createFromParcel(Parcel source) {
            return new UserAvatarUploadFailMsg(source);
        }

        @Override
        public UserAvatarUploadFailMsg[] newArray(int size) {
            return new UserAvatarUploadFailMsg[size];
        }
    };
}
