/*
 * Holds one ticket's fields as a Parcelable model and derives display values from them: a status
 * label and buy flag from ticketStatus, a plain and a spannable price text, an original-price
 * label, and a date text from a seconds timestamp. Plain getters and setters fill and read the
 * fields. writeToParcel and the Parcel constructor copy them in one fixed order, so the two must
 * change together.
 */
package com.ralnozo.musician.bean.showstart;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import com.ralnozo.musician.datalayer.bean.base.BaseModel;
import com.ralnozo.musician.util.FmtUtils;
import com.ralnozo.musician.util.TimeUtils;

public class ShowStartTicket extends BaseModel {

    private String startDate;
    private int costPrice;
    private int status;
    private int ticketNum;
    private String endDate;
    private int discount;
    private String ticketShowStartTime;
    private String id;
    private int ticketStock;
    private int price;
    private String name;
    private String instruction;
    private int limitBuyNum;
    private int ticketStatus; //-1 to 4


    public String getTicket_url() {
        return ticket_url;
    }

    public void setTicket_url(String ticket_url) {
        this.ticket_url = ticket_url;
    }

    private String ticket_url;

    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Only ticketStatus 3 counts as buyable, the same value getTicketStatusText labels as on sale,
     * so the two methods must change together.
     */
    public boolean isTicketCanBuy() {
        return ticketStatus == 3;
    }

    /**
     * Maps ticketStatus to a Chinese label: -1 and 1 both give "sales stopped", 2 "on sale soon",
     * 3 "on sale" and 4 "sold out". 0 and every other value keep the initial "unknown" label.
     */
    public String getTicketStatusText() {
        String ticketStatusT = "未知";
        switch (ticketStatus) {
            case -1:
                ticketStatusT = "停止售票";
                break;
            case 1:
                ticketStatusT = "停止售票";
                break;
            case 2:
                ticketStatusT = "即将开售";
                break;
            case 3:
                ticketStatusT = "售票中";
                break;
            case 4:
                ticketStatusT = "已售罄";
                break;
            default:
                break;
        }

        return ticketStatusT;
    }

    public int getTicketStatus() {
        return ticketStatus;
    }

    public void setTicketStatus(int ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Appends the whole-number costPrice to the original-price prefix with no formatting, so 120
     * gives the prefix followed by 120.
     */
    public String getCostPriceText() {
        return "原价:¥" + costPrice;
    }

    public int getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(int costPrice) {
        this.costPrice = costPrice;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTicketNum() {
        return ticketNum;
    }

    public void setTicketNum(int ticketNum) {
        this.ticketNum = ticketNum;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    /**
     * Parses ticketShowStartTime as seconds and multiplies by 1000 before formatting as a date, so
     * "1500000000" becomes 1500000000000 ms. A null or non-numeric value makes Long.valueOf throw
     * NumberFormatException.
     */
    public String getTicketShowStartTimeText() {
        return TimeUtils.milliseconds2String(Long.valueOf(this.ticketShowStartTime) * 1000L, TimeUtils.mYearMonthDayFormat);
    }

    public String getTicketShowStartTime() {
        return ticketShowStartTime;
    }

    public void setTicketShowStartTime(String ticketShowStartTime) {
        this.ticketShowStartTime = ticketShowStartTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTicketStock() {
        return ticketStock;
    }

    public void setTicketStock(int ticketStock) {
        this.ticketStock = ticketStock;
    }

    /**
     * Prefixes the yuan sign to the raw price and sizes only characters 0 to 1, the sign itself,
     * at 14 dp (true means dip units). Price 88 gives "¥88" with just the sign resized.
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at its edges.
     */
    public SpannableString getPriceText() {
        String priceStr = "¥" + price;
        SpannableString priceSS = new SpannableString(priceStr);
        AbsoluteSizeSpan bigSize = new AbsoluteSizeSpan(14, true);
        priceSS.setSpan(bigSize, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return priceSS;
    }

    public int getPrice() {
        return price;
    }

    /**
     * Leaves price formatting to FmtUtils.fmtPriceInt, unlike getPriceText, which concatenates the
     * raw int.
     */
    public String getPriceStr() {
        return FmtUtils.fmtPriceInt(price);
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public int getLimitBuyNum() {
        return limitBuyNum;
    }

    public void setLimitBuyNum(int limitBuyNum) {
        this.limitBuyNum = limitBuyNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.startDate);
        dest.writeInt(this.costPrice);
        dest.writeInt(this.status);
        dest.writeInt(this.ticketNum);
        dest.writeString(this.endDate);
        dest.writeInt(this.discount);
        dest.writeString(this.ticketShowStartTime);
        dest.writeString(this.id);
        dest.writeInt(this.ticketStock);
        dest.writeInt(this.price);
        dest.writeString(this.name);
        dest.writeString(this.instruction);
        dest.writeInt(this.limitBuyNum);
        dest.writeInt(this.ticketStatus);
        dest.writeString(this.time);
        dest.writeString(this.ticket_url);
    }

    public ShowStartTicket() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; any mismatch shifts every later
     * value into the wrong field or type.
     */
    protected ShowStartTicket(Parcel in) {
        this.startDate = in.readString();
        this.costPrice = in.readInt();
        this.status = in.readInt();
        this.ticketNum = in.readInt();
        this.endDate = in.readString();
        this.discount = in.readInt();
        this.ticketShowStartTime = in.readString();
        this.id = in.readString();
        this.ticketStock = in.readInt();
        this.price = in.readInt();
        this.name = in.readString();
        this.instruction = in.readString();
        this.limitBuyNum = in.readInt();
        this.ticketStatus = in.readInt();
        this.time = in.readString();
        this.ticket_url = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel and to
     * allocate typed arrays of them.
     */
    public static final Parcelable.Creator<ShowStartTicket> CREATOR = new Parcelable.Creator<ShowStartTicket>() {
        @Override
        public ShowStartTicket createFromParcel(Parcel source) {
            return new ShowStartTicket(source);
        }

        @Override
        public ShowStartTicket[] newArray(int size) {
            return new ShowStartTicket[size];
        }
    };
}
