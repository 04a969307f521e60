/*
 * Signal message that adds no fields to its base; the base class handles all Parcel reading and
 * writing.
 */
package com.ralnozo.musician.message.infos;

import android.os.Parcel;
import android.os.Parcelable;
import com.ralnozo.musician.message.BaseMessage;

/**
 * 专辑榜单数据改变, changeType 为结果
 */
public class AlbumRankChangeMessage extends BaseMessage {

    public AlbumRankChangeMessage() {
    }

    protected AlbumRankChangeMessage(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the base fields go into the Parcel, the same set super(in) reads back.
        super.writeToParcel(dest, flags);
    }

    /**
     * Restores an object of this exact class from a Parcel, so receivers can tell it apart by
     * type.
     */
    public static final Parcelable.Creator<AlbumRankChangeMessage> CREATOR = new Parcelable.Creator<AlbumRankChangeMessage>() {
        @Override
        public AlbumRankChangeMessage createFromParcel(Parcel source) {
            return new AlbumRankChangeMessage(source);
        }

        @Override
        public AlbumRankChangeMessage[] newArray(int size) {
            return new AlbumRankChangeMessage[size];
        }
    };
}
