/*
 * Holds one user or musician profile as an observable data-binding model that also serves as a
 * cache entry. Setters notify bound views, and computed getters turn the raw fields into display
 * values: gender text, follow state, joined genre ids and birthday strings. The same fields travel
 * through three paths that must stay in step: writeToParcel with the Parcel constructor,
 * getContentValues with readContentValues and parseCursor for database rows, and updateData for
 * merging a newer copy. Identity rests on uid through equals, isPrimaryKeyEquals and getCacheKey,
 * while isSameData compares content field by field for diffing.
 */
package com.ralnozo.musician.bean.user;

import android.content.ContentValues;
import android.database.Cursor;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.datalayer.bean.cache.BaseCacheModel;
import com.ralnozo.musician.net.access.filter.FilterUtils;
import com.ralnozo.musician.parcelcache.bean.CacheUpdateInfo;
import com.ralnozo.musician.parcelcache.cache.Cacheable;
import com.ralnozo.musician.parcelcache.utils.FormatContentValues;
import com.ralnozo.musician.sapi.AccountManager;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.TimeUtils;
import com.ralnozo.musician.viewmodel.diff.Diffable;

import java.util.List;

/**
 * The class overrides describeContents, writeToParcel and the cache hooks, so its supertypes
 * supply the Parcelable, cache-update and property-notification machinery that the methods below
 * call.
 */
public class User extends BaseCacheModel implements Diffable, Cloneable {

    /**
     * Gender codes are compared as strings with equals, so any value outside these four, or null,
     * makes getGenderText return an empty string.
     */
    public static final String GENDER_MALE = "1";
    public static final String GENDER_FEMALE = "2";
    public static final String GENDER_BAND = "3";
    public static final String GENDER_NONE = "0";

    /**
     * These are the artist application states held in artist_status. Only OPENED_STATUS makes
     * isArtist true, and the field comment below also allows 0 for not started, which no constant
     * here names.
     */
    public final static int NOT_OPEN_STATUS = 1; //未发起
    public final static int IN_REVIEW_STATUS = 2; //审核中
    public final static int OPENED_STATUS = 3; //已开通
    public final static int REJECT_STATUS = 4; //未通过


    /**
     * This is the fixed per-object size that getMemorySize adds to the base estimate; after the
     * static block it is 5+5+2+57+20 = 89. It is a non-final static, so any assignment to it
     * changes the figure for every User.
     */
    public static int CACHE_SIZE = 5;

    static {
        CACHE_SIZE += 5;
        CACHE_SIZE += 2;
        CACHE_SIZE += 57;
        CACHE_SIZE += 20;
    }

    /**
     * updateData copies this field, and it is parcelled and stored in ContentValues, but
     * isSameData does not compare it, so a change to it alone does not make two users differ for
     * diffing.
     */
    private String share_url;


    @Bindable
    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
        // arguments are generated data-binding property ids
        notifyPropertyChanged(BR.share_url);
    }

    /**
     * Joins the genre_info ids by putting a comma before each one and then dropping the first
     * character. For ids 3 and 7 the loop builds ",3,7" and the result is "3,7", while a null or
     * empty list gives an empty string. The value is computed on each call, and setGenre_info
     * sends no notification for it.
     */
    @Bindable
    public String getGenreID() {
        String genreID = "";
        int len = 0;
        if (genre_info != null) len = genre_info.size();
        for (int i = 0; i < len; i++) {
            genreID += "," + genre_info.get(i).getGenre_id();
        }
        if (genreID.length() > 0)
            genreID = genreID.substring(1, genreID.length());
        return genreID;
    }

    /**
     * Uses the same comma join as getGenreID, but over fav_genre_info, which both setFav_genre and
     * setFav_genre_info assign; a null or empty list yields an empty string.
     */
    @Bindable
    public String getFavGenreIDs() {
        String genreID = "";
        int len = 0;
        if (fav_genre_info != null) len = fav_genre_info.size();
        for (int i = 0; i < len; i++) {
            genreID += "," + fav_genre_info.get(i).getGenre_id();
        }
        if (genreID.length() > 0)
            genreID = genreID.substring(1, genreID.length());
        return genreID;
    }

    private String city_id_0;
    private String city_id_1;

    @Bindable
    public String getCity_id_0() {
        return city_id_0;
    }

    public void setCity_id_0(String city_id_0) {
        this.city_id_0 = city_id_0;
        notifyPropertyChanged(BR.city_id_0);
    }

    @Bindable
    public String getCity_id_1() {
        return city_id_1;
    }

    public void setCity_id_1(String city_id_1) {
        this.city_id_1 = city_id_1;
        notifyPropertyChanged(BR.city_id_1);
    }

    /**
     * Holds seconds, since the birthday getters multiply it by 1000 before formatting; the product
     * is computed in long arithmetic, so it has no int overflow.
     */
    private long birth;

    @Bindable
    public long getBirth() {
        return birth;
    }

    /**
     * Formats birth times 1000 as milliseconds through TimeUtils and keeps the first 11 characters
     * when the text is longer; shorter text comes back whole. A birth of 0 is formatted like any
     * other value, not treated as missing.
     */
    @Bindable
    public String getBirthText() {
        String birthday = TimeUtils.milliseconds2String(birth * 1000);
        if (birthday.length() > 11)
            birthday = birthday.substring(0, 11);

        return birthday;
    }

    /**
     * Keeps characters 5 through 10 of the same formatted text, dropping the first five. When the
     * text has 11 characters or fewer, the whole string comes back, not the shortened part.
     */
    @Bindable
    public String getBirthTextMonth() {
        String birthday = TimeUtils.milliseconds2String(birth * 1000);
        if (birthday.length() > 11)
            birthday = birthday.substring(5, 11);

        return birthday;
    }

    /**
     * Also notifies both birthday texts, because they are computed from this field and have no
     * setters of their own.
     */
    public void setBirth(long birth) {
        this.birth = birth;
        notifyPropertyChanged(BR.birth);
        notifyPropertyChanged(BR.birthText);
        notifyPropertyChanged(BR.birthTextMonth);
    }

    private int artist_status; // 0或1：未开通 2审核中 3已开通 4未通过

    @Bindable
    public int getArtist_status() {
        return artist_status;
    }

    /**
     * isArtist reads this field, but the BR.artist id is sent from setCur_relation, not from this
     * setter.
     */
    public void setArtist_status(int artist_status) {
        this.artist_status = artist_status;
        notifyPropertyChanged(BR.artist_status);
    }

    //乐人id
    private String uid;
    //性别
    private String gender;
    //地区
    private String area;
    //国家
    private String country;
    //乐人名字
    private String un;
    //公司or乐队
    private String company;
    //风格
    private String style;
    //认证状态
    private String verify_status;
    //头像
    private String avatar_url;
    //个人信息
    private String signature;
    //个人介绍
    private String introduction;
    //个人经历
    private String experience;
    //个人成果
    private String achievement;
    //动态数量, 歌手不定义
    private int dynamic_cnt;
    //粉丝数量
    private int fans_cnt;
    //关注数量
    private int follow_cnt;
    //代表作
    private Song song_info;
    //热度
    private String hot;
    //当日热度飙升
    private String hot_listen;

    //乐人才有对应歌手
    private String artist_id;

    private String showstart_artist_id;

    /**
     * Keeps the raw comma-separated genre string; getGenreID does not read it and builds its own
     * string from genre_info.
     */
    private String genre; //流派1，流派2（逗号分隔）

    private List<Genre> genre_info; //（不展示）

    private List<Genre> fav_genre_info; //用于编辑展示

    private String notice;//公告

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public List<Genre> getGenre_info() {
        return genre_info;
    }

    /**
     * Sends no notification, so views bound to getGenreID refresh only after a later notification,
     * such as the notifyChange at the end of updateData.
     */
    public void setGenre_info(List<Genre> genre_info) {
        this.genre_info = genre_info;
    }

    public List<Genre> getFav_genre() {
        return fav_genre_info;
    }

    /**
     * True when there is at least one favourite genre, or when introduction, experience or
     * achievement is non-empty by StringUtils.isEmpty. The setters of those fields do not notify
     * this id, so it is recomputed only when something else notifies it.
     */
    @Bindable
    public boolean isMoreProfile() {
        return (fav_genre_info != null && fav_genre_info.size() > 0)
                || !StringUtils.isEmpty(introduction)
                || !StringUtils.isEmpty(experience)
                || !StringUtils.isEmpty(achievement);
    }

    /**
     * Writes the same field as setFav_genre_info, so the two accessor pairs can be used
     * interchangeably.
     */
    public void setFav_genre(List<Genre> fav_genre) {
        this.fav_genre_info = fav_genre;
    }

    @Bindable
    public String getUn() {
        return un;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Falls back to the localized no_singer string when un is empty, so a bound name is never
     * blank; setUn notifies this id together with un.
     */
    @Bindable
    public String getShowUn(){
        return StringUtils.isEmpty(un) ? ResUtils.getStringFromRes(R.string.no_singer):un;
    }


    /**
     * uid is the identity used by equals, isPrimaryKeyEquals, getCacheKey, isMusician and isMine,
     * and this setter sends no notification.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Maps the four gender codes to fixed labels and returns an empty string for null or any other
     * code; setGender notifies this id because the label derives from gender.
     */
    @Bindable
    public String getGenderText() {
        String genderText = "";
        if (GENDER_MALE.equals(gender))
            genderText = "男";
        else if (GENDER_FEMALE.equals(gender))
            genderText = "女";
        else if (GENDER_BAND.equals(gender))
            genderText = "组合";
        else if (GENDER_NONE.equals(gender))
            genderText = "保密";

        return genderText;
    }

    @Bindable
    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
        notifyPropertyChanged(BR.gender);
        notifyPropertyChanged(BR.genderText);
    }

    @Bindable
    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
        notifyPropertyChanged(BR.area);
    }

    @Bindable
    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
        notifyPropertyChanged(BR.country);
    }

    public void setUn(String un) {
        this.un = un;
        notifyPropertyChanged(BR.un);
        notifyPropertyChanged(BR.showUn);
    }

    @Bindable
    public String getCompany() {
        return company;
    }

    /**
     * Sends no notification, so views bound to getCompany show the new value only after another
     * notification, such as notifyChange.
     */
    public void setCompany(String company) {
        this.company = company;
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
    public String getVerify_status() {
        return verify_status;
    }

    public void setVerify_status(String verify_status) {
        this.verify_status = verify_status;
        notifyPropertyChanged(BR.verify_status);
    }

    /**
     * Cuts the URL at the first '?' and writes the shortened value back into the field, so
     * "a.jpg?x=1" becomes "a.jpg". writeToParcel, getContentValues and isSameData read the field
     * directly, so they see the shortened value only if this getter has already run.
     */
    @Bindable
    public String getAvatar_url() {
        if (!StringUtils.isEmpty(avatar_url)) {
            int index = avatar_url.indexOf("?");
            if (index != -1) {
                avatar_url = avatar_url.substring(0, index);
            }
        }
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
        notifyPropertyChanged(BR.avatar_url);
    }

    @Bindable
    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
        notifyPropertyChanged(BR.signature);
    }

    @Bindable
    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
        notifyPropertyChanged(BR.experience);
    }

    @Bindable
    public String getAchievement() {
        return achievement;
    }

    public void setAchievement(String achievement) {
        this.achievement = achievement;
        notifyPropertyChanged(BR.achievement);
    }

    @Bindable
    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
        notifyPropertyChanged(BR.introduction);
    }

    @Bindable
    public int getDynamic_cnt() {
        return dynamic_cnt;
    }

    public void setDynamic_cnt(int dynamic_cnt) {
        this.dynamic_cnt = dynamic_cnt;
        notifyPropertyChanged(BR.dynamic_cnt);
    }

    @Bindable
    public int getFans_cnt() {
        return fans_cnt;
    }

    public void setFans_cnt(int fans_cnt) {
        this.fans_cnt = fans_cnt;
        notifyPropertyChanged(BR.fans_cnt);
    }

    @Bindable
    public int getFollow_cnt() {
        return follow_cnt;
    }

    public void setFollow_cnt(int follow_cnt) {
        this.follow_cnt = follow_cnt;
        notifyPropertyChanged(BR.follow_cnt);
    }

    @Bindable
    public Song getSong_info() {
        return song_info;
    }

    public void setSong_info(Song song_info) {
        this.song_info = song_info;
        notifyPropertyChanged(BR.song_info);
    }

    @Bindable
    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
        notifyPropertyChanged(BR.hot);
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
    public String getArtist_id() {
        return artist_id;
    }

    public void setArtist_id(String artist_id) {
        this.artist_id = artist_id;
    }

    /**
     * True only for OPENED_STATUS (3); statuses 0, 1, 2 and 4 all read as not an artist.
     */
    @Bindable
    public boolean isArtist() {
        return artist_status == OPENED_STATUS;
    }

    private int cur_relation; //0: 未关注 1: 我关注了Ta 2：我和Ta相互关注，3：我取消关注了Ta

    /**
     * Notifies every id that depends on the relation (relation text, follow button text and
     * following flag) as well as the artist flag.
     */
    public void setCur_relation(int cur_relation) {
        this.cur_relation = cur_relation;
        notifyPropertyChanged(BR.relationText);
        notifyPropertyChanged(BR.cur_relation);
        notifyPropertyChanged(BR.btnFollowText);
        notifyPropertyChanged(BR.following);
        notifyPropertyChanged(BR.artist);
    }

    @Bindable
    public int getCur_relation() {
        return cur_relation;
    }

    /**
     * Codes 1 and 2 both read as followed, and 0 and 3 as not followed. Any other value, for
     * example -1, keeps the initial 未知 text, because the default branch changes nothing.
     */
    @Bindable
    public String getRelationText(){
        String cur_relation_text = "未知";
        switch (cur_relation) {
            case 0:
                cur_relation_text = "未关注";
                break;
            case 1:
                cur_relation_text = "已关注";
                break;
            case 2:
                cur_relation_text = "已关注";
                break;
            case 3:
                cur_relation_text = "未关注";
            default:
                break;
        }
        return cur_relation_text;
    }

    /**
     * Splits the codes the same way as getRelationText: true only for 1 and 2, so an unknown code
     * counts as not following.
     */
    @Bindable
    public boolean isFollowing() {
        boolean isFollow = false;
        switch (cur_relation) {
            case 0:
                isFollow = false;
                break;
            case 1:
                isFollow = true;
                break;
            case 2:
                isFollow = true;
                break;
            case 3:
                isFollow = false;
            default:
                break;
        }
        return isFollow;
    }

    public String getShowstart_artist_id() {
        return showstart_artist_id;
    }

    public void setShowstart_artist_id(String showstart_artist_id) {
        this.showstart_artist_id = showstart_artist_id;
    }


    public List<Genre> getFav_genre_info() {
        return fav_genre_info;
    }

    public void setFav_genre_info(List<Genre> fav_genre_info) {
        this.fav_genre_info = fav_genre_info;
    }

    /********************* 打赏信息 ************************/
    /**
     * is_rewardable : 是否是可打赏对象
     * reward_status : 0未开通、1已申请，2待审核，3审核通过(已开通)，4审核拒绝
     * reward_third_party_type : 第三方账号类型 0未绑定、1微信、2微博、3应用
     * reward_third_party_openid : 关联第三方账号openid
     */

    private boolean is_rewardable; //是否是可打赏对象
    private int reward_status;
    private String reward_name;
    private String reward_mobile;
    private int reward_third_party_type;
    private String reward_third_party_openid;

    /**
     * Returns the same flag as isIs_rewardable; both accessors read is_rewardable.
     */
    public boolean is_rewardable() {
        return is_rewardable;
    }

    /**
     * Leaves every field at its default: null strings and lists, zero counts and statuses, birth
     * 0, and cur_relation 0, which the relation getters read as not followed.
     */
    public User() {

    }

    public boolean isIs_rewardable() {
        return is_rewardable;
    }

    public void setIs_rewardable(boolean is_rewardable) {
        this.is_rewardable = is_rewardable;
    }


    /**
     * Tests only that uid is non-empty and ignores artist_status, so any user with an id passes,
     * unlike isArtist.
     */
    public boolean isMusician(){
        return !StringUtils.isEmpty(uid);
    }


    public int getReward_status() {
        return reward_status;
    }

    /**
     * True only when reward_status is 3. Data binding names this property by dropping the "is"
     * prefix, which gives the _reward_setting id that setReward_status notifies.
     */
    @Bindable
    public boolean is_reward_setting() {
        return reward_status == 3;
    }

    /**
     * Notifies only the derived _reward_setting id, since getReward_status is not marked bindable.
     */
    public void setReward_status(int reward_status) {
        this.reward_status = reward_status;
        notifyPropertyChanged(BR._reward_setting);
    }

    public String getReward_name() {
        return reward_name;
    }

    public void setReward_name(String reward_name) {
        this.reward_name = reward_name;
    }

    public String getReward_mobile() {
        return reward_mobile;
    }

    public void setReward_mobile(String reward_mobile) {
        this.reward_mobile = reward_mobile;
    }

    public int getReward_third_party_type() {
        return reward_third_party_type;
    }

    public void setReward_third_party_type(int reward_third_party_type) {
        this.reward_third_party_type = reward_third_party_type;
    }

    public String getReward_third_party_openid() {
        return reward_third_party_openid;
    }

    public void setReward_third_party_openid(String reward_third_party_openid) {
        this.reward_third_party_openid = reward_third_party_openid;
    }

    /**
     * Splits the codes the same way as isFollowing, but returns localized strings: add_follow for
     * 0 and 3, following for 1 and 2, and an empty string for any other code.
     */
    @Bindable
    public String getBtnFollowText() {
        String followText = "";
        switch (cur_relation) {
            case 0:
                followText = ResUtils.getStringFromRes(R.string.add_follow);
                break;
            case 1:
                followText = ResUtils.getStringFromRes(R.string.following);
                break;
            case 2:
                followText = ResUtils.getStringFromRes(R.string.following);
                break;
            case 3:
                followText = ResUtils.getStringFromRes(R.string.add_follow);
            default:
                break;
        }
        return followText;
    }

    /**
     * Two objects count as the same row only if they have the same class and the same non-empty
     * uid. Distinct objects with null or empty uids never match here, although equals treats two
     * null uids as equal.
     */
    @Override
    public boolean isPrimaryKeyEquals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        User user = (User) o;

        // Checked after the class test, so an empty uid on either side returns false before
        // String.equals is reached.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(user.uid)) return false;
        return uid.equals(user.uid);

    }

    /**
     * Compares content field by field for diffing, after isPrimaryKeyEquals has matched the rows.
     * Object fields use their own equals, so song_info and the genre lists depend on Song and
     * Genre equality; genre and share_url are not among the compared fields.
     */
    @Override
    public boolean isSameData(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        User user = (User) o;

        if (artist_status != user.artist_status) return false;
        if (dynamic_cnt != user.dynamic_cnt) return false;
        if (fans_cnt != user.fans_cnt) return false;
        if (follow_cnt != user.follow_cnt) return false;
        if (birth != user.birth) return false;
        if (cur_relation != user.cur_relation) return false;
        // Each nullable field follows one pattern: the pair matches when both are null or when
        // equals holds, and otherwise the method returns false.
        if (uid != null ? !uid.equals(user.uid) : user.uid != null) return false;
        if (gender != null ? !gender.equals(user.gender) : user.gender != null) return false;
        if (area != null ? !area.equals(user.area) : user.area != null) return false;
        if (country != null ? !country.equals(user.country) : user.country != null) return false;
        if (un != null ? !un.equals(user.un) : user.un != null) return false;
        if (company != null ? !company.equals(user.company) : user.company != null) return false;
        if (style != null ? !style.equals(user.style) : user.style != null) return false;
        if (verify_status != null ? !verify_status.equals(user.verify_status) : user.verify_status != null)
            return false;
        if (avatar_url != null ? !avatar_url.equals(user.avatar_url) : user.avatar_url != null)
            return false;
        if (signature != null ? !signature.equals(user.signature) : user.signature != null)
            return false;
        if (introduction != null ? !introduction.equals(user.introduction) : user.introduction != null)
            return false;
        if (experience != null ? !experience.equals(user.experience) : user.experience != null)
            return false;
        if (achievement != null ? !achievement.equals(user.achievement) : user.achievement != null)
            return false;
        if (song_info != null ? !song_info.equals(user.song_info) : user.song_info != null)
            return false;
        if (city_id_0 != null ? !city_id_0.equals(user.city_id_0) : user.city_id_0 != null)
            return false;
        if (city_id_1 != null ? !city_id_1.equals(user.city_id_1) : user.city_id_1 != null)
            return false;
        if (hot != null ? !hot.equals(user.hot) : user.hot != null) return false;
        if (hot_listen != null ? !hot_listen.equals(user.hot_listen) : user.hot_listen != null)
            return false;
        if (genre_info != null ? !genre_info.equals(user.genre_info) : user.genre_info != null)
            return false;
        if (artist_id != null ? !artist_id.equals(user.artist_id) : user.artist_id != null)
            return false;
        if (showstart_artist_id != null ? !showstart_artist_id.equals(user.showstart_artist_id) : user.showstart_artist_id != null)
            return false;
        if (reward_name != null ? !reward_name.equals(user.reward_name) : user.reward_name != null)
            return false;
        if (reward_mobile != null ? !reward_mobile.equals(user.reward_mobile) : user.reward_mobile != null)
            return false;
        if (reward_third_party_openid != null ? !reward_third_party_openid.equals(user.reward_third_party_openid) : user.reward_third_party_openid != null)
            return false;
        if (reward_status != user.reward_status) return false;
        if (reward_third_party_type != user.reward_third_party_type) return false;
        if (is_rewardable != user.is_rewardable) return false;
        if (notice != null ? !notice.equals(user.notice) : user.notice != null)
            return false;
        // The last comparison is returned directly, so fav_genre_info is compared with
        // List.equals, element by element in order.
        return fav_genre_info != null ? fav_genre_info.equals(user.fav_genre_info) : user.fav_genre_info == null;
    }

    /**
     * Merges o into this object field by field. Nothing happens unless o is a User of the same
     * class carrying update info, and then each field is copied only when canNeedUpdate on o
     * allows its name. uid is never copied, so the merged object keeps its identity.
     */
    @Override
    public void updateData(Object o) {
        if (o == null || getClass() != o.getClass()) return;

        User user = (User) o;
        if (user.hasUpdateInfo()) {
            if (user.canNeedUpdate("artist_status"))
                this.artist_status = user.artist_status;
            if (user.canNeedUpdate("gender"))
                this.gender = user.gender;
            if (user.canNeedUpdate("area"))
                this.area = user.area;
            if (user.canNeedUpdate("country"))
                this.country = user.country;
            if (user.canNeedUpdate("un"))
                this.un = user.un;
            if (user.canNeedUpdate("company"))
                this.company = user.company;
            if (user.canNeedUpdate("style"))
                this.style = user.style;
            if (user.canNeedUpdate("verify_status"))
                this.verify_status = user.verify_status;
            if (user.canNeedUpdate("avatar_url"))
                this.avatar_url = user.avatar_url;
            if (user.canNeedUpdate("signature"))
                this.signature = user.signature;
            if (user.canNeedUpdate("introduction"))
                this.introduction = user.introduction;
            if (user.canNeedUpdate("experience"))
                this.experience = user.experience;
            if (user.canNeedUpdate("achievement"))
                this.achievement = user.achievement;
            if (user.canNeedUpdate("dynamic_cnt"))
                this.dynamic_cnt = user.dynamic_cnt;
            if (user.canNeedUpdate("fans_cnt"))
                this.fans_cnt = user.fans_cnt;
            if (user.canNeedUpdate("follow_cnt"))
                this.follow_cnt = user.follow_cnt;
            // Unlike the other fields, the incoming song goes through FilterUtils.updateCache
            // instead of being assigned directly.
            if (user.canNeedUpdate("song_info"))
                this.song_info = FilterUtils.updateCache(user.getSong_info());
            if (user.canNeedUpdate("birth"))
                this.birth = user.birth;
            if (user.canNeedUpdate("city_id_0"))
                this.city_id_0 = user.city_id_0;
            if (user.canNeedUpdate("city_id_1"))
                this.city_id_1 = user.city_id_1;
            if (user.canNeedUpdate("hot"))
                this.hot = user.hot;
            if (user.canNeedUpdate("hot_listen"))
                this.hot_listen = user.hot_listen;
            if (user.canNeedUpdate("genre"))
                this.genre = user.genre;
            if (user.canNeedUpdate("genre_info"))
                this.genre_info = user.genre_info;
            if (user.canNeedUpdate("fav_genre_info"))
                this.fav_genre_info = user.fav_genre_info;
            if (user.canNeedUpdate("share_url"))
                this.share_url = user.share_url;
            if (user.canNeedUpdate("cur_relation"))
                this.cur_relation = user.cur_relation;
            if (user.canNeedUpdate("is_rewardable"))
                this.is_rewardable = user.is_rewardable;
            if (user.canNeedUpdate("reward_status"))
                this.reward_status = user.reward_status;
            if (user.canNeedUpdate("reward_name"))
                this.reward_name = user.reward_name;
            if (user.canNeedUpdate("reward_mobile"))
                this.reward_mobile = user.reward_mobile;
            if (user.canNeedUpdate("reward_third_party_type"))
                this.reward_third_party_type = user.reward_third_party_type;
            if (user.canNeedUpdate("reward_third_party_openid"))
                this.reward_third_party_openid = user.reward_third_party_openid;
            if (user.canNeedUpdate("artist_id")){
                this.artist_id = user.artist_id;
            }
            if (user.canNeedUpdate("notice"))
                this.notice = user.notice;
            if (user.canNeedUpdate("showstart_artist_id"))
                this.showstart_artist_id = user.showstart_artist_id;
            // The fields above are assigned directly, bypassing their setters, so one notifyChange
            // refreshes every binding. It runs only inside the update-info branch.
            notifyChange();
        }
    }


    /**
     * Equality rests on uid alone through TextUtils.equals, so two users with null uids are equal
     * and profile differences are ignored; isSameData performs the content check.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof User) {
            return TextUtils.equals(this.uid, ((User) obj).getUid());
        }
        return false;
    }

    /**
     * Delegates to the superclass clone and returns null instead of throwing when cloning is
     * refused, so callers must handle a null result.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * A plain id and name holder with no binding or parcel support; the favourite-genre fields of
     * User hold Genre objects, not this type.
     */
    public static class FavGenreBean {

        private String fav_genre_id;
        private String fav_genre;

        public String getFav_genre_id() {
            return fav_genre_id;
        }

        public void setFav_genre_id(String fav_genre_id) {
            this.fav_genre_id = fav_genre_id;
        }

        public String getFav_genre() {
            return fav_genre;
        }

        public void setFav_genre(String fav_genre) {
            this.fav_genre = fav_genre;
        }
    }

    /**
     * Compares this uid with the signed-in account uid, read from the AccountManager singleton at
     * call time, so the result follows the current account.
     */
    public boolean isMine(){
        return AccountManager.getInstance().getUid().equals(uid);
    }

    /**
     * The cache keys entries by uid, which matches the rule isPrimaryKeyEquals uses.
     */
    @NonNull
    @Override
    public String getCacheKey() {
        return uid;
    }

    /**
     * Runs the base update first and then updateData, so the field merge follows the update info
     * carried by newModel.
     */
    @Override
    public void update(Cacheable newModel) {
        super.update(newModel);
        this.updateData(newModel);
    }

    /**
     * Adds the fixed 89 from CACHE_SIZE to the base estimate; the result does not grow with string
     * lengths or list sizes.
     */
    @Override
    public int getMemorySize() {
        return super.getMemorySize() + CACHE_SIZE;
    }

    /**
     * Builds a fresh User with the same uid and fills it through update(this). Inside updateData,
     * canNeedUpdate is asked of this object, so its update info must be set before update runs.
     * levelDeepLimit is not used, and the update info stays attached to this object afterwards.
     */
    @Override
    @NonNull
    public Cacheable getSafeCacheable(int levelDeepLimit) {
        User cloneAccount = new User();
        cloneAccount.setUid(getUid());
        setUpdateInfo(new CacheUpdateInfo(1, new String[]{"song_info"}));
        cloneAccount.update(this);
        return cloneAccount;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one for one.
     * Adding, removing or reordering a write without the matching read shifts every later field.
     * No base-class state is written here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.artist_status);
        dest.writeString(this.uid);
        dest.writeString(this.gender);
        dest.writeString(this.area);
        dest.writeString(this.country);
        dest.writeString(this.un);
        dest.writeString(this.company);
        dest.writeString(this.style);
        dest.writeString(this.verify_status);
        dest.writeString(this.avatar_url);
        dest.writeString(this.signature);
        dest.writeString(this.introduction);
        dest.writeString(this.experience);
        dest.writeString(this.achievement);
        dest.writeInt(this.dynamic_cnt);
        dest.writeInt(this.fans_cnt);
        dest.writeInt(this.follow_cnt);
        // writeParcelable records the object's class name, which is why the reader passes the Song
        // class loader.
        dest.writeParcelable(this.song_info, flags);
        dest.writeLong(this.birth);
        dest.writeString(this.city_id_0);
        dest.writeString(this.city_id_1);
        dest.writeString(this.hot);
        dest.writeString(this.hot_listen);
        dest.writeString(this.artist_id);
        dest.writeString(this.showstart_artist_id);
        dest.writeString(this.genre);
        // A null list is written as a marker that createTypedArrayList reads back as null, so null
        // and empty lists survive the round trip separately.
        dest.writeTypedList(this.genre_info);
        dest.writeTypedList(this.fav_genre_info);
        dest.writeString(this.share_url);
        dest.writeString(this.notice);
        // Writes the boolean as one byte, 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.is_rewardable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.reward_status);
        dest.writeString(this.reward_name);
        dest.writeString(this.reward_mobile);
        dest.writeInt(this.reward_third_party_type);
        dest.writeString(this.reward_third_party_openid);
        dest.writeInt(this.cur_relation);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; the two methods must change
     * together.
     */
    protected User(Parcel in) {
        this.artist_status = in.readInt();
        this.uid = in.readString();
        this.gender = in.readString();
        this.area = in.readString();
        this.country = in.readString();
        this.un = in.readString();
        this.company = in.readString();
        this.style = in.readString();
        this.verify_status = in.readString();
        this.avatar_url = in.readString();
        this.signature = in.readString();
        this.introduction = in.readString();
        this.experience = in.readString();
        this.achievement = in.readString();
        this.dynamic_cnt = in.readInt();
        this.fans_cnt = in.readInt();
        this.follow_cnt = in.readInt();
        this.song_info = in.readParcelable(Song.class.getClassLoader());
        this.birth = in.readLong();
        this.city_id_0 = in.readString();
        this.city_id_1 = in.readString();
        this.hot = in.readString();
        this.hot_listen = in.readString();
        this.artist_id = in.readString();
        this.showstart_artist_id = in.readString();
        this.genre = in.readString();
        this.genre_info = in.createTypedArrayList(Genre.CREATOR);
        this.fav_genre_info = in.createTypedArrayList(Genre.CREATOR);
        this.share_url = in.readString();
        this.notice = in.readString();
        this.is_rewardable = in.readByte() != 0;
        this.reward_status = in.readInt();
        this.reward_name = in.readString();
        this.reward_mobile = in.readString();
        this.reward_third_party_type = in.readInt();
        this.reward_third_party_openid = in.readString();
        this.cur_relation = in.readInt();
    }

    /**
     * Rebuilds single Users and User arrays from a Parcel through the Parcel constructor, as the
     * Parcelable contract requires.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    /**
     * Flattens the scalar fields into ContentValues keyed by column name. song_info, genre_info
     * and fav_genre_info are not stored in the row, and the keys must match those used by
     * readContentValues and parseCursor.
     */
    @Override
    public ContentValues getContentValues() {
        ContentValues result = new ContentValues();

        result.put("artist_status",artist_status);
        result.put("uid",uid);
        result.put("gender",gender);
        result.put("area",area);
        result.put("country",country);
        result.put("un",un);
        result.put("company",company);
        result.put("style",style);
        result.put("verify_status",verify_status);
        result.put("avatar_url",avatar_url);
        result.put("signature",signature);
        result.put("introduction",introduction);
        result.put("experience",experience);
        result.put("achievement",achievement);
        result.put("dynamic_cnt",dynamic_cnt);
        result.put("fans_cnt",fans_cnt);
        result.put("follow_cnt",follow_cnt);
        result.put("birth",birth);
        result.put("city_id_0",city_id_0);
        result.put("city_id_1",city_id_1);
        result.put("hot",hot);
        result.put("hot_listen",hot_listen);
        result.put("artist_id",artist_id);
        result.put("showstart_artist_id",showstart_artist_id);
        result.put("genre",genre);
        result.put("share_url",share_url);
        result.put("notice",notice);
        result.put("is_rewardable",is_rewardable);
        result.put("reward_status",reward_status);
        result.put("reward_name",reward_name);
        result.put("reward_mobile",reward_mobile);
        result.put("reward_third_party_type",reward_third_party_type);
        result.put("reward_third_party_openid",reward_third_party_openid);
        result.put("cur_relation",cur_relation);

        return result;
    }

    /**
     * Lets the base class read first, then sets each scalar field through FormatContentValues
     * using the keys that getContentValues writes. The fields are assigned directly, so no binding
     * notification is sent.
     */
    @Override
    public void readContentValues(ContentValues contentValues) {
        super.readContentValues(contentValues);
        artist_status = FormatContentValues.getAsInt("artist_status",contentValues);
        uid = FormatContentValues.getAsString("uid",contentValues);
        gender = FormatContentValues.getAsString("gender",contentValues);
        area = FormatContentValues.getAsString("area",contentValues);
        country = FormatContentValues.getAsString("country",contentValues);
        un = FormatContentValues.getAsString("un",contentValues);
        company = FormatContentValues.getAsString("company",contentValues);
        style = FormatContentValues.getAsString("style",contentValues);
        verify_status = FormatContentValues.getAsString("verify_status",contentValues);
        avatar_url = FormatContentValues.getAsString("avatar_url",contentValues);
        signature = FormatContentValues.getAsString("signature",contentValues);
        introduction = FormatContentValues.getAsString("introduction",contentValues);
        experience = FormatContentValues.getAsString("experience",contentValues);
        achievement = FormatContentValues.getAsString("achievement",contentValues);
        dynamic_cnt = FormatContentValues.getAsInt("dynamic_cnt",contentValues);
        fans_cnt = FormatContentValues.getAsInt("fans_cnt",contentValues);
        follow_cnt = FormatContentValues.getAsInt("follow_cnt",contentValues);
        birth = FormatContentValues.getAsLong("birth",contentValues);
        city_id_0 = FormatContentValues.getAsString("city_id_0",contentValues);
        city_id_1 = FormatContentValues.getAsString("city_id_1",contentValues);
        hot = FormatContentValues.getAsString("hot",contentValues);
        hot_listen = FormatContentValues.getAsString("hot_listen",contentValues);
        artist_id = FormatContentValues.getAsString("artist_id",contentValues);
        showstart_artist_id = FormatContentValues.getAsString("showstart_artist_id",contentValues);
        genre = FormatContentValues.getAsString("genre",contentValues);
        share_url = FormatContentValues.getAsString("share_url",contentValues);
        notice = FormatContentValues.getAsString("notice",contentValues);
        is_rewardable = FormatContentValues.getAsBoolean("is_rewardable",contentValues);
        reward_status = FormatContentValues.getAsInt("reward_status",contentValues);
        reward_name = FormatContentValues.getAsString("reward_name",contentValues);
        reward_mobile = FormatContentValues.getAsString("reward_mobile",contentValues);
        reward_third_party_type = FormatContentValues.getAsInt("reward_third_party_type",contentValues);
        reward_third_party_openid = FormatContentValues.getAsString("reward_third_party_openid",contentValues);
        cur_relation = FormatContentValues.getAsInt("cur_relation",contentValues);
    }



    /**
     * Copies every column as a string, including the numeric and boolean ones, under the same
     * keys; readContentValues converts them back through the FormatContentValues getters.
     * getColumnIndex returns -1 for an absent column, so the table must contain every listed
     * column.
     */
    @Override
    public ContentValues parseCursor(Cursor cursor) {
        ContentValues result = new ContentValues();

        result.put("artist_status",cursor.getString(cursor.getColumnIndex("artist_status")));
        result.put("uid",cursor.getString(cursor.getColumnIndex("uid")));
        result.put("gender",cursor.getString(cursor.getColumnIndex("gender")));
        result.put("area",cursor.getString(cursor.getColumnIndex("area")));
        result.put("country",cursor.getString(cursor.getColumnIndex("country")));
        result.put("un",cursor.getString(cursor.getColumnIndex("un")));
        result.put("company",cursor.getString(cursor.getColumnIndex("company")));
        result.put("style",cursor.getString(cursor.getColumnIndex("style")));
        result.put("verify_status",cursor.getString(cursor.getColumnIndex("verify_status")));
        result.put("avatar_url",cursor.getString(cursor.getColumnIndex("avatar_url")));
        result.put("signature",cursor.getString(cursor.getColumnIndex("signature")));
        result.put("introduction",cursor.getString(cursor.getColumnIndex("introduction")));
        result.put("experience",cursor.getString(cursor.getColumnIndex("experience")));
        result.put("achievement",cursor.getString(cursor.getColumnIndex("achievement")));
        result.put("dynamic_cnt",cursor.getString(cursor.getColumnIndex("dynamic_cnt")));
        result.put("fans_cnt",cursor.getString(cursor.getColumnIndex("fans_cnt")));
        result.put("follow_cnt",cursor.getString(cursor.getColumnIndex("follow_cnt")));
        result.put("birth",cursor.getString(cursor.getColumnIndex("birth")));
        result.put("city_id_0",cursor.getString(cursor.getColumnIndex("city_id_0")));
        result.put("city_id_1",cursor.getString(cursor.getColumnIndex("city_id_1")));
        result.put("hot",cursor.getString(cursor.getColumnIndex("hot")));
        result.put("hot_listen",cursor.getString(cursor.getColumnIndex("hot_listen")));
        result.put("artist_id",cursor.getString(cursor.getColumnIndex("artist_id")));
        result.put("showstart_artist_id",cursor.getString(cursor.getColumnIndex("showstart_artist_id")));
        result.put("genre",cursor.getString(cursor.getColumnIndex("genre")));
        result.put("share_url",cursor.getString(cursor.getColumnIndex("share_url")));
        result.put("notice",cursor.getString(cursor.getColumnIndex("notice")));
        result.put("is_rewardable",cursor.getString(cursor.getColumnIndex("is_rewardable")));
        result.put("reward_status",cursor.getString(cursor.getColumnIndex("reward_status")));
        result.put("reward_name",cursor.getString(cursor.getColumnIndex("reward_name")));
        result.put("reward_mobile",cursor.getString(cursor.getColumnIndex("reward_mobile")));
        result.put("reward_third_party_type",cursor.getString(cursor.getColumnIndex("reward_third_party_type")));
        result.put("reward_third_party_openid",cursor.getString(cursor.getColumnIndex("reward_third_party_openid")));
        result.put("cur_relation",cursor.getString(cursor.getColumnIndex("cur_relation")));

        return result;
    }
}
