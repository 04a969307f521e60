/*
 * Models one reward tier of a crowdfunding project and turns its string fields into labels and
 * flags for data binding. Numeric text such as money, stock, postage, type, support_limit and the
 * start, end and return times is parsed on each call, and a parse failure falls back to a default,
 * usually 0, instead of throwing. Two countdown timers, started by refreshRequiredCountDown and
 * refreshRemainingCountDown, tick required_time and remaining_time down in seconds. Their setters
 * notify the bindable properties that depend on those values, so the support flag, button label
 * and time label update while counting. Instances sort by their sort field and round-trip through
 * a Parcel without the timers.
 */
package com.ralnozo.musician.bean.crowd;

import android.databinding.Bindable;
import android.os.CountDownTimer;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.datalayer.bean.base.BaseModel;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 回报档位
 *
 */

public class CrowdPledges extends BaseModel implements Comparable<CrowdPledges> {
    /**
     * getPledgesType compares the parsed type field against these values; SELFLESS is also its
     * fallback when type is null or not a number.
     */
    public static final int PLEDGES_TYPE_ENTITY = 1;//实体
    public static final int PLEDGES_TYPE_FICTITIOUS = 2;//虚拟
    public static final int PLEDGES_TYPE_SELFLESS = 3;//无私

    private String ple_id;
    private String cf_id;
    private String type;
    private String title;
    private String money;
    private String limit_number;
    private String stock;
    private String support_number;
    private String support_limit;
    private String description;
    private String image;
    private String postage;
    private String start_time;
    private String end_time;
    private String return_time;
    private String sort;

    private int support_status;

    /**
     * Both counters are in seconds; the timers turn them into milliseconds and write whole seconds
     * back on every tick.
     */
    private long required_time;
    private long remaining_time;

    private int time_limited;
    private int buy_limited;
    private int buy_amount;
    /**
     * Transient and not parceled, so an unparcelled copy has no running countdown until a refresh
     * method is called on it.
     */
    private transient RequiredCountDownTimer mRequiredTimer;
    private transient RemainingCountDownTimer mRemainingTimer;

    public String getPle_id() {
        return ple_id;
    }

    public void setPle_id(String ple_id) {
        this.ple_id = ple_id;
    }

    public String getCf_id() {
        return cf_id;
    }

    public void setCf_id(String cf_id) {
        this.cf_id = cf_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getLimit_number() {
        return limit_number;
    }

    public void setLimit_number(String limit_number) {
        this.limit_number = limit_number;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getSupport_number() {
        return support_number;
    }

    public void setSupport_number(String support_number) {
        this.support_number = support_number;
    }

    public String getSupport_limit() {
        return support_limit;
    }

    public void setSupport_limit(String support_limit) {
        this.support_limit = support_limit;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public boolean isShowImage() {
        return !StringUtils.isEmpty(image);
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getReturn_time() {
        return return_time;
    }

    public void setReturn_time(String return_time) {
        this.return_time = return_time;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public int getSupport_status() {
        return support_status;
    }

    public void setSupport_status(int support_status) {
        this.support_status = support_status;
    }

    public boolean isBuyLimited() {
        return buy_limited != 0;
    }

    /**
     * Purchases left for this user, clamped at 0: support_limit "5" with buy_amount 3 gives 2, and
     * with buy_amount 7 gives 0. Without a buy limit, or when support_limit does not parse (limit
     * 0), the result is 0.
     */
    public int getCanBuyAmount() {
        if (isBuyLimited()) {
            int limit = 0;
            try {
                limit = Integer.parseInt(support_limit);
            } catch (Exception ignored) {
            }
            int result = limit - buy_amount;
            return result >= 0 ? result : 0;
        }
        return 0;
    }

    public String getBuyLimitedString() {
        if (isBuyLimited()) {
            int limit = 0;
            try {
                limit = Integer.parseInt(support_limit);
            } catch (Exception ignored) {
            }
            return isDisabledSupportByBuyAmount() ? "每人限购" + limit + "份，您已达到上限" : "每人限购" + limit + "份";
        }
        return "";
    }

    /**
     * Blocked once buy_amount reaches the parsed support_limit. An unparsable limit counts as 0,
     * so any non-negative buy_amount blocks a buy-limited tier.
     */
    public boolean isDisabledSupportByBuyAmount() {
        if (isBuyLimited()) {
            int limit = 0;
            try {
                limit = Integer.parseInt(support_limit);
            } catch (Exception ignored) {
            }
            if (buy_amount >= limit) {
                return true;
            }
        }
        return false;
    }

    public boolean isTimeLimited() {
        return time_limited != 0;
    }

    @Bindable
    public boolean isDisabledSupportByRequiredTime() {
        return isTimeLimited() && required_time > 0l;
    }

    /**
     * Not bindable itself; it reaches the UI through isCouldSupport and getSupportButtonString,
     * which setRemaining_time notifies. A time-limited tier with remaining_time 0 counts as
     * closed.
     */
    public boolean isDisabledSupportByRemainingTime() {
        return isTimeLimited() && remaining_time <= 0l;
    }

    @Bindable
    public boolean isShowTimeLimitedString() {
        return !StringUtils.isEmpty(getTimeLimitedString());
    }

    /**
     * The start label wins while required_time is positive; otherwise a positive remaining_time
     * gives the end label, and with both at 0 the result is empty, which also hides it through
     * isShowTimeLimitedString. Times are parsed as int seconds into a long before multiplying, so
     * start_time "100" becomes 100000 ms; unparsable text yields the date for time 0.
     */
    @Bindable
    public String getTimeLimitedString() {
        if (isTimeLimited()) {
            long start = 0l;
            long end = 0l;
            try {
                start = Integer.parseInt(start_time);
            } catch (Exception ignored) {
            }
            try {
                end = Integer.parseInt(end_time);
            } catch (Exception ignored) {
            }
            if (required_time > 0l) {
                start *= 1000;
                Date date = new Date(start);
                return TimeUtils.date2String(date,new SimpleDateFormat("yyyy-MM-dd HH:mm")) + " 开始";
            } else if (remaining_time > 0l) {
                end *= 1000;
                Date date = new Date(end);
                return TimeUtils.date2String(date,new SimpleDateFormat("yyyy-MM-dd HH:mm")) + " 结束";
            }
        }
        return "";
    }

    public long getRequired_time() {
        return required_time;
    }

    /**
     * Called each second by the required timer as well as by callers setting data; every call
     * notifies the three bindable properties that read required_time.
     */
    public void setRequired_time(long required_time) {
        this.required_time = required_time;

        // data binding field ids
        notifyPropertyChanged(BR.disabledSupportByRequiredTime);
        notifyPropertyChanged(BR.timeLimitedString);
        notifyPropertyChanged(BR.showTimeLimitedString);
    }

    /**
     * Cancels any running timer first, so at most one required countdown exists per instance, then
     * starts one only for a time-limited tier with time left: required_time 90 runs a 90000 ms
     * timer ticking every second.
     */
    public void refreshRequiredCountDown() {
        stopRequiredCountDown();
        if (canRequiredCountDown()) {
            mRequiredTimer = new RequiredCountDownTimer(required_time * 1000l);
            mRequiredTimer.start();
        }
    }

    /**
     * A running timer keeps calling setRequired_time until cancelled, and as an inner class it
     * holds a reference to this instance; besides the next refresh, this is the only place it is
     * cancelled.
     */
    public void stopRequiredCountDown() {
        if (mRequiredTimer != null) {
            mRequiredTimer.cancel();
            mRequiredTimer = null;
        }
    }

    private boolean canRequiredCountDown() {
        return isTimeLimited() && getRequired_time() > 0l;
    }

    public long getRemaining_time() {
        return remaining_time;
    }

    /**
     * Also notifies couldSupport and supportButtonString, because both consult
     * isDisabledSupportByRemainingTime, which has no binding id of its own.
     */
    public void setRemaining_time(long remaining_time) {
        this.remaining_time = remaining_time;

        // data binding field ids
        notifyPropertyChanged(BR.timeLimitedString);
        notifyPropertyChanged(BR.showTimeLimitedString);
        notifyPropertyChanged(BR.couldSupport);
        notifyPropertyChanged(BR.supportButtonString);
    }

    /**
     * Same pattern as the required countdown: stop, then restart from remaining_time seconds. When
     * it finishes at 0, a time-limited tier becomes unsupported.
     */
    public void refreshRemainingCountDown() {
        stopRemainingCountDown();
        if (canRemainingCountDown()) {
            mRemainingTimer = new RemainingCountDownTimer(remaining_time * 1000l);
            mRemainingTimer.start();
        }
    }

    public void stopRemainingCountDown() {
        if (mRemainingTimer != null) {
            mRemainingTimer.cancel();
            mRemainingTimer = null;
        }
    }

    private boolean canRemainingCountDown() {
        return isTimeLimited() && getRemaining_time() > 0l;
    }

    public int getTime_limited() {
        return time_limited;
    }

    public void setTime_limited(int time_limited) {
        this.time_limited = time_limited;
    }

    public int getBuy_limited() {
        return buy_limited;
    }

    public void setBuy_limited(int buy_limited) {
        this.buy_limited = buy_limited;
    }

    @Bindable
    public String getMoneyString() {
        if (!StringUtils.isEmpty(money)) {
            int i = 0;
            try {
                i = Integer.parseInt(money);
            } catch (Exception ignored) {
            }
            return "¥ " + StringUtils.formatPrice(i);
        } else {
            return "暂无价格";
        }
    }

    /**
     * True only when limit_number parses to a non-zero int. "0", null, empty and non-numeric text
     * all mean no quota, which makes isCouldSupport ignore stock.
     */
    public boolean isLimitCount() {
        if (!StringUtils.isEmpty(limit_number)) {
            try {
                return Integer.parseInt(limit_number) != 0;
            } catch (NumberFormatException ignored) {
            }
        }
        return false;
    }

    public String getLimitNumberString() {
        return !StringUtils.isEmpty(limit_number) ? "限额" + limit_number + "份" : "无限额限制";
    }

    public String getStockString() {
        return !StringUtils.isEmpty(stock) ? "剩余" + stock + "份" : "无库存限制";
    }

    public String getSupportNumberString() {
        return !StringUtils.isEmpty(support_number) ? support_number + "位支持者" : "0位支持者";
    }

    public int getPledgesType() {
        int i = PLEDGES_TYPE_SELFLESS;
        try {
            i = Integer.parseInt(type);
        } catch (Exception ignored) {
        }
        return i;
    }

    /**
     * return_time is parsed as long seconds and scaled to milliseconds; unparsable text formats
     * the date for time 0. Selfless tiers skip the date entirely.
     */
    public String getReturnTimeString() {
        if (getPledgesType() == PLEDGES_TYPE_SELFLESS) {
            return "无私回报";
        }
        long start = 0l;
        try {
            start = Long.parseLong(return_time) * 1000;
        } catch (Exception ignored) {
        }
        Date date = new Date(start);
        return TimeUtils.date2String(date,new SimpleDateFormat("yyyy-MM-dd"));
    }

    @Bindable
    public String getPostageString() {
        if (getPledgesType() != PLEDGES_TYPE_ENTITY) {
            return "无需邮寄";
        }
        int i = 0;
        try {
            i = Integer.parseInt(postage);
        } catch (Exception ignored) {
        }
        return i == 0 ? "全国包邮" : "¥ " + StringUtils.formatPrice(i);
    }

    @Bindable
    public boolean isCouldSupport() {
        int stockInt = 0;
        try {
            stockInt = Integer.parseInt(stock);
        } catch (Exception ignored) {
        }
        return (stockInt > 0 || !isLimitCount()) && !isDisabledSupportByBuyAmount() && !isDisabledSupportByRemainingTime();
    }

    @Bindable
    public String getSupportButtonString() {
        if (isCouldSupport()) {
            return "支持";
        } else {
            int stockInt = 0;
            try {
                stockInt = Integer.parseInt(stock);
            } catch (Exception ignored) {
            }
            return isDisabledSupportByRemainingTime() ? "已停售" : (isLimitCount() && stockInt <= 0) ? "名额已满" : "支持";
        }
    }

    @Bindable
    public boolean isNeedConsignee() {
        return getPledgesType() != PLEDGES_TYPE_SELFLESS;
    }

    @Bindable
    public String getFormatTime() {
        return ResUtils.fmtStringFromRes(R.string.crowd_time_format, getReturnTimeString());
    }

    @Override
    public int compareTo(@NonNull CrowdPledges o) {
        int result = 0;
        try {
            result = Integer.parseInt(getSort()) - Integer.parseInt(o.getSort());
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Ticks once per second, and integer division truncates, so 59500 ms left is stored as 59
     * seconds. onFinish writes 0 so the counter always ends exactly at 0.
     */
    private class RequiredCountDownTimer extends CountDownTimer {
        public RequiredCountDownTimer(long millisInFuture) {
            super(millisInFuture, 1000l);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            setRequired_time(millisUntilFinished / 1000l);
        }

        @Override
        public void onFinish() {
            setRequired_time(0l);
        }
    }

    private class RemainingCountDownTimer extends CountDownTimer {
        public RemainingCountDownTimer(long millisInFuture) {
            super(millisInFuture, 1000l);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            setRemaining_time(millisUntilFinished / 1000l);
        }

        @Override
        public void onFinish() {
            setRemaining_time(0l);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fixed field order shared with the Parcel constructor. The transient timers are not written,
     * only the current second counts, so a restored copy starts from the value captured here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ple_id);
        dest.writeString(this.cf_id);
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.money);
        dest.writeString(this.limit_number);
        dest.writeString(this.stock);
        dest.writeString(this.support_number);
        dest.writeString(this.support_limit);
        dest.writeString(this.description);
        dest.writeString(this.image);
        dest.writeString(this.postage);
        dest.writeString(this.start_time);
        dest.writeString(this.end_time);
        dest.writeString(this.return_time);
        dest.writeString(this.sort);
        dest.writeInt(this.support_status);
        dest.writeLong(this.required_time);
        dest.writeLong(this.remaining_time);
        dest.writeInt(this.time_limited);
        dest.writeInt(this.buy_limited);
        dest.writeInt(this.buy_amount);
    }

    public CrowdPledges() {
    }

    protected CrowdPledges(Parcel in) {
        this.ple_id = in.readString();
        this.cf_id = in.readString();
        this.type = in.readString();
        this.title = in.readString();
        this.money = in.readString();
        this.limit_number = in.readString();
        this.stock = in.readString();
        this.support_number = in.readString();
        this.support_limit = in.readString();
        this.description = in.readString();
        this.image = in.readString();
        this.postage = in.readString();
        this.start_time = in.readString();
        this.end_time = in.readString();
        this.return_time = in.readString();
        this.sort = in.readString();
        this.support_status = in.readInt();
        this.required_time = in.readLong();
        this.remaining_time = in.readLong();
        this.time_limited = in.readInt();
        this.buy_limited = in.readInt();
        this.buy_amount = in.readInt();
    }

    public static final Parcelable.Creator<CrowdPledges> CREATOR = new Parcelable.Creator<CrowdPledges>() {
        @Override
        public CrowdPledges createFromParcel(Parcel source) {
            return new CrowdPledges(source);
        }

        @Override
        public CrowdPledges[] newArray(int size) {
            return new CrowdPledges[size];
        }
    };
}
