/*
 * A plain data model for a ticket purchase: the show and ticket ids, the unit price, the chosen
 * count with its lower and upper limits, the ticket name, and the buyer's name and phone. Its only
 * derived value is a price label whose currency sign is sized on its own. It is Parcelable, so it
 * can be passed between Android components.
 */
package com.ralnozo.musician.bean.showstart;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import com.ralnozo.musician.datalayer.bean.base.BaseModel;

/**
 * des: 购票信息
 */

public class BuyTicketInfo extends BaseModel {

    private String show_start_id;
    private String ticket_id;
    private int ticket_price;
    private int ticket_count;
    private int     mini_count;//最小值
    private int     max_count;//最大值
    private String ticket_name;
    private String name;
    private String  phone;

    public int getMini_count() {
        return mini_count;
    }

    public void setMini_count(int mini_count) {
        this.mini_count = mini_count;
    }

    public int getMax_count() {
        return max_count;
    }

    public void setMax_count(int max_count) {
        this.max_count = max_count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTicket_name() {
        return ticket_name;
    }

    public void setTicket_name(String ticket_name) {
        this.ticket_name = ticket_name;
    }

    /**
     * Builds the label from the integer price, so no decimal part is ever shown. For example, 88
     * gives "¥88".
     */
    public SpannableString getPriceText() {
        String price_text = "¥"+ticket_price;
        SpannableString spannableString = new SpannableString(price_text);
        // The second argument makes the size 14 density-independent pixels, not raw pixels.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(14,true);
        // The span covers only index 0, which is the currency sign. The digits keep whatever text
        // size the view sets.
        spannableString.setSpan(span, 0, 1,33);
        return spannableString;
    }

    public int getTicket_price() {
        return ticket_price;
    }

    public void setTicket_price(int ticket_price) {
        this.ticket_price = ticket_price;
    }

    public int getTicket_count() {
        return ticket_count;
    }

    public void setTicket_count(int ticket_count) {
        this.ticket_count = ticket_count;
    }

    public String getShow_start_id() {
        return show_start_id;
    }

    public void setShow_start_id(String show_start_id) {
        this.show_start_id = show_start_id;
    }

    public String getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }

    public BuyTicketInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these values back in this exact order. Any field added
        // here must be read at the same position there.
        dest.writeString(this.show_start_id);
        dest.writeString(this.ticket_id);
        dest.writeInt(this.ticket_price);
        dest.writeInt(this.ticket_count);
        dest.writeInt(this.mini_count);
        dest.writeInt(this.max_count);
        dest.writeString(this.ticket_name);
        dest.writeString(this.name);
        dest.writeString(this.phone);
    }

    protected BuyTicketInfo(Parcel in) {
        this.show_start_id = in.readString();
        this.ticket_id = in.readString();
        this.ticket_price = in.readInt();
        this.ticket_count = in.readInt();
        this.mini_count = in.readInt();
        this.max_count = in.readInt();
        this.ticket_name = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
    }

    /**
     * Android uses this to rebuild instances through the protected Parcel constructor, and to
     * allocate typed arrays.
     */
    public static final Parcelable.Creator<BuyTicketInfo> CREATOR = new Parcelable.Creator<BuyTicketInfo>() {
        @Override
        public BuyTicketInfo createFromParcel(Parcel source) {
            return new BuyTicketInfo(source);
        }

        @Override
        public BuyTicketInfo[] newArray(int size) {
            return new BuyTicketInfo[size];
        }
    };
}
