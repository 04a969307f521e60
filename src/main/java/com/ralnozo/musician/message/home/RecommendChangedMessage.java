/*
 * Signal message with no fields of its own; parceling writes and reads only the base fields.
 */
package com.ralnozo.musician.message.home;

import android.os.Parcel;
import android.os.Parcelable;
import com.ralnozo.musician.message.BaseMessage;

/**
 * 推荐页面数据改变, changeType 为结果
 */
public class RecommendChangedMessage extends BaseMessage {

    public RecommendChangedMessage() {
    }

    protected RecommendChangedMessage(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the base fields only, matching the Parcel constructor, which reads nothing more.
        super.writeToParcel(dest, flags);
    }

    /**
     * Lets unparceling produce a RecommendChangedMessage rather than a base message, so receivers
     * can tell the types apart.
     */
    public static final Parcelable.Creator<RecommendChangedMessage> CREATOR = new Parcelable.Creator<RecommendChangedMessage>() {
        @Override
        public RecommendChangedMessage createFromParcel(Parcel source) {
            return new RecommendChangedMessage(source);
        }

        @Override
        public RecommendChangedMessage[] newArray(int size) {
            return new RecommendChangedMessage[size];
        }
    };
}
