/*
 * Holds one song's metadata as a data-binding model that can be parcelled, stored as a flat
 * ContentValues row, read back from a Cursor, and merged with another copy of the same song.
 * Setters write the field and notify its binding id, plus the id of any value derived from it.
 * updateData copies only the fields the incoming song allows through canNeedUpdate, then
 * recomputes hasDownload from XPressManager and fires one notifyChange. The write and read order
 * of the Parcel must match, as must the column keys shared by getContentValues, readContentValues
 * and parseCursor. isPrimaryKeyEquals and isSameData split identity (song_id) from content for
 * Diffable.
 */
package com.ralnozo.musician.bean.infos;

import android.content.ContentValues;
import android.database.Cursor;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ralnozo.datacache.CacheClass;
import com.ralnozo.datacache.CacheField;
import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.datalayer.bean.cache.BaseCacheModel;
import com.ralnozo.musician.net.access.filter.FilterUtils;
import com.ralnozo.musician.parcelcache.bean.CacheUpdateInfo;
import com.ralnozo.musician.parcelcache.cache.Cacheable;
import com.ralnozo.musician.parcelcache.utils.FormatContentValues;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.viewmodel.diff.Diffable;
import com.ralnozo.xpress.XPressManager;
import com.ralnozo.xpress.model.XSign;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@CacheClass
public class Song extends BaseCacheModel implements Diffable {

    /**
     * The fully qualified class name. updateData pairs it with song_id in an XSign and asks
     * XPressManager whether that entry has succeeded; the answer becomes hasDownload.
     */
    public static final String DOWNLOAD_TYPE = Song.class.getName();
    /**
     * Starts at 0, and the static block below adds 5, 5, 2, 105 and 10, so it reads 127 after
     * class initialization. It is not final, so it holds whatever the static block and any later
     * assignment leave in it.
     */
    public static int CACHE_SIZE = 0;

    static {
        // These additions run once, when the class is first initialized, before any instance
        // exists.
        CACHE_SIZE += 5;
        CACHE_SIZE += 5;
        CACHE_SIZE += 2;
        CACHE_SIZE += 105;
        CACHE_SIZE += 10;
    }

    /**
     * Leaves every field at its default: null strings, nested objects and list, zero ints, and
     * false for hasDownload. getSafeCacheable builds its copy from this constructor.
     */
    public Song() {
    }

    @CacheField
    private String song_id;          //* 歌曲ID
    @CacheField
    private String pid;
    @CacheField
    private String type;
    @CacheField
    private String is_cover;         //* 是否为翻唱
    @CacheField
    private String title;            //* 歌名
    @CacheField
    private String all_artist_id;    //* 所有演唱者id
    @CacheField
    private String artist_id;        //* 歌手id
    @CacheField
    private String artist;           //歌手名称
    @CacheField
    private String all_artist;       //* 所有演唱者名字
    @CacheField
    private String author;           //* 作词
    @CacheField
    private String compose;          //* 作曲
    @CacheField
    private String songwriting;      //* 作词曲
    @CacheField
    private String arrangements;     //* 编曲
    @CacheField
    private String mixed;            //* 和声编写
    @CacheField
    private String language;         //* 语言
    @CacheField
    private String tag_ids;          //* tag id列表
    @CacheField
    private String style_ids;        //* 风格标签
    @CacheField
    private String publishtime;      //* 发行时间
    @CacheField
    private String style;            //* 风格
    @CacheField
    private String file_duration;    //* 歌曲时长
    @CacheField
    private String is_down;          //* 是否可下载
    @CacheField
    private String is_charge;        //* 是否收费
    @CacheField
    private String hot_listen;       //* 热度
    @CacheField
    private String price;            //* 付费价格
    @CacheField
    private String max_rate;         //* 最高文件码率
    @CacheField
    private String xrank;            //* 排名
    /**
     * An empty or null value is turned into "0" the first time getDel_status runs. isDelete treats
     * any value other than "0" as deleted.
     */
    @CacheField
    private String del_status;       //* 删除状态
    @CacheField
    private String allow_cover;      //* 允许翻唱
    @CacheField
    private String likes;            //* 喜欢次数
    @CacheField
    private String download_count;   //* 下载次数
    @CacheField
    private String ext;              //* 扩展
    @CacheField
    private String lyricText;        //*歌词
    /**
     * getImg_url cuts everything from the first question mark onward and stores the shorter value
     * back. Until that getter has run once, the field can still hold the query part.
     */
    @CacheField
    private String img_url;


    @CacheField
    private int comment_cnt;
    /**
     * is_favorite and is_new are int flags. isFavorite and isNewSong treat only the value 1 as
     * true, so 0, 2 or -1 all read as false.
     */
    @CacheField
    private int is_favorite;
    @CacheField
    private int is_new;


    @CacheField
    private User artist_info;

    @CacheField
    private Album album_info;

    /**
     * link_list, artist_info and album_info travel through the Parcel but have no column in
     * getContentValues, readContentValues or parseCursor. Reading a row back therefore leaves them
     * as they were.
     */
    @CacheField
    private List<FileLinkInfo> link_list;

    @CacheField
    private String share_url;//*分享地址

    /**
     * Whatever value is copied in, updateData ends by overwriting this with XPressManager's answer
     * for this song's id.
     */
    @CacheField
    private boolean hasDownload;

    @CacheField
    private String filePath;//歌曲在本地的地址

    @CacheField
    private String pay_code;


    /**
     * Drives getStateIcon. -1, 1 and 2 each pick their own icon, and 0 or any other number falls
     * back to the balance icon.
     */
    @CacheField
    private int state;//入场状态

    @Bindable
    public int getState() {
        return state;
    }

    /**
     * Example: state 2 returns list_icon_new, while state 3 matches no case and returns
     * list_icon_balance, just as 0 does.
     */
    @Bindable
    public @DrawableRes
    int getStateIcon() {
        switch (state) {
            case -1:
                return R.drawable.list_icon_decline;
            case 1:
                return R.drawable.list_icon_rise;
            case 2:
                return R.drawable.list_icon_new;
            case 0:
            default:
                return R.drawable.list_icon_balance;
        }
    }

    /**
     * stateIcon is derived from state, so both binding ids are notified. If only state were
     * notified, a bound icon would keep its old drawable.
     */
    public void setState(int state) {
        this.state = state;
        notifyPropertyChanged(BR.stateIcon);
        notifyPropertyChanged(BR.state);
    }

    @Bindable
    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
        notifyPropertyChanged(BR.filePath);
    }

    @Bindable
    public String getPay_code() {
        return pay_code;
    }

    public void setPay_code(String pay_code) {
        this.pay_code = pay_code;
        notifyPropertyChanged(BR.pay_code);
    }

    @Bindable
    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
        notifyPropertyChanged(BR.share_url);
    }

    @Bindable
    public boolean isHasDownload() {
        return hasDownload;
    }

    public void setHasDownload(boolean hasDownload) {
        this.hasDownload = hasDownload;
        notifyPropertyChanged(BR.hasDownload);
    }

    @Bindable
    public Album getAlbum_info() {
        return album_info;
    }

    public void setAlbum_info(Album album_info) {
        this.album_info = album_info;
        notifyPropertyChanged(BR.album_info);
    }

    @Bindable
    public int getComment_cnt() {
        return comment_cnt;
    }

    public void setComment_cnt(int comment_cnt) {
        this.comment_cnt = comment_cnt;
        notifyPropertyChanged(BR.comment_cnt);
    }

    /**
     * Derived from is_new, so setIs_new must keep notifying BR.newSong alongside BR.is_new.
     */
    @Bindable
    public boolean isNewSong() {
        return is_new == 1;
    }

    @Bindable
    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
        notifyPropertyChanged(BR.newSong);
        notifyPropertyChanged(BR.is_new);
    }

    @Bindable
    public boolean isFavorite() {
        return is_favorite == 1;
    }

    @Bindable
    public int getIs_favorite() {
        return is_favorite;
    }

    /**
     * favorite is derived from is_favorite, so both ids are notified. Any other setter that
     * changes is_favorite has to do the same.
     */
    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
        notifyPropertyChanged(BR.is_favorite);
        notifyPropertyChanged(BR.favorite);
    }

    @Bindable
    public String getLyricText() {
        return lyricText;
    }

    /**
     * A display form of the lyrics with bracketed tags removed. Null lyrics give an empty string
     * instead of null, so a bound text view never receives null from here.
     */
    @Bindable
    public String getShowLyricText() {
        if (lyricText == null) {
            return "";
        }
        // The pattern is compiled on every call. Its greedy .* runs from the first [ to the last ]
        // on a line, and . does not cross line breaks, so each line is handled on its own.
        // Example: "[00:12.30]Hello" becomes "Hello", but "[00:01]a [b] c" becomes " c" because
        // everything up to the last ] is removed.
        Pattern pattern = Pattern.compile("\\[.*\\]");
        Matcher matcher = pattern.matcher(lyricText);
        return matcher.replaceAll("");
    }

    /**
     * showLyricText is computed from lyricText, so both ids are notified.
     */
    public void setLyricText(String lyricText) {
        this.lyricText = lyricText;
        notifyPropertyChanged(BR.lyricText);
        notifyPropertyChanged(BR.showLyricText);
    }

    public String getSong_id() {
        return song_id;
    }

    public void setSong_id(String song_id) {
        this.song_id = song_id;
    }

    @Bindable
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
        notifyPropertyChanged(BR.pid);
    }

    @Bindable
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        notifyPropertyChanged(BR.type);
    }

    @Bindable
    public String getIs_cover() {
        return is_cover;
    }

    public void setIs_cover(String is_cover) {
        this.is_cover = is_cover;
        notifyPropertyChanged(BR.is_cover);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public String getAll_artist_id() {
        return all_artist_id;
    }

    public void setAll_artist_id(String all_artist_id) {
        this.all_artist_id = all_artist_id;
        notifyPropertyChanged(BR.all_artist_id);
    }

    @Bindable
    public String getArtist_id() {
        return artist_id;
    }

    public void setArtist_id(String artist_id) {
        this.artist_id = artist_id;
        notifyPropertyChanged(BR.artist_id);
    }

    @Bindable
    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
        notifyPropertyChanged(BR.artist);
    }

    @Bindable
    public String getAll_artist() {
        return all_artist;
    }

    public void setAll_artist(String all_artist) {
        this.all_artist = all_artist;
        notifyPropertyChanged(BR.all_artist);
    }

    @Bindable
    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
        notifyPropertyChanged(BR.author);
    }

    @Bindable
    public String getCompose() {
        return compose;
    }

    public void setCompose(String compose) {
        this.compose = compose;
        notifyPropertyChanged(BR.compose);
    }

    @Bindable
    public String getSongwriting() {
        return songwriting;
    }

    public void setSongwriting(String songwriting) {
        this.songwriting = songwriting;
        notifyPropertyChanged(BR.songwriting);
    }

    @Bindable
    public String getArrangements() {
        return arrangements;
    }

    public void setArrangements(String arrangements) {
        this.arrangements = arrangements;
        notifyPropertyChanged(BR.arrangements);
    }

    @Bindable
    public String getMixed() {
        return mixed;
    }

    public void setMixed(String mixed) {
        this.mixed = mixed;
        notifyPropertyChanged(BR.mixed);
    }

    @Bindable
    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
        notifyPropertyChanged(BR.language);
    }

    @Bindable
    public String getTag_ids() {
        return tag_ids;
    }

    public void setTag_ids(String tag_ids) {
        this.tag_ids = tag_ids;
        notifyPropertyChanged(BR.tag_ids);
    }

    @Bindable
    public String getStyle_ids() {
        return style_ids;
    }

    public void setStyle_ids(String style_ids) {
        this.style_ids = style_ids;
        notifyPropertyChanged(BR.style_ids);
    }

    @Bindable
    public String getPublishtime() {
        return publishtime;
    }

    public void setPublishtime(String publishtime) {
        this.publishtime = publishtime;
        notifyPropertyChanged(BR.publishtime);
    }

    @Bindable
    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
        notifyPropertyChanged(BR.style);
    }

    @Bindable
    public String getFile_duration() {
        return file_duration;
    }

    public void setFile_duration(String file_duration) {
        this.file_duration = file_duration;
        notifyPropertyChanged(BR.file_duration);
    }

    @Bindable
    public String getIs_down() {
        return is_down;
    }

    public void setIs_down(String is_down) {
        this.is_down = is_down;
        notifyPropertyChanged(BR.is_down);
    }

    @Bindable
    public String getIs_charge() {
        return is_charge;
    }

    public void setIs_charge(String is_charge) {
        this.is_charge = is_charge;
        notifyPropertyChanged(BR.is_charge);
    }

    @Bindable
    public String getHot_listen() {
        return hot_listen;
    }

    public void setHot_listen(String hot_listen) {
        this.hot_listen = hot_listen;
        notifyPropertyChanged(BR.hot_listen);
    }

    @Bindable
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
        notifyPropertyChanged(BR.price);
    }

    @Bindable
    public String getMax_rate() {
        return max_rate;
    }

    public void setMax_rate(String max_rate) {
        this.max_rate = max_rate;
        notifyPropertyChanged(BR.max_rate);
    }

    @Bindable
    public String getXrank() {
        return xrank;
    }

    public void setXrank(String xrank) {
        this.xrank = xrank;
        notifyPropertyChanged(BR.xrank);
    }

    /**
     * A getter with a side effect: a null or empty value is replaced by "0" in the field itself,
     * with no change notification. Example: null gives "0", "" gives "0", and "1" stays "1". A
     * later getContentValues or isSameData then sees "0" instead of null.
     */
    @Bindable
    public String getDel_status() {
        if (TextUtils.isEmpty(del_status)) {
            del_status = "0";
        }
        return del_status;
    }

    /**
     * isDelete depends on del_status, so both ids are notified.
     */
    public void setDel_status(String del_status) {
        this.del_status = del_status;
        notifyPropertyChanged(BR.del_status);
        notifyPropertyChanged(BR.delete);
    }

    /**
     * Reads through getDel_status rather than the field, so a missing value counts as "0" and
     * means not deleted. "1", "2" or any other text counts as deleted. The equals call cannot meet
     * null, because the getter never returns null.
     */
    @Bindable
    public boolean isDelete() {
        return !getDel_status().equals("0");
    }

    @Bindable
    public String getAllow_cover() {
        return allow_cover;
    }

    public void setAllow_cover(String allow_cover) {
        this.allow_cover = allow_cover;
        notifyPropertyChanged(BR.allow_cover);
    }

    @Bindable
    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
        notifyPropertyChanged(BR.likes);
    }

    @Bindable
    public String getDownload_count() {
        return download_count;
    }

    public void setDownload_count(String download_count) {
        this.download_count = download_count;
        notifyPropertyChanged(BR.download_count);
    }

    @Bindable
    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
        notifyPropertyChanged(BR.ext);
    }

    /**
     * Example: "cover.jpg?w=200" has its question mark at index 9, so the field becomes
     * "cover.jpg" and stays that way. A value without a question mark is returned unchanged, and
     * one that StringUtils.isEmpty reports as empty is returned untouched. Because the field is
     * rewritten, isSameData and getContentValues see the shorter form only after this getter has
     * run.
     */
    @Bindable
    public String getImg_url() {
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
        notifyPropertyChanged(BR.img_url);
    }

    @Bindable
    public List<FileLinkInfo> getLink_list() {
        return link_list;
    }

    public void setLink_list(List<FileLinkInfo> link_list) {
        this.link_list = link_list;
        notifyPropertyChanged(BR.link_list);
    }

    @Bindable
    public User getArtist_info() {
        return artist_info;
    }

    public void setArtist_info(User artist_info) {
        this.artist_info = artist_info;
        notifyPropertyChanged(BR.artist_info);
    }

    /**
     * Two songs match only when they are the same instance, or when they have the exact same class
     * and non-empty, equal song_id values. Two distinct songs that both lack an id never match, so
     * each counts as its own item. A subclass instance never matches, because of the getClass
     * comparison.
     */
    @Override
    public boolean isPrimaryKeyEquals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Song song = (Song) o;

        return !TextUtils.isEmpty(song_id)
                && !TextUtils.isEmpty(song.song_id)
                && song_id.equals(song.song_id);
    }

    /**
     * Reads raw fields, not getters. A del_status of null and one of "0" therefore differ here, as
     * does an img_url before and after its getter trims it. artist_info and album_info are
     * compared with their own equals.
     */
    @Override
    public boolean isSameData(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Song song = (Song) o;

        // The fields compared here decide whether two songs hold the same data. share_url,
        // hasDownload, filePath and pay_code are not compared. Two songs that differ only
        // in those fields count as the same data.
        if (comment_cnt != song.comment_cnt) return false;
        if (state != song.state) return false;
        if (is_favorite != song.is_favorite) return false;
        if (is_new != song.is_new) return false;
        // Here a null song_id equals another null song_id, unlike in isPrimaryKeyEquals, where an
        // empty id never matches.
        if (song_id != null ? !song_id.equals(song.song_id) : song.song_id != null) return false;
        if (pid != null ? !pid.equals(song.pid) : song.pid != null) return false;
        if (type != null ? !type.equals(song.type) : song.type != null) return false;
        if (is_cover != null ? !is_cover.equals(song.is_cover) : song.is_cover != null)
            return false;
        if (title != null ? !title.equals(song.title) : song.title != null) return false;
        if (all_artist_id != null ? !all_artist_id.equals(song.all_artist_id) : song.all_artist_id != null)
            return false;
        if (artist_id != null ? !artist_id.equals(song.artist_id) : song.artist_id != null)
            return false;
        if (artist != null ? !artist.equals(song.artist) : song.artist != null) return false;
        if (all_artist != null ? !all_artist.equals(song.all_artist) : song.all_artist != null)
            return false;
        if (author != null ? !author.equals(song.author) : song.author != null) return false;
        if (compose != null ? !compose.equals(song.compose) : song.compose != null) return false;
        if (songwriting != null ? !songwriting.equals(song.songwriting) : song.songwriting != null)
            return false;
        if (arrangements != null ? !arrangements.equals(song.arrangements) : song.arrangements != null)
            return false;
        if (mixed != null ? !mixed.equals(song.mixed) : song.mixed != null) return false;
        if (language != null ? !language.equals(song.language) : song.language != null)
            return false;
        if (tag_ids != null ? !tag_ids.equals(song.tag_ids) : song.tag_ids != null) return false;
        if (style_ids != null ? !style_ids.equals(song.style_ids) : song.style_ids != null)
            return false;
        if (publishtime != null ? !publishtime.equals(song.publishtime) : song.publishtime != null)
            return false;
        if (style != null ? !style.equals(song.style) : song.style != null) return false;
        if (file_duration != null ? !file_duration.equals(song.file_duration) : song.file_duration != null)
            return false;
        if (is_down != null ? !is_down.equals(song.is_down) : song.is_down != null) return false;
        if (is_charge != null ? !is_charge.equals(song.is_charge) : song.is_charge != null)
            return false;
        if (hot_listen != null ? !hot_listen.equals(song.hot_listen) : song.hot_listen != null)
            return false;
        if (price != null ? !price.equals(song.price) : song.price != null) return false;
        if (max_rate != null ? !max_rate.equals(song.max_rate) : song.max_rate != null)
            return false;
        if (xrank != null ? !xrank.equals(song.xrank) : song.xrank != null) return false;
        if (del_status != null ? !del_status.equals(song.del_status) : song.del_status != null)
            return false;
        if (allow_cover != null ? !allow_cover.equals(song.allow_cover) : song.allow_cover != null)
            return false;
        if (likes != null ? !likes.equals(song.likes) : song.likes != null) return false;
        if (download_count != null ? !download_count.equals(song.download_count) : song.download_count != null)
            return false;
        if (ext != null ? !ext.equals(song.ext) : song.ext != null) return false;
        if (lyricText != null ? !lyricText.equals(song.lyricText) : song.lyricText != null)
            return false;
        if (img_url != null ? !img_url.equals(song.img_url) : song.img_url != null) return false;
        if (artist_info != null ? !artist_info.equals(song.artist_info) : song.artist_info != null)
            return false;
        if (album_info != null ? !album_info.equals(song.album_info) : song.album_info != null)
            return false;
        // Uses List.equals, so the lists must have the same size and pairwise equal FileLinkInfo
        // elements in the same order.
        return link_list != null ? link_list.equals(song.link_list) : song.link_list == null;

    }

    /**
     * Merges another song into this one in place. Nothing happens unless o has exactly this class
     * and reports hasUpdateInfo. Each field is then copied only when the source's canNeedUpdate
     * accepts its name. song_id is never copied, so the receiver keeps its own identity. Fields
     * are assigned directly, bypassing the setters, so no per-field notifications fire.
     */
    @Override
    public void updateData(Object o) {
        if (o == null || getClass() != o.getClass()) return;
        Song song = (Song) o;
        if (!song.hasUpdateInfo()) return;
        // Each string passed to canNeedUpdate is the field name spelled exactly. getSafeCacheable
        // also names "artist_info" and "album_info" in its CacheUpdateInfo, so renaming a field
        // means renaming its string in both places.
        if (song.canNeedUpdate("pid")) {
            pid = song.pid;
        }
        if (song.canNeedUpdate("type")) {
            type = song.type;
        }
        if (song.canNeedUpdate("is_cover")) {
            is_cover = song.is_cover;
        }
        if (song.canNeedUpdate("title")) {
            title = song.title;
        }
        if (song.canNeedUpdate("all_artist_id")) {
            all_artist_id = song.all_artist_id;
        }
        if (song.canNeedUpdate("artist_id")) {
            artist_id = song.artist_id;
        }
        if (song.canNeedUpdate("artist")) {
            artist = song.artist;
        }
        if (song.canNeedUpdate("all_artist")) {
            all_artist = song.all_artist;
        }
        if (song.canNeedUpdate("author")) {
            author = song.author;
        }
        if (song.canNeedUpdate("compose")) {
            compose = song.compose;
        }
        if (song.canNeedUpdate("songwriting")) {
            songwriting = song.songwriting;
        }
        if (song.canNeedUpdate("arrangements")) {
            arrangements = song.arrangements;
        }
        if (song.canNeedUpdate("mixed")) {
            mixed = song.mixed;
        }
        if (song.canNeedUpdate("language")) {
            language = song.language;
        }
        if (song.canNeedUpdate("tag_ids")) {
            tag_ids = song.tag_ids;
        }
        if (song.canNeedUpdate("style_ids")) {
            style_ids = song.style_ids;
        }
        if (song.canNeedUpdate("publishtime")) {
            publishtime = song.publishtime;
        }
        if (song.canNeedUpdate("style")) {
            style = song.style;
        }
        if (song.canNeedUpdate("file_duration")) {
            file_duration = song.file_duration;
        }
        if (song.canNeedUpdate("is_down")) {
            is_down = song.is_down;
        }
        if (song.canNeedUpdate("is_charge")) {
            is_charge = song.is_charge;
        }
        if (song.canNeedUpdate("hot_listen")) {
            hot_listen = song.hot_listen;
        }
        if (song.canNeedUpdate("price")) {
            price = song.price;
        }
        if (song.canNeedUpdate("max_rate")) {
            max_rate = song.max_rate;
        }
        if (song.canNeedUpdate("xrank")) {
            xrank = song.xrank;
        }
        if (song.canNeedUpdate("del_status")) {
            del_status = song.del_status;
        }
        if (song.canNeedUpdate("allow_cover")) {
            allow_cover = song.allow_cover;
        }
        if (song.canNeedUpdate("likes")) {
            likes = song.likes;
        }
        if (song.canNeedUpdate("download_count")) {
            download_count = song.download_count;
        }
        if (song.canNeedUpdate("ext")) {
            ext = song.ext;
        }
        if (song.canNeedUpdate("lyricText")) {
            lyricText = song.lyricText;
        }
        if (song.canNeedUpdate("img_url")) {
            img_url = song.img_url;
        }
        if (song.canNeedUpdate("comment_cnt")) {
            comment_cnt = song.comment_cnt;
        }
        if (song.canNeedUpdate("is_favorite")) {
            is_favorite = song.is_favorite;
        }
        if (song.canNeedUpdate("is_new")) {
            is_new = song.is_new;
        }
        if (song.canNeedUpdate("artist_info")) {
            // Nested objects pass through FilterUtils.updateCache instead of being assigned
            // directly. It returns the same type it was given.
            artist_info = FilterUtils.updateCache(song.getArtist_info());
        }
        if (song.canNeedUpdate("album_info")) {
            album_info = FilterUtils.updateCache(song.getAlbum_info());
        }
        if (song.canNeedUpdate("link_list")) {
            // Assigned by reference, so after this both songs hold the same list object.
            link_list = song.link_list;
        }
        if (song.canNeedUpdate("share_url")) {
            share_url = song.share_url;
        }
        if (song.canNeedUpdate("hasDownload")) {
            hasDownload = song.hasDownload;
        }
        if (song.canNeedUpdate("filePath")) {
            filePath = song.filePath;
        }

        if (song.canNeedUpdate("pay_code")) {
            pay_code = song.pay_code;
        }

        if (song.canNeedUpdate("state")) {
            state = song.state;
        }
        // Runs after every conditional copy, so it overrides any hasDownload copied just above. It
        // uses this object's song_id, which updateData never changes, paired with DOWNLOAD_TYPE.
        hasDownload = XPressManager.getInstance().hasSuccess(new XSign(DOWNLOAD_TYPE, song_id));

        // None of the direct writes above sent a property notification. notifyChange signals every
        // binding of this object at once.
        notifyChange();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the read order in Song(Parcel): 33 strings, three ints, two parcelables,
     * the typed list, then share_url, hasDownload as a byte, filePath, pay_code and state. A field
     * added or moved on one side but not the other shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.song_id);
        dest.writeString(this.pid);
        dest.writeString(this.type);
        dest.writeString(this.is_cover);
        dest.writeString(this.title);
        dest.writeString(this.all_artist_id);
        dest.writeString(this.artist_id);
        dest.writeString(this.artist);
        dest.writeString(this.all_artist);
        dest.writeString(this.author);
        dest.writeString(this.compose);
        dest.writeString(this.songwriting);
        dest.writeString(this.arrangements);
        dest.writeString(this.mixed);
        dest.writeString(this.language);
        dest.writeString(this.tag_ids);
        dest.writeString(this.style_ids);
        dest.writeString(this.publishtime);
        dest.writeString(this.style);
        dest.writeString(this.file_duration);
        dest.writeString(this.is_down);
        dest.writeString(this.is_charge);
        dest.writeString(this.hot_listen);
        dest.writeString(this.price);
        dest.writeString(this.max_rate);
        dest.writeString(this.xrank);
        dest.writeString(this.del_status);
        dest.writeString(this.allow_cover);
        dest.writeString(this.likes);
        dest.writeString(this.download_count);
        dest.writeString(this.ext);
        dest.writeString(this.lyricText);
        dest.writeString(this.img_url);
        dest.writeInt(this.comment_cnt);
        dest.writeInt(this.is_favorite);
        dest.writeInt(this.is_new);
        // writeParcelable accepts null, and readParcelable then gives back null, so a song without
        // artist or album info still round-trips.
        dest.writeParcelable(this.artist_info, flags);
        dest.writeParcelable(this.album_info, flags);
        // Pairs with createTypedArrayList(FileLinkInfo.CREATOR) on the read side. A null list is
        // written as null and read back as null.
        dest.writeTypedList(this.link_list);
        dest.writeString(this.share_url);
        // Stored as byte 1 or 0. The constructor treats any non-zero byte as true.
        dest.writeByte(this.hasDownload ? (byte) 1 : (byte) 0);
        dest.writeString(this.filePath);
        dest.writeString(this.pay_code);
        dest.writeInt(this.state);

    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. It is reached through
     * CREATOR.createFromParcel.
     */
    protected Song(Parcel in) {
        this.song_id = in.readString();
        this.pid = in.readString();
        this.type = in.readString();
        this.is_cover = in.readString();
        this.title = in.readString();
        this.all_artist_id = in.readString();
        this.artist_id = in.readString();
        this.artist = in.readString();
        this.all_artist = in.readString();
        this.author = in.readString();
        this.compose = in.readString();
        this.songwriting = in.readString();
        this.arrangements = in.readString();
        this.mixed = in.readString();
        this.language = in.readString();
        this.tag_ids = in.readString();
        this.style_ids = in.readString();
        this.publishtime = in.readString();
        this.style = in.readString();
        this.file_duration = in.readString();
        this.is_down = in.readString();
        this.is_charge = in.readString();
        this.hot_listen = in.readString();
        this.price = in.readString();
        this.max_rate = in.readString();
        this.xrank = in.readString();
        this.del_status = in.readString();
        this.allow_cover = in.readString();
        this.likes = in.readString();
        this.download_count = in.readString();
        this.ext = in.readString();
        this.lyricText = in.readString();
        this.img_url = in.readString();
        this.comment_cnt = in.readInt();
        this.is_favorite = in.readInt();
        this.is_new = in.readInt();
        // The class loaders of User and Album are passed so that the nested parcelables can be
        // rebuilt as those types.
        this.artist_info = in.readParcelable(User.class.getClassLoader());
        this.album_info = in.readParcelable(Album.class.getClassLoader());
        this.link_list = in.createTypedArrayList(FileLinkInfo.CREATOR);
        this.share_url = in.readString();
        this.hasDownload = in.readByte() != 0;
        this.filePath = in.readString();
        this.pay_code = in.readString();
        this.state = in.readInt();
    }

    /**
     * Returns the song_id field as it is, the same id that isPrimaryKeyEquals and the download
     * lookup use.
     */
    @NonNull
    @Override
    public String getCacheKey() {
        return song_id;
    }

    /**
     * Runs the base class's update first, then updateData with the same object. updateData returns
     * early unless another is a Song of the same class with update info.
     */
    @Override
    public void update(Cacheable another) {
        super.update(another);
        updateData(another);
    }

    /**
     * Returns the base class's size and adds nothing for this class's own fields.
     */
    @Override
    public int getMemorySize() {
        return super.getMemorySize();
    }

    /**
     * Builds a new Song for caching from this one. temp gets song_id first because updateData
     * never copies the id and uses the receiver's id for its download lookup; without it that
     * lookup would run with a null id. setUpdateInfo is called on this object, not on temp, and
     * stays set after the method returns. Later updateData calls that use this song as their
     * source therefore see that info.
     */
    @NonNull
    @Override
    public Cacheable getSafeCacheable(int levelDeepLimit) {
        Song temp = new Song();
        temp.setSong_id(getSong_id());
        /**也会mark自己*/
        setUpdateInfo(new CacheUpdateInfo(1, new String[]{"artist_info", "album_info"}));
        // this is the source here, so the update info just set on it decides, through
        // canNeedUpdate, which fields reach temp.
        temp.update(this);
        // With a limit of zero or less, temp keeps whatever artist_info and album_info the update
        // above gave it. Otherwise each nested object that is present gets one less than the
        // limit. For example, a limit of 2 with both present gives artist_info 1 and album_info 1.
        if (levelDeepLimit <= 0) return temp;
        if (this.artist_info != null) {
            // The casts require User's and Album's getSafeCacheable to return a User and an Album;
            // any other Cacheable would throw ClassCastException here. The setters also fire
            // change notifications on temp.
            temp.setArtist_info((User) this.artist_info.getSafeCacheable(levelDeepLimit - 1));
        }
        if (this.album_info != null) {
            temp.setAlbum_info((Album) this.album_info.getSafeCacheable(levelDeepLimit - 1));
        }
        return temp;
    }

        /**
         * Builds a flat row of 41 entries, one per scalar field, keyed by field name;
         * readContentValues and parseCursor use the same keys. artist_info, album_info and
         * link_list have no entry. Raw fields are used, so del_status and img_url are stored as
         * they are held, not as their getters would normalize them.
         */
        @Override
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put("song_id", song_id);
        values.put("pid", pid);
        values.put("type", type);
        values.put("is_cover", is_cover);
        values.put("title", title);
        values.put("all_artist_id", all_artist_id);
        values.put("artist_id", artist_id);
        values.put("artist", artist);
        values.put("all_artist", all_artist);
        values.put("author", author);
        values.put("compose", compose);
        values.put("songwriting", songwriting);
        values.put("arrangements", arrangements);
        values.put("mixed", mixed);
        values.put("language", language);
        values.put("tag_ids", tag_ids);
        values.put("style_ids", style_ids);
        values.put("publishtime", publishtime);
        values.put("style", style);
        values.put("file_duration", file_duration);
        values.put("is_down", is_down);
        values.put("is_charge", is_charge);
        values.put("hot_listen", hot_listen);
        values.put("price", price);
        values.put("max_rate", max_rate);
        values.put("xrank", xrank);
        values.put("del_status", del_status);
        values.put("allow_cover", allow_cover);
        values.put("likes", likes);
        values.put("download_count", download_count);
        values.put("ext", ext);
        values.put("lyricText", lyricText);
        values.put("img_url", img_url);
        values.put("comment_cnt", comment_cnt);
        values.put("is_favorite", is_favorite);
        values.put("is_new", is_new);
        values.put("share_url", share_url);
        // Put as a Boolean, while parseCursor later reads this column back with getString.
        values.put("hasDownload", hasDownload);
        values.put("filePath", filePath);
        values.put("pay_code", pay_code);
        values.put("state", state);
        return values;
    }

    /**
     * Overwrites every scalar field from values through FormatContentValues, song_id included, and
     * sends no change notifications. artist_info, album_info and link_list keep what they had. The
     * ints and hasDownload go through getAsInt and getAsBoolean, so how stored text becomes a
     * number or boolean is decided there.
     */
    @Override
    public void readContentValues(ContentValues values) {
        song_id = FormatContentValues.getAsString("song_id", values);
        pid = FormatContentValues.getAsString("pid", values);
        type = FormatContentValues.getAsString("type", values);
        is_cover = FormatContentValues.getAsString("is_cover", values);
        title = FormatContentValues.getAsString("title", values);
        all_artist_id = FormatContentValues.getAsString("all_artist_id", values);
        artist_id = FormatContentValues.getAsString("artist_id", values);
        artist = FormatContentValues.getAsString("artist", values);
        all_artist = FormatContentValues.getAsString("all_artist", values);
        author = FormatContentValues.getAsString("author", values);
        compose = FormatContentValues.getAsString("compose", values);
        songwriting = FormatContentValues.getAsString("songwriting", values);
        arrangements = FormatContentValues.getAsString("arrangements", values);
        mixed = FormatContentValues.getAsString("mixed", values);
        language = FormatContentValues.getAsString("language", values);
        tag_ids = FormatContentValues.getAsString("tag_ids", values);
        style_ids = FormatContentValues.getAsString("style_ids", values);
        publishtime = FormatContentValues.getAsString("publishtime", values);
        style = FormatContentValues.getAsString("style", values);
        file_duration = FormatContentValues.getAsString("file_duration", values);
        is_down = FormatContentValues.getAsString("is_down", values);
        is_charge = FormatContentValues.getAsString("is_charge", values);
        hot_listen = FormatContentValues.getAsString("hot_listen", values);
        price = FormatContentValues.getAsString("price", values);
        max_rate = FormatContentValues.getAsString("max_rate", values);
        xrank = FormatContentValues.getAsString("xrank", values);
        del_status = FormatContentValues.getAsString("del_status", values);
        allow_cover = FormatContentValues.getAsString("allow_cover", values);
        likes = FormatContentValues.getAsString("likes", values);
        download_count = FormatContentValues.getAsString("download_count", values);
        ext = FormatContentValues.getAsString("ext", values);
        lyricText = FormatContentValues.getAsString("lyricText", values);
        img_url = FormatContentValues.getAsString("img_url", values);
        comment_cnt = FormatContentValues.getAsInt("comment_cnt", values);
        is_favorite = FormatContentValues.getAsInt("is_favorite", values);
        is_new = FormatContentValues.getAsInt("is_new", values);
        share_url = FormatContentValues.getAsString("share_url", values);
        hasDownload = FormatContentValues.getAsBoolean("hasDownload", values);
        filePath = FormatContentValues.getAsString("filePath", values);
        pay_code = FormatContentValues.getAsString("pay_code", values);
        state = FormatContentValues.getAsInt("state", values);
    }

    /**
     * Reads the current cursor row into ContentValues keyed like getContentValues. Every column is
     * read with getString, the int and boolean ones included, so comment_cnt, is_favorite, is_new,
     * hasDownload and state arrive as text and become numbers and a boolean only in
     * readContentValues. The cursor must already sit on a row; this method never moves it.
     */
    @Override
    public ContentValues parseCursor(Cursor cursor) {
        ContentValues values = new ContentValues();
        values.put("song_id", cursor.getString(cursor.getColumnIndex("song_id")));
        values.put("pid", cursor.getString(cursor.getColumnIndex("pid")));
        values.put("type", cursor.getString(cursor.getColumnIndex("type")));
        values.put("is_cover", cursor.getString(cursor.getColumnIndex("is_cover")));
        values.put("title", cursor.getString(cursor.getColumnIndex("title")));
        values.put("all_artist_id", cursor.getString(cursor.getColumnIndex("all_artist_id")));
        values.put("artist_id", cursor.getString(cursor.getColumnIndex("artist_id")));
        values.put("artist", cursor.getString(cursor.getColumnIndex("artist")));
        values.put("all_artist", cursor.getString(cursor.getColumnIndex("all_artist")));
        values.put("author", cursor.getString(cursor.getColumnIndex("author")));
        values.put("compose", cursor.getString(cursor.getColumnIndex("compose")));
        values.put("songwriting", cursor.getString(cursor.getColumnIndex("songwriting")));
        values.put("arrangements", cursor.getString(cursor.getColumnIndex("arrangements")));
        values.put("mixed", cursor.getString(cursor.getColumnIndex("mixed")));
        values.put("language", cursor.getString(cursor.getColumnIndex("language")));
        values.put("tag_ids", cursor.getString(cursor.getColumnIndex("tag_ids")));
        values.put("style_ids", cursor.getString(cursor.getColumnIndex("style_ids")));
        values.put("publishtime", cursor.getString(cursor.getColumnIndex("publishtime")));
        values.put("style", cursor.getString(cursor.getColumnIndex("style")));
        values.put("file_duration", cursor.getString(cursor.getColumnIndex("file_duration")));
        values.put("is_down", cursor.getString(cursor.getColumnIndex("is_down")));
        values.put("is_charge", cursor.getString(cursor.getColumnIndex("is_charge")));
        values.put("hot_listen", cursor.getString(cursor.getColumnIndex("hot_listen")));
        values.put("price", cursor.getString(cursor.getColumnIndex("price")));
        values.put("max_rate", cursor.getString(cursor.getColumnIndex("max_rate")));
        values.put("xrank", cursor.getString(cursor.getColumnIndex("xrank")));
        values.put("del_status", cursor.getString(cursor.getColumnIndex("del_status")));
        values.put("allow_cover", cursor.getString(cursor.getColumnIndex("allow_cover")));
        values.put("likes", cursor.getString(cursor.getColumnIndex("likes")));
        values.put("download_count", cursor.getString(cursor.getColumnIndex("download_count")));
        values.put("ext", cursor.getString(cursor.getColumnIndex("ext")));
        values.put("lyricText", cursor.getString(cursor.getColumnIndex("lyricText")));
        values.put("img_url", cursor.getString(cursor.getColumnIndex("img_url")));
        values.put("comment_cnt", cursor.getString(cursor.getColumnIndex("comment_cnt")));
        values.put("is_favorite", cursor.getString(cursor.getColumnIndex("is_favorite")));
        values.put("is_new", cursor.getString(cursor.getColumnIndex("is_new")));
        values.put("share_url", cursor.getString(cursor.getColumnIndex("share_url")));
        values.put("hasDownload", cursor.getString(cursor.getColumnIndex("hasDownload")));
        values.put("filePath", cursor.getString(cursor.getColumnIndex("filePath")));
        values.put("pay_code", cursor.getString(cursor.getColumnIndex("pay_code")));
        values.put("state", cursor.getString(cursor.getColumnIndex("state")));
        return values;
    }

    /**
     * Parcelable requires this public static CREATOR field. createFromParcel hands the parcel to
     * the protected constructor, and newArray returns an array of the requested size filled with
     * nulls.
     */
    public static final Parcelable.Creator<Song> CREATOR = new Parcelable.Creator<Song>() {
        @Override
        public Song createFromParcel(Parcel source) {
            return new Song(source);
        }

        @Override
        public Song[] newArray(int size) {
            return new Song[size];
        }
    };
}
