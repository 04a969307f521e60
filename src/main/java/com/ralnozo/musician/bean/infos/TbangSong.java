/*
 * Holds one song entry with a song id, title, user name and id, picture link, order, style and
 * prize, and can be passed through an Android Parcel. writeToParcel and the Parcel constructor
 * move all eight fields in the same fixed order, and CREATOR rebuilds instances from that stream.
 * The no-argument constructor leaves ints at 0 and strings at null until setters run.
 */
package com.ralnozo.musician.bean.infos;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.datalayer.bean.base.BaseModel;

public class TbangSong extends BaseModel implements Parcelable  {

    /**
     * song_id is an int here, unlike the string song ids held by LocalSong and PlayInfo in this
     * package.
     */
    private int song_id;
    private String user_name;
    private String pic_link;
    private String song_title;
    private int user_id;
    private int order;
    private String style;
    private int prize;

    public int getSong_id() {
        return song_id;
    }

    public void setSong_id(int song_id) {
        this.song_id = song_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPic_link() {
        return pic_link;
    }

    public void setPic_link(String pic_link) {
        this.pic_link = pic_link;
    }

    public String getSong_title() {
        return song_title;
    }

    public void setSong_title(String song_title) {
        this.song_title = song_title;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public int getPrize() {
        return prize;
    }

    public void setPrize(int prize) {
        this.prize = prize;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.song_id);
        dest.writeString(this.user_name);
        dest.writeString(this.pic_link);
        dest.writeString(this.song_title);
        dest.writeInt(this.user_id);
        dest.writeInt(this.order);
        dest.writeString(this.style);
        dest.writeInt(this.prize);
    }

    public TbangSong() {
    }

    /**
     * Reads back in the order writeToParcel wrote, so a string that was null when written comes
     * back null.
     */
    protected TbangSong(Parcel in) {
        this.song_id = in.readInt();
        this.user_name = in.readString();
        this.pic_link = in.readString();
        this.song_title = in.readString();
        this.user_id = in.readInt();
        this.order = in.readInt();
        this.style = in.readString();
        this.prize = in.readInt();
    }

    public static final Creator<TbangSong> CREATOR = new Creator<TbangSong>() {
        @Override
        public TbangSong createFromParcel(Parcel source) {
            return new TbangSong(source);
        }

        @Override
        public TbangSong[] newArray(int size) {
            return new TbangSong[size];
        }
    };
}
