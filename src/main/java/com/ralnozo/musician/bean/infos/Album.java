/*
 * Models an album that is both cached and data-bound: most setters store the value, fire binding
 * notifications for the property and for any display getter derived from it, and report the change
 * through notifyCacheChanged with a number of its own. Several getters build display text from
 * stored strings, and two of them, getDel_status and getImg_url, rewrite the field as they read
 * it. isSameData and isPrimaryKeyEquals let a diff compare content and identity, and updateData
 * merges another album field by field under that album's update info. getSafeCacheable builds a
 * depth-limited copy by chaining update into updateData, and the object also travels through a
 * Parcel, read back in the order it is written.
 */
package com.ralnozo.musician.bean.infos;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ralnozo.datacache.CacheClass;
import com.ralnozo.datacache.CacheField;
import com.ralnozo.datacache.CacheHelper;
import com.ralnozo.datacache.CacheHelperCreate;
import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.datalayer.bean.cache.BaseCacheModel;
import com.ralnozo.musician.net.access.filter.FilterUtils;
import com.ralnozo.musician.parcelcache.bean.CacheUpdateInfo;
import com.ralnozo.musician.parcelcache.cache.Cacheable;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.TimeUtils;
import com.ralnozo.musician.viewmodel.diff.Diffable;

import java.util.ArrayList;
import java.util.List;

@CacheClass
public class Album extends BaseCacheModel implements Diffable {

    @CacheField
    private String id;
    @CacheField
    private String artist_id;
    @CacheField
    private String song_num;
    @CacheField
    private String title;
    @CacheField
    private String position;
    @CacheField
    private String is_display;
    @CacheField
    private String add_time;
    @CacheField
    private String publish_time;
    @CacheField
    private String update_time;
    @CacheField
    private String del_status;
    @CacheField
    private String img_url;
    @CacheField
    private int is_favorite;
    @CacheField
    private User artist_info;
    @CacheField
    private boolean is_new;
    @CacheField
    private String intro;
    @CacheField
    private String company;
    @CacheField
    private String listen_count;
    @CacheField
    private List<String> song_list;
    @CacheField
    private List<Song> songinfo_list;
    @CacheField
    private int comment_cnt;
    @CacheField
    private String share_url;
    /**
     * Starts at 5, and the static block below adds 3, 2, 45 and 10, so once the class is loaded it
     * holds 65. The field is public, static and not final, so any write to it changes
     * getMemorySize for every album.
     */
    public static int CACHE_SIZE = 5;

    static {
        CACHE_SIZE += 3;
        CACHE_SIZE += 2;
        CACHE_SIZE += 45;
        CACHE_SIZE += 10;
    }

    @Override
    protected CacheHelper initCacheHelper() {
        // The helper is built for this instance; it is the one the @CacheField fields are handled
        // through.
        return CacheHelperCreate.newHelper(this);
    }

    @Override
    public int getMemorySize() {
        // With CACHE_SIZE at 65, the result is the parent's size plus 65.
        return super.getMemorySize() + CACHE_SIZE;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    /**
     * Only exactly 1 counts as favorite; 0, 2 or -1 all give false. Because this value is derived
     * from is_favorite, setIs_favorite notifies BR.favorite as well.
     */
    @Bindable
    public boolean isFavorite() {
        return is_favorite == 1;
    }

    @Bindable
    public int getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
        // Both the raw value and the derived favorite flag are notified, so views bound to either
        // refresh; each setter then passes its own number to notifyCacheChanged.
        notifyPropertyChanged(BR.is_favorite);
        notifyPropertyChanged(BR.favorite);
        notifyCacheChanged(12);
    }

    public String getId() {
        return id;
    }

    /**
     * Unlike most setters here, this one raises neither a binding nor a cache notification.
     */
    public void setId(String id) {
        this.id = id;
    }

    @Bindable
    public String getArtist_id() {
        return artist_id;
    }

    public void setArtist_id(String artist_id) {
        this.artist_id = artist_id;
        notifyPropertyChanged(BR.artist_id);
        notifyCacheChanged(2);
    }

    @Bindable
    public String getSong_num() {
        return song_num;
    }

    public void setSong_num(String song_num) {
        this.song_num = song_num;
        notifyPropertyChanged(BR.song_num);
        notifyCacheChanged(3);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
        notifyCacheChanged(4);
    }

    @Bindable
    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
        notifyPropertyChanged(BR.position);
        notifyCacheChanged(5);
    }

    @Bindable
    public String getIs_display() {
        return is_display;
    }

    public void setIs_display(String is_display) {
        this.is_display = is_display;
        notifyPropertyChanged(BR.is_display);
        notifyCacheChanged(6);
    }

    @Bindable
    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
        notifyPropertyChanged(BR.add_time);
        notifyCacheChanged(7);
    }

    @Bindable
    public String getPublish_time() {
        return publish_time;
    }

    @Bindable
    public String getPublishTimeShow() {
        // Long.parseLong throws NumberFormatException when publish_time is null or not a whole
        // number, and nothing in this getter catches it.
        long time = Long.parseLong(publish_time);
        String updateTime = TimeUtils.formatDateInmmNoHour(time);
        // The formatted date is inserted into the publish_time string resource.
        return ResUtils.fmtStringFromRes(R.string.publish_time, updateTime);
    }

    @Bindable
    public String getPublishTimeShowWithAnotherStyle() {
        // Same parse as getPublishTimeShow, so the same exception applies on a null or non-numeric
        // value; only the date style and the resource differ.
        long time = Long.parseLong(publish_time);
        String updateTime = TimeUtils.formatDateInmmNoHourWithAnotherStyle(time);
        return ResUtils.fmtStringFromRes(R.string.publish_time_wihtout_colon, updateTime);
    }

    @Bindable
    public String getPublishText() {
        // Stays empty when anything below fails, for example on a null or non-numeric
        // publish_time, because the catch only prints the trace.
        String result = "";
        try {
            long publishtime = Long.parseLong(publish_time);
            // publish_time is treated as seconds and multiplied by 1000 before formatting, so a
            // value of 2 becomes 2000 milliseconds.
            String time = TimeUtils.milliseconds2String(publishtime * 1000);
            // Keeps at most the first 11 characters: a 19-character result is cut to 11, and a
            // shorter one is returned whole.
            if (time.length() > 11) {
                result = time.substring(0, 11);
            } else {
                result = time;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
        notifyPropertyChanged(BR.publish_time);
        // The three display getters all parse publish_time, so they are notified with it to keep
        // every date view current.
        notifyPropertyChanged(BR.publishTimeShow);
        notifyPropertyChanged(BR.publishTimeShowWithAnotherStyle);
        notifyPropertyChanged(BR.publishText);
        notifyCacheChanged(8);
    }

    @Bindable
    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
        notifyPropertyChanged(BR.update_time);
        notifyCacheChanged(9);
    }

    @Bindable
    public String getDel_status() {
        // A null or empty status is replaced by "0" and stored back into the field with no
        // notification, so simply reading it can change what isSameData and writeToParcel see
        // afterwards.
        if (TextUtils.isEmpty(del_status)) {
            del_status = "0";
        }
        return del_status;
    }

    public void setDel_status(String del_status) {
        this.del_status = del_status;
        notifyPropertyChanged(BR.del_status);
        notifyCacheChanged(10);
    }

    /**
     * Goes through the getter rather than the field, so an unset status counts as not deleted
     * instead of throwing on null.
     */
    public boolean isDelete() {
        //删除状态. 0 未删除  非0 已删除
        return !getDel_status().equals("0");
    }

    @Bindable
    public String getImg_url() {
        // Everything from the first '?' on is dropped and the shortened value is stored back, so
        // "cover.jpg?w=200" becomes "cover.jpg" for this and every later read, comparison and
        // parcel write.
        if (!StringUtils.isEmpty(img_url)){
            int index = img_url.indexOf("?");
            if (index != -1){
                img_url = img_url.substring(0, index);
            }
        }
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
        notifyPropertyChanged(BR.img_url);
        notifyCacheChanged(11);
    }


    /**
     * Rebuilds albums through the protected Album(Parcel) constructor.
     */
    public static final Parcelable.Creator<Album> CREATOR = new Parcelable.Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            return new Album(in);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };

    /**
     * Also used by getSafeCacheable to start an empty copy that update then fills.
     */
    public Album() {
    }

    @Bindable
    public User getArtist_info() {
        return artist_info;
    }

    public void setArtist_info(User artist_info) {
        this.artist_info = artist_info;
        notifyPropertyChanged(BR.artist_info);
        notifyCacheChanged(13);
    }

    @Bindable
    public boolean getIs_new() {
        return is_new;
    }

    public void setIs_new(boolean is_new) {
        this.is_new = is_new;
        notifyPropertyChanged(BR.is_new);
        notifyCacheChanged(14);
    }

    @Bindable
    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
        notifyPropertyChanged(BR.intro);
        notifyCacheChanged(15);
    }

    @Bindable
    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
        notifyPropertyChanged(BR.company);
        notifyCacheChanged(16);
    }

    @Bindable
    public String getListen_count() {
        return listen_count;
    }

    public void setListen_count(String listen_count) {
        this.listen_count = listen_count;
        notifyPropertyChanged(BR.listen_count);
        notifyCacheChanged(17);
    }


    public List<String> getSong_list() {
        return song_list;
    }

    /**
     * Reports a cache change but has no binding property to notify.
     */
    public void setSong_list(List<String> song_list) {
        this.song_list = song_list;
        notifyCacheChanged(18);
    }

    public List<Song> getSonginfo_list() {
        return songinfo_list;
    }

    /**
     * Sends neither a binding nor a cache notification; getSafeCacheable uses it to install the
     * copied songs.
     */
    public void setSonginfo_list(List<Song> songinfo_list) {
        this.songinfo_list = songinfo_list;
    }

    @Bindable
    public int getComment_cnt() {
        return comment_cnt;
    }

    @Bindable
    public String getComment_cnt_fmt() {

        // 99 gives "99", 100 gives "99+"; values below 100, negatives included, are shown as they
        // are, so -1 gives "-1".
        return comment_cnt > 99 ? "99+" : comment_cnt + "";
    }

    public void setComment_cnt(int comment_cnt) {
        this.comment_cnt = comment_cnt;
        notifyPropertyChanged(BR.comment_cnt);
        // comment_cnt_fmt is derived from the count, so it is notified together with it.
        notifyPropertyChanged(BR.comment_cnt_fmt);
        notifyCacheChanged(20);
    }

    /**
     * Requires the exact same class, so a subclass instance never matches. Every field except
     * song_list and share_url is compared null-safely, so two albums that differ only in those two
     * count as the same data; artist_info and songinfo_list rely on their own equals.
     */
    @Override
    public boolean isSameData(Object o) {
        boolean result;
        if (this == o) {
            result = true;
        } else if (o == null || getClass() != o.getClass()) {
            result = false;
        } else {
            Album album = (Album) o;
            result = is_favorite == album.is_favorite
                    && is_new == album.is_new
                    && comment_cnt == album.comment_cnt
                    && (id != null ? id.equals(album.id) : album.id == null)
                    && (artist_id != null ? artist_id.equals(album.artist_id) : album.artist_id == null)
                    && (song_num != null ? song_num.equals(album.song_num) : album.song_num == null)
                    && (title != null ? title.equals(album.title) : album.title == null)
                    && (position != null ? position.equals(album.position) : album.position == null)
                    && (is_display != null ? is_display.equals(album.is_display) : album.is_display == null)
                    && (add_time != null ? add_time.equals(album.add_time) : album.add_time == null)
                    && (publish_time != null ? publish_time.equals(album.publish_time) : album.publish_time == null)
                    && (update_time != null ? update_time.equals(album.update_time) : album.update_time == null)
                    && (del_status != null ? del_status.equals(album.del_status) : album.del_status == null)
                    && (img_url != null ? img_url.equals(album.img_url) : album.img_url == null)
                    && (artist_info != null ? artist_info.equals(album.artist_info) : album.artist_info == null)
                    && (intro != null ? intro.equals(album.intro) : album.intro == null)
                    && (company != null ? company.equals(album.company) : album.company == null)
                    && (listen_count != null ? listen_count.equals(album.listen_count) : album.listen_count == null)
                    && (songinfo_list != null ? songinfo_list.equals(album.songinfo_list) : album.songinfo_list == null);
        }
        return result;
    }

    /**
     * Identity is the id alone: when either id is null or empty the result is false, so two
     * different albums without an id never match, although an album still matches itself through
     * the first check.
     */
    @Override
    public boolean isPrimaryKeyEquals(Object o) {
        boolean result;
        if (this == o) {
            result = true;
        } else if (o == null || getClass() != o.getClass()) {
            result = false;
        } else {
            Album that = (Album) o;
            if (TextUtils.isEmpty(this.id) || TextUtils.isEmpty(that.getId())) {
                result = false;
            } else {
                result = this.id.equals(that.getId());
            }
        }
        return result;
    }

    /**
     * Copies only when the source carries update info, and then only the fields that canNeedUpdate
     * names; song_list is not among the names, so it is never copied here. Fields are assigned
     * directly rather than through the setters, so no per-field binding or cache notification
     * fires.
     */
    @Override
    public void updateData(Object data) {
        // A null source or one of another class is ignored without any change.
        if (data != null && getClass() == data.getClass()) {
            Album accessAlbum = (Album) data;
            if (accessAlbum.hasUpdateInfo()) {
                if (accessAlbum.canNeedUpdate("id")) {
                    id = accessAlbum.id;
                }
                if (accessAlbum.canNeedUpdate("artist_id")) {
                    artist_id = accessAlbum.artist_id;
                }
                if (accessAlbum.canNeedUpdate("song_num")) {
                    song_num = accessAlbum.song_num;
                }
                if (accessAlbum.canNeedUpdate("title")) {
                    title = accessAlbum.title;
                }
                if (accessAlbum.canNeedUpdate("position")) {
                    position = accessAlbum.position;
                }
                if (accessAlbum.canNeedUpdate("is_display")) {
                    is_display = accessAlbum.is_display;
                }
                if (accessAlbum.canNeedUpdate("add_time")) {
                    add_time = accessAlbum.add_time;
                }
                if (accessAlbum.canNeedUpdate("publish_time")) {
                    publish_time = accessAlbum.publish_time;
                }
                if (accessAlbum.canNeedUpdate("update_time")) {
                    update_time = accessAlbum.update_time;
                }
                if (accessAlbum.canNeedUpdate("del_status")) {
                    del_status = accessAlbum.del_status;
                }
                if (accessAlbum.canNeedUpdate("img_url")) {
                    img_url = accessAlbum.img_url;
                }
                if (accessAlbum.canNeedUpdate("is_favorite")) {
                    is_favorite = accessAlbum.is_favorite;
                }
                if (accessAlbum.canNeedUpdate("artist_info")) {
                    // The incoming artist passes through FilterUtils.updateCache instead of being
                    // assigned directly.
                    artist_info = FilterUtils.updateCache(accessAlbum.getArtist_info());
                }
                if (accessAlbum.canNeedUpdate("is_new")) {
                    is_new = accessAlbum.is_new;
                }
                if (accessAlbum.canNeedUpdate("intro")) {
                    intro = accessAlbum.intro;
                }
                if (accessAlbum.canNeedUpdate("company")) {
                    company = accessAlbum.company;
                }
                if (accessAlbum.canNeedUpdate("listen_count")) {
                    listen_count = accessAlbum.listen_count;
                }
                if (accessAlbum.canNeedUpdate("songinfo_list")) {
                    songinfo_list = accessAlbum.songinfo_list;
                }
                if (accessAlbum.canNeedUpdate("comment_cnt")) {
                    comment_cnt = accessAlbum.comment_cnt;
                }
                if (accessAlbum.canNeedUpdate("share_url")) {
                    share_url = accessAlbum.share_url;
                }

                // One notifyChange refreshes every binding at once in place of the per-field
                // notifications the setters would have sent.
                notifyChange();

            }
        }
    }

    @NonNull
    @Override
    public String getCacheKey() {
        // The id is returned as it is; no default is substituted when it is unset.
        return this.id;
    }

    @NonNull
    @Override
    public Cacheable getSafeCacheable(int levelDeepLimit) {
        Album safeAlbum = new Album();
        // The update info is attached to this album, not to the copy, because
        // safeAlbum.update(this) reads it from its source; it stays on this album after the method
        // returns.
        this.setUpdateInfo(new CacheUpdateInfo(1,
                new String[]{"songinfo_list","artist_info"}));
        // update runs the base-class update and then updateData, copying the permitted fields of
        // this album into the copy.
        safeAlbum.update(this);
        // Each song and the artist get one step less than the limit. With limit 3 and two songs,
        // both songs and the artist get 2. At 0 or below this block adds no copies of songs or
        // artist.
        if (levelDeepLimit > 0) {
            // When songinfo_list is null the loop is skipped and the copy keeps whatever update
            // gave it.
            if (songinfo_list != null) {
                List<Song> safeSongList = new ArrayList<>();
                for (Song song : songinfo_list) {
                    safeSongList.add((Song) song.getSafeCacheable(levelDeepLimit - 1));
                }
                safeAlbum.setSonginfo_list(safeSongList);
            }
            if (this.artist_info != null) {
                levelDeepLimit--;
                safeAlbum.setArtist_info((User) this.artist_info.getSafeCacheable(levelDeepLimit));
            }
        }
        return safeAlbum;
    }

    @Override
    public void update(Cacheable cacheable) {
        // The base-class update runs before this class copies its own fields and calls
        // notifyChange.
        super.update(cacheable);
        updateData(cacheable);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match Album(Parcel) field by field, or every value after the mismatch
     * is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.artist_id);
        dest.writeString(this.song_num);
        dest.writeString(this.title);
        dest.writeString(this.position);
        dest.writeString(this.is_display);
        dest.writeString(this.add_time);
        dest.writeString(this.publish_time);
        dest.writeString(this.update_time);
        dest.writeString(this.del_status);
        dest.writeString(this.img_url);
        dest.writeInt(this.is_favorite);
        dest.writeParcelable(this.artist_info, flags);
        // The boolean travels as one byte, 1 or 0; the constructor turns any non-zero byte back
        // into true.
        dest.writeByte(this.is_new ? (byte) 1 : (byte) 0);
        dest.writeString(this.intro);
        dest.writeString(this.company);
        dest.writeString(this.listen_count);
        dest.writeTypedList(this.songinfo_list);
        dest.writeInt(this.comment_cnt);
        dest.writeString(this.share_url);
        // song_list is written last, and Album(Parcel) reads it last as well.
        dest.writeStringList(this.song_list);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them.
     */
    protected Album(Parcel in) {
        this.id = in.readString();
        this.artist_id = in.readString();
        this.song_num = in.readString();
        this.title = in.readString();
        this.position = in.readString();
        this.is_display = in.readString();
        this.add_time = in.readString();
        this.publish_time = in.readString();
        this.update_time = in.readString();
        this.del_status = in.readString();
        this.img_url = in.readString();
        this.is_favorite = in.readInt();
        // The User class loader lets readParcelable find the artist's CREATOR.
        this.artist_info = in.readParcelable(User.class.getClassLoader());
        this.is_new = in.readByte() != 0;
        this.intro = in.readString();
        this.company = in.readString();
        this.listen_count = in.readString();
        // The songs are rebuilt through Song.CREATOR, matching writeTypedList on the write side.
        this.songinfo_list = in.createTypedArrayList(Song.CREATOR);
        this.comment_cnt = in.readInt();
        this.share_url = in.readString();
        this.song_list = in.createStringArrayList();
    }
}
