/*
 * Event announcing that an avatar upload succeeded, carrying the new avatar address. It travels as
 * a Parcelable, so the write order and the read order must match: base fields first, then the
 * avatar string.
 */
package com.ralnozo.musician.message.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 头像上传成功
 * avatar: 新头像地址
 */
public class UserAvatarUploadSuccessMsg extends UserMsg {

    /**
     * Set only by the public constructor or by reading a Parcel; writeString and readString carry
     * a null value through unchanged.
     */
    private String avatar;

    public UserAvatarUploadSuccessMsg(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    protected UserAvatarUploadSuccessMsg(Parcel in) {
        super(in);
        // Must come after super(in), because writeToParcel writes the avatar after the base
        // fields.
        this.avatar = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.avatar);
    }

    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<UserAvatarUploadSuccessMsg> CREATOR = new Parcelable.Creator<UserAvatarUploadSuccessMsg>() {
        @Override
        public UserAvatarUploadSuccessMsg createFromParcel(Parcel source) {
            return new UserAvatarUploadSuccessMsg(source);
        }

        @Override
        public UserAvatarUploadSuccessMsg[] newArray(int size) {
            return new UserAvatarUploadSuccessMsg[size];
        }
    };
}
