/*
 * Holds one reward message for display: the sender, the song or crowdfunding order it concerns, a
 * creation time, an amount and an id, plus a local unread flag. Getters shape values for views.
 * The amount gets a yuan sign, and the title is chosen from whichever related item is present.
 * Changes to unread are pushed to data-bound views. The object is a Parcelable, and writeToParcel
 * and the Parcel constructor must keep the same field order.
 */
package com.ralnozo.musician.bean.user;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.bean.crowd.CrowdOrderInfo;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.datalayer.bean.base.BaseModel;
import com.ralnozo.musician.util.StringUtils;

public class RewardMsg extends BaseModel {

    /**
     * create_time : 1527753600
     * total_amount : 0
     * msg_id : 933593057856
     */

    private User user_info;
    private Song song_info;
    private CrowdOrderInfo crowd_info;
    private int create_time;
    private double total_amount;
    private String msg_id;
    private boolean unread;


    @Bindable
    public boolean isUnread() {
        return unread;
    }

    /**
     * Stores the value, then raises a change for BR.unread so bound views re-read isUnread;
     * assigning the field directly would leave them showing the old state.
     */
    public void setUnread(boolean unread) {
        this.unread = unread;
        notifyPropertyChanged(BR.unread);
    }

    public User getUser_info() {
        return user_info;
    }

    public void setUser_info(User user_info) {
        this.user_info = user_info;
    }

    public Song getSong_info() {
        return song_info;
    }

    public void setSong_info(Song song_info) {
        this.song_info = song_info;
    }

    public CrowdOrderInfo getCrowd_info() {
        return crowd_info;
    }

    public void setCrowd_info(CrowdOrderInfo crowd_info) {
        this.crowd_info = crowd_info;
    }

    public int getCreate_time() {
        return create_time;
    }

    /**
     * Returns the raw create_time as decimal text for bindings that want a String, e.g. 42 becomes
     * "42"; no time formatting is applied.
     */
    public String getReward_Create_time(){
        return String.valueOf(create_time);
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    /**
     * Prefixes the yuan sign to Java's text form of the double, so 12.5 gives "¥12.5" and 0 gives
     * "¥0.0"; nothing rounds to two decimals.
     */
    public String getTotal_amount() {
        return "¥" + total_amount;
    }

    /**
     * Prefers the song: a song whose title passes the StringUtils.isEmpty check gives a song
     * prefix plus that title. Failing that, a crowd order with a non-empty name gives a support
     * prefix plus the name. If neither applies, a fixed fallback notice is returned.
     */
    public String getMsgTitle(){
        return song_info != null && !StringUtils.isEmpty(song_info.getTitle())
                ? "赞赏歌曲：" + song_info.getTitle() : crowd_info != null && !StringUtils.isEmpty(crowd_info.getCrowdName())
                ? "支持了众筹：" + crowd_info.getCrowdName() : "你的版本过低，无法查看该类型消息，赶紧升级到最新版本查看";
    }

    public void setTotal_amount(double total_amount) {
        this.total_amount = total_amount;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.user_info, flags);
        dest.writeParcelable(this.song_info, flags);
        dest.writeParcelable(this.crowd_info, flags);
        dest.writeInt(this.create_time);
        dest.writeDouble(this.total_amount);
        dest.writeString(this.msg_id);
    }

    public RewardMsg() {
    }

    /**
     * Each nested read passes that type's own class loader so the Parcel can locate the class to
     * rebuild.
     */
    protected RewardMsg(Parcel in) {
        this.user_info = in.readParcelable(User.class.getClassLoader());
        this.song_info = in.readParcelable(Song.class.getClassLoader());
        this.crowd_info = in.readParcelable(CrowdOrderInfo.class.getClassLoader());
        this.create_time = in.readInt();
        this.total_amount = in.readDouble();
        this.msg_id = in.readString();
    }

    public static final Parcelable.Creator<RewardMsg> CREATOR = new Parcelable.Creator<RewardMsg>() {
        @Override
        public RewardMsg createFromParcel(Parcel source) {
            return new RewardMsg(source);
        }

        @Override
        public RewardMsg[] newArray(int size) {
            return new RewardMsg[size];
        }
    };
}
