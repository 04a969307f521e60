/*
 * Message carrying an optional consignee id string after the base fields. A null id survives
 * parceling, because Parcel writeString and readString support null.
 */
package com.ralnozo.musician.message.crowd;

import android.os.Parcel;
import android.os.Parcelable;
import com.ralnozo.musician.message.BaseMessage;

/**
 * 收货地址添加/修改完成
 * consigneeId: 修改的地址id, 添加时为空
 */
public class ConsigneeUpdateMessage extends BaseMessage {

    private String consigneeId;

    public ConsigneeUpdateMessage() {
    }

    public String getConsigneeId() {
        return consigneeId;
    }

    /**
     * Returns this so creation and setting chain, for example new
     * ConsigneeUpdateMessage().setConsigneeId(id).
     */
    public ConsigneeUpdateMessage setConsigneeId(String consigneeId) {
        this.consigneeId = consigneeId;
        return this;
    }

    protected ConsigneeUpdateMessage(Parcel in) {
        super(in);
        // Must come after super(in), since writeToParcel writes the base fields before the id; a
        // null id written there reads back as null.
        this.consigneeId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written last to match the read order in the Parcel constructor.
        dest.writeString(this.consigneeId);
    }

    public static final Parcelable.Creator<ConsigneeUpdateMessage> CREATOR = new Parcelable.Creator<ConsigneeUpdateMessage>() {
        @Override
        public ConsigneeUpdateMessage createFromParcel(Parcel source) {
            return new ConsigneeUpdateMessage(source);
        }

        @Override
        public ConsigneeUpdateMessage[] newArray(int size) {
            return new ConsigneeUpdateMessage[size];
        }
    };
}
