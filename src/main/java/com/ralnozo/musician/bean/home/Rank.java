/*
 * Models a chart: its description, its songs, a web config object and a current activity. RankDesc
 * adds display helpers for the heat number, publish time and avatar, and CurActivity builds a
 * styled one-line summary. Each class parcels itself field by field. Rank writes desc, song_list
 * and webconfig but not cur_activity, and RankDesc writes only some of its fields, so an object
 * rebuilt from a parcel can lack data the original had.
 */
package com.ralnozo.musician.bean.home;

import android.databinding.Bindable;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.StyleSpan;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.datalayer.bean.base.BaseModel;
import com.ralnozo.musician.util.FmtUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.TimeUtils;

import java.util.List;

@SuppressWarnings("unused")
public class Rank extends BaseModel {
    /**
     * Holds the same string as RankDesc.TYPE_SONG.
     */
    public static final String GENRE_INDIE = "indie";
    public static final String TYPE_WEEK = "week";

    /**
     * desc : {}
     * song_list : []
     * webconfig : {}
     */

    private RankDesc desc;
    private List<Song> song_list;
    private TbangWebconfig webconfig;
    /**
     * Not parceled, so it is null in any Rank rebuilt from a Parcel.
     */
    private CurActivity cur_activity;
    
    public RankDesc getDesc() {
        return desc;
    }

    public void setDesc(RankDesc desc) {
        this.desc = desc;
    }

    public List<Song> getSong_list() {
        return song_list;
    }

    public void setSong_list(List<Song> song_list) {
        this.song_list = song_list;
    }

    public TbangWebconfig getWebconfig() {
        return webconfig;
    }

    public void setWebconfig(TbangWebconfig webconfig) {
        this.webconfig = webconfig;
    }

    public CurActivity getCur_activity() {
        return cur_activity;
    }

    public void setCur_activity(CurActivity cur_activity) {
        this.cur_activity = cur_activity;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public Rank() {

    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here (desc, song_list, webconfig) must match the read order in
        // Rank(Parcel).
        dest.writeParcelable(this.desc, flags);
        dest.writeTypedList(this.song_list);
        dest.writeParcelable(this.webconfig, flags);
    }

    protected Rank(Parcel in) {
        this.desc = in.readParcelable(RankDesc.class.getClassLoader());
        // Songs are rebuilt through Song.CREATOR. A list written as null comes back as null.
        this.song_list = in.createTypedArrayList(Song.CREATOR);
        this.webconfig = in.readParcelable(TbangWebconfig.class.getClassLoader());
    }

    public static final Parcelable.Creator<Rank> CREATOR = new Parcelable.Creator<Rank>() {
        @Override
        public Rank createFromParcel(Parcel source) {
            return new Rank(source);
        }

        @Override
        public Rank[] newArray(int size) {
            return new Rank[size];
        }
    };

    /**
     * create_time :
     * desc :
     * avatar :
     * avatar_pid :
     * avatar_large :
     * avatar_small :
     * type :
     * target :
     * title :
     */
    public static class RankDesc extends BaseModel {
        
        /**
         * Same value as Rank.GENRE_INDIE, so a type check against either constant gives the same
         * result.
         */
        public static final String TYPE_SONG = "indie";
        public static final String TYPE_TBANG = "tbang";

        /**
         * Raw heat value as a string; getHotFmt passes it through FmtUtils.fmtNumberShow for
         * display.
         */
        private String hot;
        private String bg_avatar;

        private String create_time;
        private String desc;
        private String avatar;
        private String avatar_pid;
        private String avatar_large;
        private String avatar_small;
        private String type;
        private String target;
        private String title;
        
        private String songrank_target;

        public String getHotFmt() {
            return FmtUtils.fmtNumberShow(hot);
        }
        
        public String getHot() {
            return hot;
        }

        public void setHot(String hot) {
            this.hot = hot;
        }

        public String getBg_avatar() {
            return bg_avatar;
        }

        public void setBg_avatar(String bg_avatar) {
            this.bg_avatar = bg_avatar;
        }

        /**
         * create_time holds seconds and is multiplied by SECOND_IN_MILLIS (1000) to get
         * milliseconds. An empty value becomes "0", so the epoch is shown instead. A value that is
         * not numeric makes Long.parseLong throw NumberFormatException.
         */
        public String getPublishTimeShow() {
            String create_time = this.create_time;
            if (TextUtils.isEmpty(create_time)) {
                create_time = "0";
            }
            String timeShow = TimeUtils.milliseconds2String(Long.parseLong(create_time) * DateUtils.SECOND_IN_MILLIS);
            // The result is cut to the length of the sample literal, 11 chars, which drops
            // whatever follows that many chars. Shorter strings pass through unchanged before
            // being put into the publish_time resource.
            if (timeShow.length() >= "2017年11月11日".length()) {
                timeShow = timeShow.substring(0, "2017年11月11日".length());
            }
            return ResUtils.fmtStringFromRes(R.string.publish_time, timeShow);
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        /**
         * Cuts everything from the first '?' and writes the result back to the field. For example
         * "a.jpg?w=100" becomes "a.jpg", and that stays for later reads and for parceling.
         */
        public String getAvatar() {
            if (!StringUtils.isEmpty(this.avatar)) {
                int index = this.avatar.indexOf("?");
                if (index != -1) {
                    this.avatar = this.avatar.substring(0, index);
                }
            }
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAvatar_pid() {
            return avatar_pid;
        }

        public void setAvatar_pid(String avatar_pid) {
            this.avatar_pid = avatar_pid;
        }

        public String getAvatar_large() {
            return avatar_large;
        }

        public void setAvatar_large(String avatar_large) {
            this.avatar_large = avatar_large;
        }

        public String getAvatar_small() {
            return avatar_small;
        }

        public void setAvatar_small(String avatar_small) {
            this.avatar_small = avatar_small;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSongrank_target() {
            return songrank_target;
        }

        public void setSongrank_target(String songrank_target) {
            this.songrank_target = songrank_target;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Only seven fields are written: hot, bg_avatar, target, title and songrank_target are
         * null after unparceling. The order must match RankDesc(Parcel).
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(create_time);
            dest.writeString(desc);
            dest.writeString(avatar);
            dest.writeString(avatar_pid);
            dest.writeString(avatar_large);
            dest.writeString(avatar_small);
            dest.writeString(type);
        }

        public RankDesc() {

        }

        protected RankDesc(Parcel in) {
            create_time = in.readString();
            desc = in.readString();
            avatar = in.readString();
            avatar_pid = in.readString();
            avatar_large = in.readString();
            avatar_small = in.readString();
            type = in.readString();
        }

        public static final Parcelable.Creator<RankDesc> CREATOR = new Parcelable.Creator<RankDesc>() {
            @Override
            public RankDesc createFromParcel(Parcel source) {
                return new RankDesc(source);
            }

            @Override
            public RankDesc[] newArray(int size) {
                return new RankDesc[size];
            }
        };
    }

    /**
     * Current activity attached to a chart: status, title, stage and target strings, plus a
     * formatted summary for display.
     */
    public static class CurActivity extends BaseModel {
        private String status;
        private String title;
        private String stage;
        private String target;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStage() {
            return stage;
        }

        public void setStage(String stage) {
            this.stage = stage;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        /**
         * Builds "title / stage / status" with only the stage in bold. With title "A", stage "B"
         * and status "C" the text is "A / B / C" and the bold span covers index 4 to 5. Status is
         * added only when stage is also present.
         */
        public CharSequence getFmtShow() {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            if (title != null) {
                spannableStringBuilder.append(title);
                spannableStringBuilder.append(" / ");
            }
            // indexStart and indexEnd frame exactly the stage text, which is the range the
            // StyleSpan below covers.
            int indexStart = spannableStringBuilder.length();
            if (stage != null) {
                spannableStringBuilder.append(stage);
            }
            int indexEnd = spannableStringBuilder.length();
            if (stage != null && status != null) {
                spannableStringBuilder.append(" / ");
                spannableStringBuilder.append(status);
            }
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableStringBuilder;
        }
        
        /**
         * True only when the title is non-empty; the stage and status do not count.
         */
        @Bindable
        public boolean isHaveData() {
            return !TextUtils.isEmpty(title);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * All four fields are written, in the same order CurActivity(Parcel) reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.status);
            dest.writeString(this.title);
            dest.writeString(this.stage);
            dest.writeString(this.target);
        }

        public CurActivity() {
        }

        protected CurActivity(Parcel in) {
            this.status = in.readString();
            this.title = in.readString();
            this.stage = in.readString();
            this.target = in.readString();
        }

        public static final Parcelable.Creator<CurActivity> CREATOR = new Parcelable.Creator<CurActivity>() {
            @Override
            public CurActivity createFromParcel(Parcel source) {
                return new CurActivity(source);
            }

            @Override
            public CurActivity[] newArray(int size) {
                return new CurActivity[size];
            }
        };
    }
}
