/*
 * Holds a genre, a one-letter field, three period strings, a substation string, a list of nested
 * song items and a list of play strings, and carries them between Android components in a Parcel.
 * writeToParcel and the protected Parcel constructor must handle the same eight fields in the same
 * order, and CREATOR calls that constructor when a Parcel is read back. Song items travel inside
 * the parcel through Java serialization, while the play list travels as plain strings. The
 * remaining members are getters and setters that store or return their field directly.
 */
package com.ralnozo.musician.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.datalayer.bean.base.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses BaseModel and supplies its own parcel methods: describeContents, writeToParcel, the
 * Parcel constructor and the CREATOR field.
 */
public class ArticleInfo extends BaseModel {

    /**
     * The six string fields are written and read in declaration order, genre first and substation
     * last. A new field must be added at the same position in both writeToParcel and the Parcel
     * constructor.
     */
    private String genre;
    private String t;
    private String nowPeriod;
    private String prevPeriod;
    private String nextPeriod;
    private String substation;
    /**
     * Written with writeList, so each element goes through Java serialization. A null list is read
     * back as an empty list, not as null.
     */
    private List<HotSongsBean> hot_songs;
    /**
     * Written with writeStringList, so a null list stays null after a round trip and an empty list
     * stays empty.
     */
    private List<String> playList;

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getNowPeriod() {
        return nowPeriod;
    }

    public void setNowPeriod(String nowPeriod) {
        this.nowPeriod = nowPeriod;
    }

    public String getPrevPeriod() {
        return prevPeriod;
    }

    public void setPrevPeriod(String prevPeriod) {
        this.prevPeriod = prevPeriod;
    }

    public String getNextPeriod() {
        return nextPeriod;
    }

    public void setNextPeriod(String nextPeriod) {
        this.nextPeriod = nextPeriod;
    }

    public String getSubstation() {
        return substation;
    }

    public void setSubstation(String substation) {
        this.substation = substation;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this object and
     * in the next parcel written from it.
     */
    public List<HotSongsBean> getHot_songs() {
        return hot_songs;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list also change this object.
     */
    public void setHot_songs(List<HotSongsBean> hot_songs) {
        this.hot_songs = hot_songs;
    }

    public List<String> getPlayList() {
        return playList;
    }

    public void setPlayList(List<String> playList) {
        this.playList = playList;
    }

    /**
     * Returns 0 because no field holds a file descriptor, the only special content this bitmask
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.genre);
        dest.writeString(this.t);
        dest.writeString(this.nowPeriod);
        dest.writeString(this.prevPeriod);
        dest.writeString(this.nextPeriod);
        dest.writeString(this.substation);
        // writeList stores each HotSongsBean as a Serializable value, which is why that nested
        // class implements Serializable.
        dest.writeList(this.hot_songs);
        dest.writeStringList(this.playList);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor, so this empty
     * one keeps new ArticleInfo() available, with every field starting as null.
     */
    public ArticleInfo() {
    }

    /**
     * Called by CREATOR, and open to subclasses because it is protected.
     */
    protected ArticleInfo(Parcel in) {
        this.genre = in.readString();
        this.t = in.readString();
        this.nowPeriod = in.readString();
        this.prevPeriod = in.readString();
        this.nextPeriod = in.readString();
        this.substation = in.readString();
        // readList appends into the list it is given rather than returning one, so a list must
        // exist before the call. When the writer had a null list, nothing is appended and this
        // list stays empty.
        this.hot_songs = new ArrayList<>();
        // Passes HotSongsBean's class loader so the serialized song objects can be resolved on the
        // reading side.
        in.readList(this.hot_songs, HotSongsBean.class.getClassLoader());
        // createStringArrayList returns null when the writer wrote a null list, which matches
        // writeStringList.
        this.playList = in.createStringArrayList();
    }

    /**
     * Android finds this public static field by the name CREATOR when rebuilding ArticleInfo
     * objects from a Parcel, so renaming it breaks reading.
     */
    public static final Parcelable.Creator<ArticleInfo> CREATOR = new Parcelable.Creator<ArticleInfo>() {
        @Override
        public ArticleInfo createFromParcel(Parcel source) {
            return new ArticleInfo(source);
        }

        @Override
        public ArticleInfo[] newArray(int size) {
            return new ArticleInfo[size];
        }
    };

    /**
     * One element of hot_songs. It is not Parcelable itself and is carried through Java
     * serialization. Every field added here must therefore be serializable, or writing the outer
     * object to a Parcel throws at runtime.
     */
    public static class HotSongsBean implements Serializable {

        /**
         * Apart from state, hot and hasEvent, every attribute is a String. Any numeric use needs
         * parsing by the caller, and nothing here checks the content.
         */
        private String all_artist_id;
        private String artist_id;
        private String all_artist;
        private String author;
        private String compose;
        private String songwriting;
        private String arrangements;
        private String mixed;
        private String tag_ids;
        private String style_ids;
        private String publishtime;
        private String allow_cover;
        private String max_rate;
        private String type;
        private String is_cover;
        private String xrank;
        private String del_status;
        private String bg_story;
        private String pid;
        private String is_charge;
        private String is_down;
        private String price;
        /**
         * state and hot are ints and read as 0 when never set, while the String fields read as
         * null and hasEvent reads as false.
         */
        private int state;
        private int hot;
        private String language;
        private String title;
        private String song_id;
        private String artist;
        private String domain;
        private String likes;
        private String file_extension;
        private String ext;
        private String download_count;
        private String file_size;
        private String file_duration;
        private String hot_listen;
        private String file_bitrate;
        private String style;
        private String liveStatus;
        private boolean hasEvent;
        private String avatar;

        /**
         * Each accessor below returns or stores its field directly, with no conversion or checks.
         */
        public String getSong_id() {
            return song_id;
        }

        public void setSong_id(String song_id) {
            this.song_id = song_id;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIs_cover() {
            return is_cover;
        }

        public void setIs_cover(String is_cover) {
            this.is_cover = is_cover;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getArtist() {
            return artist;
        }

        public void setArtist(String artist) {
            this.artist = artist;
        }

        public String getAll_artist_id() {
            return all_artist_id;
        }

        public void setAll_artist_id(String all_artist_id) {
            this.all_artist_id = all_artist_id;
        }

        public String getArtist_id() {
            return artist_id;
        }

        public void setArtist_id(String artist_id) {
            this.artist_id = artist_id;
        }

        public String getAll_artist() {
            return all_artist;
        }

        public void setAll_artist(String all_artist) {
            this.all_artist = all_artist;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getCompose() {
            return compose;
        }

        public void setCompose(String compose) {
            this.compose = compose;
        }

        public String getSongwriting() {
            return songwriting;
        }

        public void setSongwriting(String songwriting) {
            this.songwriting = songwriting;
        }

        public String getArrangements() {
            return arrangements;
        }

        public void setArrangements(String arrangements) {
            this.arrangements = arrangements;
        }

        public String getMixed() {
            return mixed;
        }

        public void setMixed(String mixed) {
            this.mixed = mixed;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getTag_ids() {
            return tag_ids;
        }

        public void setTag_ids(String tag_ids) {
            this.tag_ids = tag_ids;
        }

        public String getStyle_ids() {
            return style_ids;
        }

        public void setStyle_ids(String style_ids) {
            this.style_ids = style_ids;
        }

        public String getPublishtime() {
            return publishtime;
        }

        public void setPublishtime(String publishtime) {
            this.publishtime = publishtime;
        }

        public String getStyle() {
            return style;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public String getFile_duration() {
            return file_duration;
        }

        public void setFile_duration(String file_duration) {
            this.file_duration = file_duration;
        }

        public String getIs_down() {
            return is_down;
        }

        public void setIs_down(String is_down) {
            this.is_down = is_down;
        }

        public String getIs_charge() {
            return is_charge;
        }

        public void setIs_charge(String is_charge) {
            this.is_charge = is_charge;
        }

        public String getHot_listen() {
            return hot_listen;
        }

        public void setHot_listen(String hot_listen) {
            this.hot_listen = hot_listen;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMax_rate() {
            return max_rate;
        }

        public void setMax_rate(String max_rate) {
            this.max_rate = max_rate;
        }

        public String getXrank() {
            return xrank;
        }

        public void setXrank(String xrank) {
            this.xrank = xrank;
        }

        public String getDel_status() {
            return del_status;
        }

        public void setDel_status(String del_status) {
            this.del_status = del_status;
        }

        public String getBg_story() {
            return bg_story;
        }

        public void setBg_story(String bg_story) {
            this.bg_story = bg_story;
        }

        public String getAllow_cover() {
            return allow_cover;
        }

        public void setAllow_cover(String allow_cover) {
            this.allow_cover = allow_cover;
        }

        public String getLikes() {
            return likes;
        }

        public void setLikes(String likes) {
            this.likes = likes;
        }

        public String getDownload_count() {
            return download_count;
        }

        public void setDownload_count(String download_count) {
            this.download_count = download_count;
        }

        public String getExt() {
            return ext;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public String getFile_bitrate() {
            return file_bitrate;
        }

        public void setFile_bitrate(String file_bitrate) {
            this.file_bitrate = file_bitrate;
        }

        public String getFile_size() {
            return file_size;
        }

        public void setFile_size(String file_size) {
            this.file_size = file_size;
        }

        public String getFile_extension() {
            return file_extension;
        }

        public void setFile_extension(String file_extension) {
            this.file_extension = file_extension;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getHot() {
            return hot;
        }

        public void setHot(int hot) {
            this.hot = hot;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public boolean isHasEvent() {
            return hasEvent;
        }

        public void setHasEvent(boolean hasEvent) {
            this.hasEvent = hasEvent;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getLiveStatus() {
            return liveStatus;
        }

        public void setLiveStatus(String liveStatus) {
            this.liveStatus = liveStatus;
        }
    }
}
