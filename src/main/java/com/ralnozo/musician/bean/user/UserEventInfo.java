/*
 * A user's show list: a total count string and ShowStartInfo items. It implements Parcelable
 * directly. The list is flattened with writeTypedList and rebuilt with ShowStartInfo.CREATOR, so
 * each item goes through ShowStartInfo's own parcel code.
 */
package com.ralnozo.musician.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.bean.showstart.ShowStartInfo;

import java.util.List;

/**
 * 用户的演出列表
 * total_count: 演出总数
 */
public class UserEventInfo implements Parcelable {

    /**
     * Stored as a string and independent of the list length.
     */
    private String total_count;
    private List<ShowStartInfo> list;

    public UserEventInfo() {
    }

    public String getTotal_count() {
        return total_count;
    }

    public List<ShowStartInfo> getList() {
        return list;
    }

    /**
     * Only the list has a setter, so callers can replace the items while the count stays as
     * received.
     */
    public void setList(List<ShowStartInfo> list) {
        this.list = list;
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

    protected UserEventInfo(Parcel in) {
        this.total_count = in.readString();
        this.list = in.createTypedArrayList(ShowStartInfo.CREATOR);
    }

    public static final Parcelable.Creator<UserEventInfo> CREATOR = new Parcelable.Creator<UserEventInfo>() {
        @Override
        public UserEventInfo createFromParcel(Parcel source) {
            return new UserEventInfo(source);
        }

        @Override
        public UserEventInfo[] newArray(int size) {
            return new UserEventInfo[size];
        }
    };
}
