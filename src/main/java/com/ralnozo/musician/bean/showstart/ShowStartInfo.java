/*
 * Models one show listing for data binding and for passing between Android components as a
 * Parcelable, with nested types for its venue, host and tour stops. Raw server fields are kept as
 * strings or ints, and @Bindable getters derive display text from them: start time (treated as
 * seconds and multiplied by 1000), price range, status label and colour, and ticket button text.
 * The setters for show_status, del_status and is_favorite call the inherited notify methods so
 * bound views redraw. Each Parcelable type here reads its fields in the Parcel constructor in
 * exactly the order its writeToParcel writes them.
 */
package com.ralnozo.musician.bean.showstart;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.ColorInt;
import android.text.TextUtils;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.datalayer.bean.base.BaseModel;
import com.ralnozo.musician.util.FmtUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * The setters rely on the notifyChange and notifyPropertyChanged methods inherited from BaseModel,
 * and describeContents and writeToParcel override its Parcelable members.
 */
public class ShowStartInfo extends BaseModel {
    /**
     * Venue record holding id, name, address, city code and avatar, used by the outer show and by
     * each ShowTours entry.
     */
    public static class ShowSite extends BaseModel {
        private String address;
        private String id;
        private String name;
        private int cityCode;
        private String avatar;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * TextUtils.isEmpty treats null and "" alike, so either gives false.
         */
        public boolean getHasAddress() {
            return !TextUtils.isEmpty(getAddress());
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCityCode() {
            return cityCode;
        }

        public void setCityCode(int cityCode) {
            this.cityCode = cityCode;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written in the order id, address, name, cityCode, avatar, which differs from
            // declaration order; the Parcel constructor reads in this same order, so a field added
            // or moved must change both places together.
            dest.writeString(this.id);
            dest.writeString(this.address);
            dest.writeString(this.name);
            dest.writeInt(this.cityCode);
            dest.writeString(this.avatar);
        }

        public ShowSite() {
        }

        /**
         * Mirrors writeToParcel field by field; a mismatch would shift every later value onto the
         * wrong field.
         */
        protected ShowSite(Parcel in) {
            this.id = in.readString();
            this.address = in.readString();
            this.name = in.readString();
            this.cityCode = in.readInt();
            this.avatar = in.readString();
        }

        /**
         * readParcelable in the outer class and in ShowTours finds this CREATOR through ShowSite's
         * class loader.
         */
        public static final Parcelable.Creator<ShowSite> CREATOR = new Parcelable.Creator<ShowSite>() {
            @Override
            public ShowSite createFromParcel(Parcel source) {
                return new ShowSite(source);
            }

            @Override
            public ShowSite[] newArray(int size) {
                return new ShowSite[size];
            }
        };
    }

    /**
     * Host of the show, holding only id, name and avatar, parceled in that order.
     */
    public static class ShowHoster extends BaseModel {
        private String id;
        private String name;
        private String avatar;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.avatar);
        }

        public ShowHoster() {
        }

        protected ShowHoster(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.avatar = in.readString();
        }

        public static final Parcelable.Creator<ShowHoster> CREATOR = new Parcelable.Creator<ShowHoster>() {
            @Override
            public ShowHoster createFromParcel(Parcel source) {
                return new ShowHoster(source);
            }

            @Override
            public ShowHoster[] newArray(int size) {
                return new ShowHoster[size];
            }
        };
    }

    /**
     * Patterns for the SimpleDateFormat fields below: TIME_FMT gives date plus hours and minutes,
     * SMALL_TIME_FMT hours and minutes only.
     */
    private static final String TIME_FMT = "yyyy-MM-dd HH:mm";
    private static final String SMALL_TIME_FMT = "HH:mm";

    /**
     * Values of show_status as read by the status getters; getStatusText and getStatusTextColor
     * also handle -1, and any other value falls through to their defaults.
     */
    public static final int NOT_START = 0;
    public static final int CAN_START = 1;
    public static final int STOP_START = 2;

    /**
     * String codes for del_status. isDelete and the status getters compare against the literals
     * "2" and "1", which equal DELETE and CANCEL.
     */
    public static final class DEL_STATUS {
        public static final String NORMAL = "0";
        public static final String CANCEL = "1";
        public static final String DELETE = "2";
        public static final String PAUSE = "3";
    }

    /**
     * These formatters are not transient: writeToParcel sends them as Serializable objects, and
     * the Parcel constructor restores them, replacing the instances created here.
     */
    private SimpleDateFormat mStartTimeFormat = new SimpleDateFormat(TIME_FMT);
    private SimpleDateFormat mEndTimeFormat = new SimpleDateFormat(SMALL_TIME_FMT);
    private SimpleDateFormat mYearFormat = new SimpleDateFormat("yyyy-");

    private String show_artist;
    private int show_status;
    private String target;

    private String show_id;
    private String del_status;
    private String share_url;
    private String cityName;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    // Strips the query part from the avatar url
    @Bindable
    public String getAvatar_url() {
        // Writes the trimmed value back into the field, so the query is removed for good and later
        // reads, including writeToParcel, see the short form; for example "a.jpg?w=100" becomes
        // "a.jpg". Null or empty values are returned unchanged.
        if (!StringUtils.isEmpty(avatar_url)) {
            int index = this.avatar_url.indexOf("?");
            if (index != -1) {
                this.avatar_url = this.avatar_url.substring(0, index);
            }
        }
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    private String avatar_url;
    private String show_price;

    private String max_price;


    private String show_url;
    private String show_name;
    private String show_start_id;
    private ShowSite site;
    private ShowHoster hoster;
    private int cityCode;


    /**
     * Both times are decimal strings; the getters shown parse only show_starttime.
     */
    private String show_starttime;
    private String show_endtime;

    private String show_desc;
    private String show_site;
    private int screen_status;
    private int comment_cnt;
    private int is_favorite;
    /**
     * Each list is restored in the Parcel constructor through its element type's CREATOR.
     */
    private List<String> avatar_album;
    private List<ShowStartTicket> ticket_list;
    private List<User> performer_list;
    private List<User> guest_list;
    private List<ShowTours> tour_list;

    public String getShow_price() {
        return show_price;
    }

    public void setShow_price(String show_price) {
        this.show_price = show_price;
    }

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public String getShow_name() {
        // When del_status is "2", a fixed deletion notice replaces the stored name; the field
        // itself is kept, so setting del_status back restores the real name.
        if (isDelete())
            return "该场演出因不可抗拒原因已删除";
        return this.show_name;
    }

    @Bindable
    public String getShowInfo() {
        // show_starttime holds seconds as a decimal string, so "1500000000" becomes 1500000000000
        // ms before formatting. A null or non-numeric value makes Long.valueOf throw
        // NumberFormatException, unlike getFormatTime, which catches it. A null show_site prints
        // as "null".
        long t = Long.valueOf(show_starttime) * 1000;
        return "时间：" + TimeUtils.milliseconds2String(t, TimeUtils.mYearMonthDayMinuteHourFormat) + " \n" +
                "场馆：" + show_site;
    }


    @Bindable
    public String getShowTime() {
        // Uses the same seconds-to-milliseconds conversion as getShowInfo and throws the same
        // exception on an unparsable value, but leaves out the venue line.
        long t = Long.valueOf(show_starttime) * 1000;
        return "时间：" + TimeUtils.milliseconds2String(t, TimeUtils.mYearMonthDayMinuteHourFormat);
    }



    @Bindable
    public String getShowPlace() {
        return "场馆：" + show_site;
    }


    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    @Bindable
    public String getTicketPrice() {
        // Builds "¥min" or a range: show_price "80" with max_price "120" gives "¥80-¥120", while
        // equal strings give just "¥80". TextUtils.equals compares text, so "80" and "80.0" count
        // as different and produce a range.
        StringBuffer ticket=new StringBuffer();
        ticket.append("¥");
        ticket.append(show_price);
        if (!TextUtils.equals(show_price,max_price)){
            ticket.append("-¥");
            ticket.append(max_price);
        }

        return ticket.toString();
    }


    @Bindable
    public String getMinPrice() {
        return show_price;
    }

    @Bindable
    public String getMaxPrice() {
        return max_price;
    }

    @Bindable
    public int getShow_status() {

        return show_status;
    }

    public void setShow_status(int show_status) {
        this.show_status = show_status;
        // notifyChange refreshes every binding, because show_status feeds getStatusText,
        // getStatusTextColor and isShowStatusHint.
        notifyChange();
    }

    @Bindable
    public boolean isShowStatusHint() {
        // Deletion wins, so a deleted show never shows the hint. For NOT_START the hint appears
        // only when del_status is "1"; every other status, including CAN_START, STOP_START and -1,
        // shows it.
        if (isDelete())
            return false;
        if (show_status == NOT_START) {
            return "1".equals(getDel_status());
        }
        return true;
    }

    public boolean isDelete() {
        // Compares with the literal "2" (DEL_STATUS.DELETE); TextUtils.equals returns false when
        // del_status is null, so a show with no del_status is not deleted.
        return TextUtils.equals("2", del_status);
    }

    @Bindable
    @ColorInt
    public int getStatusTextColor() {
        // Values are packed ARGB ints, as marked by @ColorInt. Only CAN_START gets -61616; -1 and
        // every other status, STOP_START included, keep -1.
        int res = -1;
        switch (show_status) {
            case -1:
                res = -1;
                break;
            case CAN_START:
                res = -61616;
                break;
        }
        return res;
    }

    @Bindable
    public String getStatusText() {
        // Starts from the show_status label (-1 gives the ended text, CAN_START the started text,
        // anything else an empty string). A del_status of "1" then overrides it with the
        // cancellation text, whatever the status.
        String res = "";
        switch (show_status) {
            case -1:
                res = "已结束";
                break;
            case CAN_START:
                res = "已开始";
                break;
        }
        if (TextUtils.equals(getDel_status(), "1"))
            res = "演出取消";

        return res;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }





    @Bindable
    public String getFormatTime(){
        // "未知" stays when show_starttime is null or not a number, because the parse exception is
        // caught and only printed. Unlike getShowTime, the raw value is handed to FmtUtils without
        // multiplying by 1000. Either way the text is placed into the event_time_format string
        // resource.
        String time = "未知";
        try {
            long timeLong = Long.parseLong(show_starttime);
            time = FmtUtils.fmtTimeWithSecond(timeLong);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ResUtils.fmtStringFromRes(R.string.event_time_format,time);
    }

    public boolean getBuyStatus(){
        // Only screen_status 2, the value getBuyContent labels as sales stopped, returns false; 0,
        // 1 and any unexpected value return true.
        return getScreen_status() != 2;
    }

    public String getBuyContent(){
        String buyName = "";
        // Maps screen_status 0, 1 and 2 to the not-yet-on-sale, buy-now and sales-stopped labels;
        // other values leave an empty label.
        switch (getScreen_status()){
            case 0:
                buyName = "未开始售票";
                break;
            case 1:
                buyName = "立即购票";
                break;
            case 2:
                buyName = "停止售票";
                break;
        }
        return buyName;
    }

    public String getShow_url() {
        return show_url;
    }

    public void setShow_url(String show_url) {
        this.show_url = show_url;
    }



    public String getShow_starttimeText() {
        // Same conversion as getShowTime but without the "时间：" prefix; it also throws on a null or
        // non-numeric start time.
        long t = Long.valueOf(show_starttime) * 1000;
        return TimeUtils.milliseconds2String(t, TimeUtils.mYearMonthDayMinuteHourFormat);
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

    public String getShow_artist() {
        return show_artist;
    }

    public void setShow_artist(String show_artist) {
        this.show_artist = show_artist;
    }

    public String getShow_id() {
        return show_id;
    }

    public void setShow_id(String show_id) {
        this.show_id = show_id;
    }

    @Bindable
    public String getDel_status() {
        return del_status;
    }

    public void setDel_status(String del_status) {
        // Calls notifyChange rather than notifying one property, because del_status feeds
        // isShowStatusHint, getStatusText and the deletion text in getShow_name.
        this.del_status = del_status;
        notifyChange();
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

    public ShowSite getSite() {
        return site;
    }

    public void setSite(ShowSite site) {
        this.site = site;
    }

    public ShowHoster getHoster() {
        return hoster;
    }

    public void setHoster(ShowHoster hoster) {
        this.hoster = hoster;
    }

    public int getCityCode() {
        return cityCode;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public String getShow_desc() {
        // Wraps the raw HTML description in a div plus a style rule that stretches images and
        // iframes inside its paragraphs to full width. The wrapper is added on every read but
        // never stored, so writeToParcel still sends the raw text. A null show_desc is appended as
        // the text "null".
        StringBuffer str = new StringBuffer();
        str.append("<div id='showdetail_con' class='showdetail_data_con'>");
        str.append(show_desc);
        str.append("</div><style>.showdetail_data_con p iframe{ width: 100%}.showdetail_data_con p img{width: 100%}</style>");
        return str.toString();
    }

    public void setShow_desc(String show_desc) {
        this.show_desc = show_desc;
    }

    public String getShow_site() {
        return show_site;
    }

    public void setShow_site(String show_site) {
        this.show_site = show_site;
    }

    public int getScreen_status() {
        return screen_status;
    }

    public void setScreen_status(int screen_status) {
        this.screen_status = screen_status;
    }

    public int getComment_cnt() {
        return comment_cnt;
    }

    public void setComment_cnt(int comment_cnt) {
        this.comment_cnt = comment_cnt;
    }

    @Bindable
    public boolean isFavorite() {
        // Only the value 1 counts as a favourite; 0 or any other number gives false.
        return is_favorite == 1;
    }

    @Bindable
    public int getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(int is_favorite) {
        // Both bindable properties derive from is_favorite, so both BR ids are notified; otherwise
        // views bound to isFavorite would stay stale.
        this.is_favorite = is_favorite;
        notifyPropertyChanged(BR.is_favorite);
        notifyPropertyChanged(BR.favorite);
    }

    public List<String> getAvatar_album() {
        return avatar_album;
    }

    public void setAvatar_album(List<String> avatar_album) {
        this.avatar_album = avatar_album;
    }

    public List<ShowStartTicket> getTicket_list() {
        return ticket_list;
    }

    public void setTicket_list(List<ShowStartTicket> ticket_list) {
        this.ticket_list = ticket_list;
    }

    public List<ShowTours> getTour_list() {
        return tour_list;
    }

    public void setTour_list(List<ShowTours> tour_list) {
        this.tour_list = tour_list;
    }

    public List<User> getPerformer_list() {
        return performer_list;
    }

    public void setPerformer_list(List<User> performer_list) {
        this.performer_list = performer_list;
    }

    public List<User> getGuest_list() {
        return guest_list;
    }

    public void setGuest_list(List<User> guest_list) {
        this.guest_list = guest_list;
    }

    public ShowStartInfo() {
    }

    protected ShowStartInfo(Parcel in) {
        // Reads must follow writeToParcel's order exactly: the three formatters come first as
        // Serializable values, then strings, nested Parcelables, ints and lists.
        this.mStartTimeFormat = (SimpleDateFormat) in.readSerializable();
        this.mEndTimeFormat = (SimpleDateFormat) in.readSerializable();
        this.mYearFormat = (SimpleDateFormat) in.readSerializable();
        this.avatar_url = in.readString();
        this.show_price = in.readString();
        this.max_price = in.readString();
        this.show_url = in.readString();
        this.show_name = in.readString();
        this.show_start_id = in.readString();
        // readParcelable needs the nested class's loader to find the CREATOR of ShowSite and
        // ShowHoster.
        this.site = in.readParcelable(ShowSite.class.getClassLoader());
        this.hoster = in.readParcelable(ShowHoster.class.getClassLoader());
        this.cityCode = in.readInt();
        this.show_starttime = in.readString();
        this.show_endtime = in.readString();
        this.show_desc = in.readString();
        this.show_site = in.readString();
        this.screen_status = in.readInt();
        this.comment_cnt = in.readInt();
        this.is_favorite = in.readInt();
        // Lists are rebuilt through each element type's CREATOR; a list written as null comes back
        // as null.
        this.avatar_album = in.createStringArrayList();
        this.ticket_list = in.createTypedArrayList(ShowStartTicket.CREATOR);
        this.performer_list = in.createTypedArrayList(User.CREATOR);
        this.guest_list = in.createTypedArrayList(User.CREATOR);
        this.tour_list = in.createTypedArrayList(ShowTours.CREATOR);
        this.show_artist = in.readString();
        this.show_status = in.readInt();
        this.target = in.readString();
        this.show_id = in.readString();
        this.del_status = in.readString();
        this.share_url = in.readString();
        this.cityName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order defines the layout that the Parcel constructor depends on, so a new
        // field must be added at the same position in both.
        dest.writeSerializable(this.mStartTimeFormat);
        dest.writeSerializable(this.mEndTimeFormat);
        dest.writeSerializable(this.mYearFormat);
        dest.writeString(this.avatar_url);
        dest.writeString(this.show_price);
        dest.writeString(this.max_price);
        dest.writeString(this.show_url);
        dest.writeString(this.show_name);
        dest.writeString(this.show_start_id);
        dest.writeParcelable(this.site, flags);
        dest.writeParcelable(this.hoster, flags);
        dest.writeInt(this.cityCode);
        dest.writeString(this.show_starttime);
        dest.writeString(this.show_endtime);
        dest.writeString(this.show_desc);
        dest.writeString(this.show_site);
        dest.writeInt(this.screen_status);
        dest.writeInt(this.comment_cnt);
        dest.writeInt(this.is_favorite);
        dest.writeStringList(this.avatar_album);
        dest.writeTypedList(this.ticket_list);
        dest.writeTypedList(this.performer_list);
        dest.writeTypedList(this.guest_list);
        dest.writeTypedList(this.tour_list);
        dest.writeString(this.show_artist);
        dest.writeInt(this.show_status);
        dest.writeString(this.target);
        dest.writeString(this.show_id);
        dest.writeString(this.del_status);
        dest.writeString(this.share_url);
        dest.writeString(this.cityName);
    }

    public static final Parcelable.Creator<ShowStartInfo> CREATOR = new Parcelable.Creator<ShowStartInfo>() {
        @Override
        public ShowStartInfo createFromParcel(Parcel source) {
            return new ShowStartInfo(source);
        }

        @Override
        public ShowStartInfo[] newArray(int size) {
            return new ShowStartInfo[size];
        }
    };

    /**
     * One stop of a tour with venue, city and start and end times; the times are held as ints,
     * unlike the string times of the outer class.
     */
    public static class ShowTours extends BaseModel {
        private String show_start_id;
        private ShowSite site;
        private int cityCode;
        private int show_starttime;
        private int show_endtime;
        private String cityName;


        public String getShowTime() {
            // Passes the int start time straight to TimeUtils.formatDateInmmNoYear, with no
            // conversion here.
            return TimeUtils.formatDateInmmNoYear(show_starttime);
        }

        public String getShow_start_id() {
            return show_start_id;
        }

        public void setShow_start_id(String show_start_id) {
            this.show_start_id = show_start_id;
        }

        public ShowSite getSite() {
            return site;
        }

        public void setSite(ShowSite site) {
            this.site = site;
        }

        public int getCityCode() {
            return cityCode;
        }

        public void setCityCode(int cityCode) {
            this.cityCode = cityCode;
        }

        public int getShow_starttime() {
            return show_starttime;
        }

        public void setShow_starttime(int show_starttime) {
            this.show_starttime = show_starttime;
        }

        public int getShow_endtime() {
            return show_endtime;
        }

        public void setShow_endtime(int show_endtime) {
            this.show_endtime = show_endtime;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order rule as the outer class: the Parcel constructor below reads these six
            // values in this exact sequence.
            dest.writeString(this.show_start_id);
            dest.writeParcelable(this.site, flags);
            dest.writeInt(this.cityCode);
            dest.writeInt(this.show_starttime);
            dest.writeInt(this.show_endtime);
            dest.writeString(this.cityName);
        }

        public ShowTours() {
        }

        protected ShowTours(Parcel in) {
            this.show_start_id = in.readString();
            this.site = in.readParcelable(ShowSite.class.getClassLoader());
            this.cityCode = in.readInt();
            this.show_starttime = in.readInt();
            this.show_endtime = in.readInt();
            this.cityName = in.readString();
        }

        public static final Parcelable.Creator<ShowTours> CREATOR = new Parcelable.Creator<ShowTours>() {
            @Override
            public ShowTours createFromParcel(Parcel source) {
                return new ShowTours(source);
            }

            @Override
            public ShowTours[] newArray(int size) {
                return new ShowTours[size];
            }
        };
    }
}
