/*
 * Event announcing that the downloaded-song list changed, carrying its song count. The Parcel
 * holds the base fields first and then the count, and CREATOR rebuilds the event through the
 * protected Parcel constructor.
 */
package com.ralnozo.musician.message.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 已下载歌曲列表改变
 * arraySize: 列表中的歌曲数
 */
public class UserDownloadSongListChangeMsg extends UserMsg {

    /**
     * Song count, written to the Parcel as an int right after the base fields.
     */
    private int arraySize;

    public UserDownloadSongListChangeMsg(int arraySize) {
        this.arraySize = arraySize;
    }

    protected UserDownloadSongListChangeMsg(Parcel in) {
        super(in);
        // Stays after super(in) so the read order matches writeToParcel.
        this.arraySize = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.arraySize);
    }

    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<UserDownloadSongListChangeMsg> CREATOR = new Parcelable.Creator<UserDownloadSongListChangeMsg>() {
        @Override
        public UserDownloadSongListChangeMsg createFromParcel(Parcel source) {
            return new UserDownloadSongListChangeMsg(source);
        }

        @Override
        public UserDownloadSongListChangeMsg[] newArray(int size) {
            return new UserDownloadSongListChangeMsg[size];
        }
    };
}
