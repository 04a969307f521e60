/*
 * Pairs a User with a list of MsgInfo entries and moves both through a Parcel, the user first and
 * the list second, in the same order on write and on read.
 */
package com.ralnozo.musician.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.datalayer.bean.base.BaseModel;

import java.util.List;

public class OperateInfo extends BaseModel {

    private User user_info;
    private List<MsgInfo> msgs;

    public List<MsgInfo> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<MsgInfo> msgs) {
        this.msgs = msgs;
    }

    public OperateInfo() {
    }

    public User getUser_info() {
        return user_info;
    }

    public void setUser_info(User user_info) {
        this.user_info = user_info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.user_info, flags);
        // writeTypedList stores the size and then each element. A null list is stored as size -1,
        // which createTypedArrayList reads back as null rather than as an empty list.
        dest.writeTypedList(this.msgs);
    }

    protected OperateInfo(Parcel in) {
        this.user_info = in.readParcelable(User.class.getClassLoader());
        // Elements are rebuilt through MsgInfo.CREATOR, so MsgInfo must keep that field.
        this.msgs = in.createTypedArrayList(MsgInfo.CREATOR);
    }

    public static final Parcelable.Creator<OperateInfo> CREATOR = new Parcelable.Creator<OperateInfo>() {
        @Override
        public OperateInfo createFromParcel(Parcel source) {
            return new OperateInfo(source);
        }

        @Override
        public OperateInfo[] newArray(int size) {
            return new OperateInfo[size];
        }
    };
}
