/*
 * Signal message extending UserMsg with no fields of its own, so Parcel reading and writing are
 * left to the parent.
 */
package com.ralnozo.musician.message.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 有歌曲下载完成
 */
public class DownloadSuccessMessage extends UserMsg {

    public DownloadSuccessMessage() {
    }

    protected DownloadSuccessMessage(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the parent's fields, the same set super(in) reads back.
        super.writeToParcel(dest, flags);
    }

    /**
     * This class's own CREATOR, whose name-hiding warning is suppressed, makes unparceling return
     * a DownloadSuccessMessage rather than a parent instance.
     */
    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<DownloadSuccessMessage> CREATOR = new Parcelable.Creator<DownloadSuccessMessage>() {
        @Override
        public DownloadSuccessMessage createFromParcel(Parcel source) {
            return new DownloadSuccessMessage(source);
        }

        @Override
        public DownloadSuccessMessage[] newArray(int size) {
            return new DownloadSuccessMessage[size];
        }
    };
}
