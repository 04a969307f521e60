/*
 * Carries a show id and a selected time as fields rather than in the bundle, so it parcels them
 * itself. writeToParcel appends them after the base class data, and the Parcel constructor reads
 * them back in that same order after super(in). Reordering either side would misread the string
 * and the long.
 */
package com.ralnozo.musician.message.showstart;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.message.BaseMessage;

public class ShowDetailMessage extends BaseMessage {

    private String showStartId;
    /**
     * Stays 0 unless setSelectTime is called; it is written as a long right after the id.
     */
    private long selectTime;

    public ShowDetailMessage() {
    }

    public ShowDetailMessage(String showStartId) {
        this.showStartId = showStartId;
    }

    public String getShowStartId() {
        return showStartId;
    }

    public void setShowStartId(String showStartId) {
        this.showStartId = showStartId;
    }

    public long getSelectTime() {
        return selectTime;
    }

    public void setSelectTime(long selectTime) {
        this.selectTime = selectTime;
    }

    public static final Parcelable.Creator<ShowDetailMessage> CREATOR = new Parcelable.Creator<ShowDetailMessage>() {
        @Override
        public ShowDetailMessage createFromParcel(Parcel source) {
            return new ShowDetailMessage(source);
        }

        @Override
        public ShowDetailMessage[] newArray(int size) {
            return new ShowDetailMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base data must come first because the Parcel constructor calls super(in) before reading
        // these two fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.showStartId);
        dest.writeLong(this.selectTime);
    }

    protected ShowDetailMessage(Parcel in) {
        super(in);
        this.showStartId = in.readString();
        this.selectTime = in.readLong();
    }
}
