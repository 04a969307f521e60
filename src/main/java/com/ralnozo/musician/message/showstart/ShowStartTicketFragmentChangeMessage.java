/*
 * Message holding two strings, from and to, fixed at construction with no setters and parceled in
 * that order after the base fields.
 */
package com.ralnozo.musician.message.showstart;

import android.os.Parcel;
import android.os.Parcelable;
import com.ralnozo.musician.message.BaseMessage;

/**
 * 购票页面切换 from 页面到 to 页面
 */
public class ShowStartTicketFragmentChangeMessage extends BaseMessage {

    private String from;
    private String to;

    /**
     * There is no no-arg public constructor, so every instance built in code names both pages;
     * either may be null and still round-trips through a Parcel.
     */
    public ShowStartTicketFragmentChangeMessage(String from, String to) {
        this.from = from;
        this.to = to;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    protected ShowStartTicketFragmentChangeMessage(Parcel in) {
        super(in);
        // Reads from and then to, after super(in); swapping these two lines would swap the values,
        // since both are plain strings.
        this.from = in.readString();
        this.to = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Order here must stay from then to, mirroring the Parcel constructor.
        dest.writeString(this.from);
        dest.writeString(this.to);
    }

    public static final Parcelable.Creator<ShowStartTicketFragmentChangeMessage> CREATOR = new Parcelable.Creator<ShowStartTicketFragmentChangeMessage>() {
        @Override
        public ShowStartTicketFragmentChangeMessage createFromParcel(Parcel source) {
            return new ShowStartTicketFragmentChangeMessage(source);
        }

        @Override
        public ShowStartTicketFragmentChangeMessage[] newArray(int size) {
            return new ShowStartTicketFragmentChangeMessage[size];
        }
    };
}
