/*
 * Message carrying one boolean on top of the base fields, parceled as a single byte after them.
 */
package com.ralnozo.musician.message.audio;

import android.os.Parcel;
import android.os.Parcelable;
import com.ralnozo.musician.message.BaseMessage;

/**
 * 更新播放控制栏和通知栏
 * needDownloadImgUrl: 是否需要重新下载歌曲封面图片, 暂停和继续时为 false
 */
public class UpdateNotificationMsg extends BaseMessage {

    /**
     * Defaults to true, so a message built without calling the setter asks for the cover image to
     * be fetched; callers must set false explicitly to skip it.
     */
    private boolean needDownloadImgUrl = true;

    public UpdateNotificationMsg() {
    }

    public void setNeedDownloadImgUrl(boolean needDownloadImgUrl) {
        this.needDownloadImgUrl = needDownloadImgUrl;
    }

    public boolean isNeedDownloadImgUrl() {
        return needDownloadImgUrl;
    }

    protected UpdateNotificationMsg(Parcel in) {
        super(in);
        // Reads after super(in) because writeToParcel writes the base fields before this byte; any
        // nonzero byte is true.
        this.needDownloadImgUrl = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written as 1 or 0 after the base fields, in the order the Parcel constructor reads.
        dest.writeByte(this.needDownloadImgUrl ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<UpdateNotificationMsg> CREATOR = new Parcelable.Creator<UpdateNotificationMsg>() {
        @Override
        public UpdateNotificationMsg createFromParcel(Parcel source) {
            return new UpdateNotificationMsg(source);
        }

        @Override
        public UpdateNotificationMsg[] newArray(int size) {
            return new UpdateNotificationMsg[size];
        }
    };
}
