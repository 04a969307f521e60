/*
 * Signal message with no fields of its own; parceling writes only the base fields, and CREATOR
 * restores an object of this exact class.
 */
package com.ralnozo.musician.message.audio;

import android.os.Parcel;
import android.os.Parcelable;
import com.ralnozo.musician.message.BaseMessage;

/**
 * 播放器显示等待动画
 */
public class ShowWaitingAnimMsg extends BaseMessage {

    public ShowWaitingAnimMsg() {
    }

    protected ShowWaitingAnimMsg(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No extra data follows the base fields, so the Parcel constructor reads nothing beyond
        // super(in).
        super.writeToParcel(dest, flags);
    }

    /**
     * Found by type when unparceling, so the receiver gets a ShowWaitingAnimMsg rather than a
     * plain base message.
     */
    public static final Parcelable.Creator<ShowWaitingAnimMsg> CREATOR = new Parcelable.Creator<ShowWaitingAnimMsg>() {
        @Override
        public ShowWaitingAnimMsg createFromParcel(Parcel source) {
            return new ShowWaitingAnimMsg(source);
        }

        @Override
        public ShowWaitingAnimMsg[] newArray(int size) {
            return new ShowWaitingAnimMsg[size];
        }
    };
}
