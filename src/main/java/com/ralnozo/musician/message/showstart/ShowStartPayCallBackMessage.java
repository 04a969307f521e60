/*
 * Message carrying an order id set only through its constructor, with no setter, then written to a
 * Parcel after the base fields.
 */
package com.ralnozo.musician.message.showstart;

import android.os.Parcel;
import android.os.Parcelable;
import com.ralnozo.musician.message.BaseMessage;

/**
 * 支付结果回调, changeType 为 Message.GET_SHOW_START_PAY_* 之一
 * orderId: 主体单号, 可以为空
 */
public class ShowStartPayCallBackMessage extends BaseMessage {

    private String orderId;

    /**
     * The only public constructor requires an order id argument, though null is accepted and
     * survives parceling through writeString and readString.
     */
    public ShowStartPayCallBackMessage(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    protected ShowStartPayCallBackMessage(Parcel in) {
        super(in);
        // Reads the id after super(in) because writeToParcel writes the base fields before it.
        this.orderId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Last field written, matching the read order in the Parcel constructor.
        dest.writeString(this.orderId);
    }

    public static final Parcelable.Creator<ShowStartPayCallBackMessage> CREATOR = new Parcelable.Creator<ShowStartPayCallBackMessage>() {
        @Override
        public ShowStartPayCallBackMessage createFromParcel(Parcel source) {
            return new ShowStartPayCallBackMessage(source);
        }

        @Override
        public ShowStartPayCallBackMessage[] newArray(int size) {
            return new ShowStartPayCallBackMessage[size];
        }
    };
}
