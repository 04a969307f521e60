/*
 * Photo-list event with no fields of its own, parcelled entirely by HomeMsg; being its own class
 * lets EventBus subscribers receive photo results apart from other HomeMsg events.
 */
package com.ralnozo.musician.module.user.vm;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.message.home.HomeMsg;

public class UserPhotoMsg extends HomeMsg {
    public static final Parcelable.Creator<UserPhotoMsg> CREATOR = new Parcelable.Creator<UserPhotoMsg>() {
        @Override
        public UserPhotoMsg createFromParcel(Parcel source) {
            return new UserPhotoMsg( source );
        }

        @Override
        public UserPhotoMsg[] newArray(int size) {
            return new UserPhotoMsg[size];
        }
    };

    public UserPhotoMsg(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel( dest, flags );
    }

    protected UserPhotoMsg(Parcel in) {
        super( in );
    }
}
