/*
 * Carries a user's photo list together with a count kept as text, and passes both through a Parcel
 * as a string followed by a list.
 */
package com.ralnozo.musician.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class UserPhotoInfo implements Parcelable {

    /**
     * total_count : 2
     * list : [{"photo_url":"photo_url1","upload_time":1234567},{"photo_url":"photo_url2","upload_time":1234567}]
     */

    private String total_count;
    private List<UserPhoto> list;

    public String getTotal_count() {
        return total_count;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    public List<UserPhoto> getList() {
        return list;
    }

    public void setList(List<UserPhoto> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is total_count then list; the Parcel constructor reads in the same order.
        dest.writeString(this.total_count);
        dest.writeList(this.list);
    }

    public UserPhotoInfo() {
    }

    protected UserPhotoInfo(Parcel in) {
        this.total_count = in.readString();
        // The list is always a new ArrayList that readList fills, using UserPhoto's class loader
        // to resolve the elements that writeList recorded.
        this.list = new ArrayList<UserPhoto>();
        in.readList(this.list, UserPhoto.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserPhotoInfo> CREATOR = new Parcelable.Creator<UserPhotoInfo>() {
        @Override
        public UserPhotoInfo createFromParcel(Parcel source) {
            return new UserPhotoInfo(source);
        }

        @Override
        public UserPhotoInfo[] newArray(int size) {
            return new UserPhotoInfo[size];
        }
    };
}
