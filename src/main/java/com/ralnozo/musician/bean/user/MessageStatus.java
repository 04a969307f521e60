/*
 * Carries five int counters, unread_1 to unread_4 and unread_6, plus one MsgInfo in
 * newest_content_3, as a Parcelable with plain getters and setters. writeToParcel and the Parcel
 * constructor both use the order unread_3, unread_6, newest_content_3, unread_2, unread_1,
 * unread_4 rather than the declaration order. A field added or moved in one method must be matched
 * in the other, or later values land in the wrong fields.
 */
package com.ralnozo.musician.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.datalayer.bean.base.BaseModel;

public class MessageStatus extends BaseModel {

    private int unread_3;
    private int unread_6;
    private MsgInfo newest_content_3;
    private int unread_2;
    private int unread_1;
    private int unread_4;

    public int getUnread_3() {
        return unread_3;
    }

    public void setUnread_3(int unread_3) {
        this.unread_3 = unread_3;
    }

    public int getUnread_6() {
        return unread_6;
    }

    public void setUnread_6(int unread_6) {
        this.unread_6 = unread_6;
    }

    public MsgInfo getNewest_content_3() {
        return newest_content_3;
    }

    public void setNewest_content_3(MsgInfo newest_content_3) {
        this.newest_content_3 = newest_content_3;
    }

    public int getUnread_2() {
        return unread_2;
    }

    public void setUnread_2(int unread_2) {
        this.unread_2 = unread_2;
    }

    public int getUnread_1() {
        return unread_1;
    }

    public void setUnread_1(int unread_1) {
        this.unread_1 = unread_1;
    }

    public int getUnread_4() {
        return unread_4;
    }

    public void setUnread_4(int unread_4) {
        this.unread_4 = unread_4;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.unread_3);
        dest.writeInt(this.unread_6);
        // writeParcelable records the nested object's class name before its data so the reader can
        // pick the right CREATOR; a null value is written as null and read back as null.
        dest.writeParcelable(this.newest_content_3, flags);
        dest.writeInt(this.unread_2);
        dest.writeInt(this.unread_1);
        dest.writeInt(this.unread_4);
    }

    public MessageStatus() {
    }

    protected MessageStatus(Parcel in) {
        this.unread_3 = in.readInt();
        this.unread_6 = in.readInt();
        // Passes MsgInfo's class loader so the nested type can be found when unparcelling.
        this.newest_content_3 = in.readParcelable(MsgInfo.class.getClassLoader());
        this.unread_2 = in.readInt();
        this.unread_1 = in.readInt();
        this.unread_4 = in.readInt();
    }

    /**
     * Android uses this static CREATOR to rebuild MessageStatus objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<MessageStatus> CREATOR = new Parcelable.Creator<MessageStatus>() {
        @Override
        public MessageStatus createFromParcel(Parcel source) {
            return new MessageStatus(source);
        }

        @Override
        public MessageStatus[] newArray(int size) {
            return new MessageStatus[size];
        }
    };
}
