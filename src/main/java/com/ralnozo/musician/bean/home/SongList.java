/*
 * Holds one song list as a model that supports data binding, can be written to a Parcel and can be
 * cached, with nested song and tag lists. Bindable getters work out display values from raw
 * fields, and each setter notifies every bound property its field feeds. update merges fields from
 * another SongList only when that source carries update info, then notifies all observers.
 * getSafeCacheable builds a copy through update and then swaps in depth-limited copies of the
 * nested songs. writeToParcel and the Parcel constructor must read and write fields in the same
 * order.
 */
package com.ralnozo.musician.bean.home;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.infos.SonglistTag;
import com.ralnozo.musician.datalayer.bean.cache.BaseCacheModel;
import com.ralnozo.musician.parcelcache.bean.CacheUpdateInfo;
import com.ralnozo.musician.parcelcache.cache.Cacheable;
import com.ralnozo.musician.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SongList extends BaseCacheModel {

    /**
     * Rebuilds instances through the protected Parcel constructor, so any field added to the
     * parcel must be handled there too.
     */
    public static final Parcelable.Creator<SongList> CREATOR = new Parcelable.Creator<SongList>() {
        @Override
        public SongList createFromParcel(Parcel source) {
            return new SongList(source);
        }

        @Override
        public SongList[] newArray(int size) {
            return new SongList[size];
        }
    };

    private String img_url;
    private String desc;
    private String minorTitle;
    private String title;
    private String id;
    private String uri;
    private String share_url;
    private String hot;
    private int is_favorite;
    private int del_status;
    private int comment_cnt;
    private List<String> song_list;

    private List<Song> songinfo_list;
    private List<SonglistTag> songlist_tag_list;

    @Override
    public int getMemorySize() {
        // Adds this class's fixed CACHE_SIZE, set up once in the static block, to the base model's
        // size.
        return super.getMemorySize() + CACHE_SIZE;
    }

    @Override
    @NonNull
    public String getCacheKey() {
        // The id is the cache key, so two instances with the same id share one key.
        return id;
    }

    public String getImg_url() {
        // Strips any query string and writes the result back into the field, so "a.jpg?w=100"
        // becomes "a.jpg" and later calls see the stripped value.
        if (!StringUtils.isEmpty(img_url)) {
            int index = img_url.indexOf("?");
            if (index != -1) {
                img_url = img_url.substring(0, index);
            }
        }
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMinorTitle() {
        return minorTitle;
    }

    public void setMinorTitle(String minorTitle) {
        this.minorTitle = minorTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    @Bindable
    public String getHot() {
        // Starts at 0 so that a null, non-numeric or out-of-range hot value is shown as the
        // formatted zero, because the exception is swallowed.
        int num = 0;
        try {
            num = Integer.parseInt(hot);
        } catch (Exception e) {
        }
        return StringUtils.formatNumToStringForUgc(num);
    }

    public void setHot(String hot) {
        this.hot = hot;
        notifyPropertyChanged(BR.hot);
    }

    @Bindable
    public int getDel_status() {
        return del_status;
    }

    public void setDel_status(int del_status) {
        this.del_status = del_status;
        notifyPropertyChanged(BR.del_status);
        // delete is worked out from del_status, so both bound properties must be refreshed.
        notifyPropertyChanged(BR.delete);
    }

    @Bindable
    public boolean isFavorite() {
        // Only the value 1 counts as favorite, so 2 gives false.
        return is_favorite == 1;
    }

    @Bindable
    public boolean isDelete() {
        // Any nonzero status counts as deleted, including negative values.
        return del_status != 0;
    }

    @Bindable
    public int getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
        notifyPropertyChanged(BR.is_favorite);
        // favorite is worked out from is_favorite, so both bound properties are refreshed.
        notifyPropertyChanged(BR.favorite);
    }

    @Bindable
    public int getComment_cnt() {
        return comment_cnt;
    }

    @Bindable
    public String getComment_cnt_fmt() {
        // Caps the display at two digits: 100 gives "99+", 99 gives "99", and values of 99 or
        // less, negatives included, are shown unchanged.
        return comment_cnt > 99 ? "99+" : comment_cnt + "";
    }

    public void setComment_cnt(int comment_cnt) {
        this.comment_cnt = comment_cnt;
        notifyPropertyChanged(BR.comment_cnt);
        // The formatted count depends on comment_cnt, so both bound properties are notified.
        notifyPropertyChanged(BR.comment_cnt_fmt);
    }

    public List<String> getSong_list() {
        return song_list;
    }

    public void setSong_list(List<String> song_list) {
        this.song_list = song_list;
    }

    public List<Song> getSonginfo_list() {
        return songinfo_list;
    }

    public void setSonginfo_list(List<Song> songinfo_list) {
        this.songinfo_list = songinfo_list;
    }

    public List<SonglistTag> getSonglist_tag_list() {
        return songlist_tag_list;
    }

    public void setSonglist_tag_list(List<SonglistTag> songlist_tag_list) {
        this.songlist_tag_list = songlist_tag_list;
    }

    public SongList() {
    }

    @Override
    public void update(Cacheable obj) {
        // The base class merges its own state first, before the type check and the update-info
        // check below.
        super.update(obj);

        if (obj == null || getClass() != obj.getClass()) {
            return;
        }
        SongList cacheable = (SongList) obj;
        // Without update info on the source nothing is merged and no change is notified.
        if (!cacheable.hasUpdateInfo()) {
            return;
        }
        // Each field is copied only when the source marks it through canNeedUpdate;
        // songlist_tag_list is not copied by this method.
        if (cacheable.canNeedUpdate("img_url"))
            this.img_url = cacheable.img_url;
        if (cacheable.canNeedUpdate("desc"))
            this.desc = cacheable.desc;
        if (cacheable.canNeedUpdate("minorTitle"))
            this.minorTitle = cacheable.minorTitle;
        if (cacheable.canNeedUpdate("title"))
            this.title = cacheable.title;
        if (cacheable.canNeedUpdate("id"))
            this.id = cacheable.id;
        if (cacheable.canNeedUpdate("uri"))
            this.uri = cacheable.uri;
        if (cacheable.canNeedUpdate("share_url"))
            this.share_url = cacheable.share_url;
        if (cacheable.canNeedUpdate("is_favorite"))
            this.is_favorite = cacheable.is_favorite;
        if (cacheable.canNeedUpdate("del_status"))
            this.del_status = cacheable.del_status;
        if (cacheable.canNeedUpdate("song_list"))
            this.song_list = cacheable.song_list;
        if (cacheable.canNeedUpdate("songinfo_list"))
            this.songinfo_list = cacheable.songinfo_list;
        if (cacheable.canNeedUpdate("hot"))
            this.hot = cacheable.hot;
        if (cacheable.canNeedUpdate("comment_cnt"))
            this.comment_cnt = cacheable.comment_cnt;
        // One notifyChange after all assignments refreshes every bound property at once.
        notifyChange();
    }

    @NonNull
    @Override
    public Cacheable getSafeCacheable(int levelDeepLimit) {
        SongList simpleSongList = new SongList();
        // The update info is set on this instance, which is the source of the next call, because
        // update returns early when the source has none.
        setUpdateInfo(new CacheUpdateInfo(1, new String[]{"songinfo_list"}));
        simpleSongList.update(this);

        // With a null song list, or a depth limit of 0 or less, the copy keeps whatever update
        // assigned; otherwise each song is copied with the limit lowered by one, so a limit of 2
        // gives songs a limit of 1.
        if (getSonginfo_list() != null && levelDeepLimit > 0) {
            List<Song> simpleSongInfoList = new ArrayList<>();
            for (Song song : getSonginfo_list()) {
                // The cast relies on Song's getSafeCacheable returning a Song.
                simpleSongInfoList.add((Song) song.getSafeCacheable(levelDeepLimit - 1));
            }
            simpleSongList.setSonginfo_list(simpleSongInfoList);
        }
        return simpleSongList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes here sets the order in which the Parcel constructor must read.
        dest.writeString(this.img_url);
        dest.writeString(this.desc);
        dest.writeString(this.minorTitle);
        dest.writeString(this.title);
        dest.writeString(this.id);
        dest.writeString(this.uri);
        dest.writeString(this.share_url);
        dest.writeString(this.hot);
        dest.writeInt(this.is_favorite);
        dest.writeInt(this.del_status);
        dest.writeInt(this.comment_cnt);
        dest.writeStringList(this.song_list);
        dest.writeTypedList(this.songinfo_list);
        dest.writeTypedList(this.songlist_tag_list);
    }

    protected SongList(Parcel in) {
        this.img_url = in.readString();
        this.desc = in.readString();
        this.minorTitle = in.readString();
        this.title = in.readString();
        this.id = in.readString();
        this.uri = in.readString();
        this.share_url = in.readString();
        this.hot = in.readString();
        this.is_favorite = in.readInt();
        this.del_status = in.readInt();
        this.comment_cnt = in.readInt();
        // Reads back in the same order as writeToParcel; a change to one side without the other
        // moves every later field.
        this.song_list = in.createStringArrayList();
        this.songinfo_list = in.createTypedArrayList(Song.CREATOR);
        this.songlist_tag_list = in.createTypedArrayList(SonglistTag.CREATOR);
    }

    /**
     * Public and not final; after the static block runs it equals 5 + 3 + 0 + 24 + 20 = 52.
     */
    public static int CACHE_SIZE = 5;

    // Memory size added on top of the base model's size, computed once
    static {
        CACHE_SIZE = CACHE_SIZE + 3;
        CACHE_SIZE = CACHE_SIZE + 0;
        CACHE_SIZE = CACHE_SIZE + 24;
        CACHE_SIZE = CACHE_SIZE + 20;
    }
}
