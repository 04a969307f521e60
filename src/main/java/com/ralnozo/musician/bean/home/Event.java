/*
 * Holds one performance record with its raw string fields and turns them into display values for
 * data binding: a status label and colour, a visibility flag and a time range string. Start and
 * end times are stored as epoch seconds in strings and are formatted on each read with formatters
 * owned by the instance. Changing the status through its setter notifies all bindings. Instances
 * travel through a Parcel, and the reading constructor consumes values in exactly the order
 * writeToParcel writes them.
 */
package com.ralnozo.musician.bean.home;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.ColorInt;
import android.text.TextUtils;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.BaseModel;
import com.ralnozo.musician.util.ResUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 演出
 *
 */
public class Event extends BaseModel {

    private static final String SMALL_TIME_FMT = "HH:mm";
    private static final String TIME_FMT = "yyyy-MM-dd HH:mm";

    /**
     * Rebuilds events from a Parcel by delegating to the protected constructor, and creates empty
     * arrays of the requested size.
     */
    public static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    /**
     * The start keeps its full date and time, while the end keeps only hour and minute; both use
     * the default locale and time zone.
     */
    private SimpleDateFormat mStartTimeFormat = new SimpleDateFormat(TIME_FMT);
    private SimpleDateFormat mEndTimeFormat = new SimpleDateFormat(SMALL_TIME_FMT);

    /**
     * Produces the current year followed by a dash, which getFormatTime strips from the front of
     * the start time.
     */
    private SimpleDateFormat mYearFormat = new SimpleDateFormat("yyyy-");

    private String avatar_url;
    private String show_price;
    private String show_url;
    private String show_name;
    private String show_start_id;
    private String show_artist;
    private String show_starttime;
    private String show_endtime;
    private String show_site;
    private int show_status;     // 1 -- 已开始，-1 -- 已结束
    private String target;
    private String show_id;

    public Event() {
    }

    /**
     * Must read in the same order as writeToParcel: the start formatter first, then the strings,
     * with show_status read as an int between show_site and target. The end and year formatters
     * are not in the parcel and keep their field initial values.
     */
    protected Event(Parcel in) {
        mStartTimeFormat = (SimpleDateFormat) in.readSerializable();
        avatar_url = in.readString();
        show_price = in.readString();
        show_url = in.readString();
        show_name = in.readString();
        show_start_id = in.readString();
        show_artist = in.readString();
        show_starttime = in.readString();
        show_endtime = in.readString();
        show_site = in.readString();
        show_status = in.readInt();
        target = in.readString();
        show_id = in.readString();
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getShow_price() {
        return show_price;
    }

    public void setShow_price(String show_price) {
        this.show_price = show_price;
    }

    public String getShow_url() {
        return show_url;
    }

    public void setShow_url(String show_url) {
        this.show_url = show_url;
    }

    public String getShow_name() {
        return show_name;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public String getShow_start_id() {
        return show_start_id;
    }

    public void setShow_start_id(String show_start_id) {
        this.show_start_id = show_start_id;
    }

    public String getShow_artist() {
        return show_artist;
    }

    public void setShow_artist(String show_artist) {
        this.show_artist = show_artist;
    }

    public String getShow_starttime() {
        return show_starttime;
    }

    public void setShow_starttime(String show_starttime) {
        this.show_starttime = show_starttime;
    }

    public String getShow_endtime() {
        return show_endtime;
    }

    public void setShow_endtime(String show_endtime) {
        this.show_endtime = show_endtime;
    }

    public String getShow_site() {
        return show_site;
    }

    public void setShow_site(String show_site) {
        this.show_site = show_site;
    }

    public String getShow_id() {
        return show_id;
    }

    public void setShow_id(String show_id) {
        this.show_id = show_id;
    }

    @Bindable
    public int getShow_status() {
        return show_status;
    }

    public void setShow_status(int show_status) {
        this.show_status = show_status;
        // notifyChange refreshes every binding, so the derived getters are read again too.
        notifyChange();
    }

    /**
     * True for any nonzero status, including values other than 1 and -1, for which the label is
     * empty and the colour is 0.
     */
    @Bindable
    public boolean isShowStatusHint() {
        return show_status != 0;
    }

    @Bindable
    @ColorInt
    public int getStatusTextColor() {
        // Stays 0, which is fully transparent, for any status other than -1 or 1.
        int color = 0;
        switch (show_status) {
            case -1:
                // Status -1 maps to opaque white and status 1 to an opaque red.
                color = 0xffffffff;
                break;
            case 1:
                color = 0xffff0f50;
                break;
        }
        return color;
    }

    @Bindable
    public String getStatusText() {
        // Empty for any status other than -1 or 1, so no label text is shown.
        String result = "";
        switch (show_status) {
            case -1:
                result = "已结束";
                break;
            case 1:
                result = "已开始";
                break;
        }
        return result;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    @Bindable
    public String getFormatTime() {
        // The fallback is returned when either time is missing, or when parsing or formatting
        // throws.
        String result = "未知时间";
        try {
            if (TextUtils.isEmpty(show_starttime) ||
                    TextUtils.isEmpty(show_endtime)) {
                return result;
            }
            // Times are epoch seconds held as strings; multiplying by 1000 gives the milliseconds
            // that format expects, so "60" becomes 60000. A non-numeric value throws
            // NumberFormatException, which the catch below turns into the fallback.
            String startTime = mStartTimeFormat.format(Long.parseLong(show_starttime) * 1000);
            String endTime = mEndTimeFormat.format(Long.parseLong(show_endtime) * 1000);

            // If the start falls in the current year, the leading year and dash are removed,
            // leaving month, day and time; a start in any other year keeps its full date.
            String yearFmt = mYearFormat.format(new Date());
            if (startTime.startsWith(yearFmt)) {
                startTime = startTime.replace(yearFmt, "");
            }

            // The end shows only hour and minute, so an event ending on a later day still shows
            // just its clock time.
            result = ResUtils.fmtStringFromRes(R.string.event_time_format, startTime, endTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written first so that it is read first; the order of writes here must match the Parcel
        // constructor.
        dest.writeSerializable(mStartTimeFormat);
        dest.writeString(avatar_url);
        dest.writeString(show_price);
        dest.writeString(show_url);
        dest.writeString(show_name);
        dest.writeString(show_start_id);
        dest.writeString(show_artist);
        dest.writeString(show_starttime);
        dest.writeString(show_endtime);
        dest.writeString(show_site);
        dest.writeInt(show_status);
        dest.writeString(target);
        dest.writeString(show_id);
    }
}
