/*
 * Signal message that adds no fields, so writing and reading a Parcel are handled entirely by the
 * base class.
 */
package com.ralnozo.musician.message.home;

import android.os.Parcel;
import android.os.Parcelable;
import com.ralnozo.musician.message.BaseMessage;

/**
 * 分类页面数据改变, changeType 为结果
 */
public class CategoryChangedMessage extends BaseMessage {

    public CategoryChangedMessage() {
    }

    protected CategoryChangedMessage(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing is written after the base fields, keeping it in step with the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
    }

    /**
     * Rebuilds this exact type from a Parcel, so receivers can tell it apart from other base
     * messages.
     */
    public static final Parcelable.Creator<CategoryChangedMessage> CREATOR = new Parcelable.Creator<CategoryChangedMessage>() {
        @Override
        public CategoryChangedMessage createFromParcel(Parcel source) {
            return new CategoryChangedMessage(source);
        }

        @Override
        public CategoryChangedMessage[] newArray(int size) {
            return new CategoryChangedMessage[size];
        }
    };
}
