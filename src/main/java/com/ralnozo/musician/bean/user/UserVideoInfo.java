/*
 * A user's video list: a total count string and UserVideo items. It is Parcelable, with the list
 * flattened by writeTypedList and rebuilt through UserVideo.CREATOR; UserHome parcels it as its
 * videos section.
 */
package com.ralnozo.musician.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 用户的视频列表
 * total_count: 视频总数
 */
public class UserVideoInfo implements Parcelable {

    /**
     * Kept as the server's string and separate from the list, so it need not match list.size().
     */
    private String total_count;
    private List<UserVideo> list;

    public UserVideoInfo() {
    }

    public String getTotal_count() {
        return total_count;
    }

    public List<UserVideo> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.total_count);
        dest.writeTypedList(this.list);
    }

    protected UserVideoInfo(Parcel in) {
        this.total_count = in.readString();
        // Reads the list after the count, matching the write order; a list written as null comes
        // back as null.
        this.list = in.createTypedArrayList(UserVideo.CREATOR);
    }

    public static final Parcelable.Creator<UserVideoInfo> CREATOR = new Parcelable.Creator<UserVideoInfo>() {
        @Override
        public UserVideoInfo createFromParcel(Parcel source) {
            return new UserVideoInfo(source);
        }

        @Override
        public UserVideoInfo[] newArray(int size) {
            return new UserVideoInfo[size];
        }
    };
}
