/*
 * Holds one home-page recommendation item whose target_type string decides which nested payload
 * (song, album, song list, crowdfunding project or show) the display getters read. Its fields map
 * JSON keys and the item travels between components as a Parcelable. Data-binding getters derive
 * layout visibility, a type label, an "index/total title" play tip and a date line with small,
 * vertically centred slashes. Playback state goes through mPlayInfo: both constructors register
 * this object as its checker, and checkPlaying aligns the play source or song id with the target
 * before PlayingCheckUtils compares it with the service's PlayInfo. setCurrentPlaySongId pushes a
 * new song id and notifies the bound playTip, playInfo and playing properties.
 */
package com.ralnozo.musician.bean.home;

import android.databinding.Bindable;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;

import com.google.gson.annotations.SerializedName;
import com.ralnozo.musician.BR;
import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.audio.PlayingCheckUtils;
import com.ralnozo.musician.bean.crowd.CrowdProject;
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.infos.PlayInfo;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.datalayer.bean.base.BaseModel;
import com.ralnozo.musician.util.DensityUtil;
import com.ralnozo.musician.util.FmtUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecommendDaily extends BaseModel implements PlayInfo.PlayChecking {

    //跳转
    public static final String TARGET_TYPE_LINK = "1";
    //音乐人
    public static final String TARGET_TYPE_MUSICIAN = "2";
    //单曲
    public static final String TARGET_TYPE_SINGLE = "3";
    //专辑
    public static final String TARGET_TYPE_ALBUM = "4";
    //歌单
    public static final String TARGET_TYPE_SONGLIST = "5";
    //众筹项目
    public static final String TARGET_TYPE_CROWD = "6";
    //演出
    public static final String TARGET_TYPE_SHOWSTAR = "7";

    //日推荐
    public static final String TYPE_DAILY = "1";
    //小编精选专题
    public static final String TYPE_TOPIC = "2";
    //音乐人合辑
    public static final String TYPE_MUSICIAN_GROUP = "3";
    /**
     * Fields are named after the JSON keys, so renaming one changes which key fills it unless a
     * SerializedName is added.
     */
    private String recomment_id;
    private String type;
    private String target_type;
    private String target_id;
    private String title;
    private String target_url;
    private String image_url;
    /**
     * "abstract" is a Java keyword, so the JSON key is mapped onto abstractX.
     */
    @SerializedName("abstract")
    private String abstractX;
    private String app_type;
    private String start_time;
    private String end_time;
    private String target;
    /**
     * Nested payloads: the getters read only the one matching target_type, and any of them may be
     * null.
     */
    private Song song_info;
    private Album album_info;
    private SongList songlist_info;

    /**
     * Field initializers run before the constructor body, so mPlayInfo, though declared further
     * down, already exists here. The Parcel constructor repeats these three calls and must stay in
     * step with them.
     */
    public RecommendDaily() {
        mPlayInfo.setCheckPlayingMode(PlayInfo.ONLY_PLAYING);
        mPlayInfo.addAllowFrom("play_from_jump");
        mPlayInfo.setChecking(this);
    }

    /**
     * Runs through the PlayInfo callback registered with setChecking, and directly from isPlaying
     * with localPI set to mPlayInfo. For albums and song lists it turns off per-song matching and
     * sets the play source to that collection, so any track from it counts. For a single it copies
     * the song's id into mPlayInfo. Other or empty target types go straight to the comparison.
     */
    @Override
    public boolean checkPlaying(PlayInfo localPI, PlayInfo servicePlayInfo) {
        if (!TextUtils.isEmpty(target_type)) {
            switch (target_type) {
                case TARGET_TYPE_ALBUM:
                    if (album_info != null) {
                        localPI.setEnableCheckSongId(false);
                        // Set only on change: each set notifies the bound row, which checks again.
                        if (!TextUtils.equals(localPI.getPlayFrom(), PlayViewModel.getAlbumFrom(album_info.getId())))
                        localPI.setPlayFrom(PlayViewModel.getAlbumFrom(album_info.getId()));
                    }
                    break;
                case TARGET_TYPE_SONGLIST:
                    if (songlist_info != null) {
                        localPI.setEnableCheckSongId(false);
                        if (!TextUtils.equals(localPI.getPlayFrom(), PlayViewModel.getSongListFrom(songlist_info.getId())))
                        localPI.setPlayFrom(PlayViewModel.getSongListFrom(songlist_info.getId()));
                    }
                    break;
                case TARGET_TYPE_SINGLE:
                    // A single has no collection source, so the match rests on the song id. The
                    // case then runs on into default's break.
                    if (!TextUtils.equals(mPlayInfo.getSongId(), getSongId()))
                    mPlayInfo.setSongId(getSongId());
                default:
                    break;
            }
        }

        return PlayingCheckUtils.checkIsPlaying(localPI, servicePlayInfo);
    }

    private PlayInfo mPlayInfo = new PlayInfo("play_from_recommend_daily");

    @Bindable
    public PlayInfo getPlayInfo() {
        return mPlayInfo;
    }

    /**
     * Not stored: it is recomputed on each binding pass against the PlayViewModel singleton's
     * current PlayInfo, which is why setCurrentPlaySongId notifies BR.playing.
     */
    @Bindable
    public boolean isPlaying() {
        return checkPlaying(getPlayInfo(), PlayViewModel.getInstance().getPlayInfo());
    }

    /**
     * Last id pushed by setCurrentPlaySongId. getCurrentSongIndex falls back to it when it has no
     * current Song. It is not written to the Parcel.
     */
    private String currentPlaySongId;

    public String getCurrentPlaySongId() {
        return currentPlaySongId;
    }

    /**
     * All three notified values derive from the song id, so each must be notified or its bound
     * view stays stale.
     */
    public void setCurrentPlaySongId(String currentPlaySongId) {
        this.currentPlaySongId = currentPlaySongId;
        mPlayInfo.setSongId(currentPlaySongId);
        //刷新播放相关绑定字段
        notifyPropertyChanged(BR.playTip);
        notifyPropertyChanged(BR.playInfo);
        notifyPropertyChanged(BR.playing);
    }

    public String getRecomment_id() {
        return recomment_id;
    }

    public void setRecomment_id(String recomment_id) {
        this.recomment_id = recomment_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTarget_type() {
        return target_type;
    }

    public CrowdProject getCrowd_info() {
        return crowd_info;
    }

    public void setCrowd_info(CrowdProject crowd_info) {
        this.crowd_info = crowd_info;
    }

    public ShowStartInfo getShowstart_info() {
        return showstart_info;
    }

    public void setShowstart_info(ShowStartInfo showstart_info) {
        this.showstart_info = showstart_info;
    }

    /**
     * The artist row shows only for singles and albums, the two types getUser can resolve.
     */
    public boolean isShowUserLayout() {
        return Arrays.asList(TARGET_TYPE_SINGLE, TARGET_TYPE_ALBUM).contains(target_type);
    }

    /**
     * The play controls cover exactly the three types that getPlayList can fill.
     */
    public boolean isShowPlayLayout() {
        return Arrays.asList(TARGET_TYPE_SINGLE, TARGET_TYPE_ALBUM, TARGET_TYPE_SONGLIST).contains(target_type);
    }

    public boolean isShowCrowdLayout() {
        return Arrays.asList(TARGET_TYPE_CROWD).contains(target_type);
    }

    /**
     * An empty or null target_type gives an empty label. Any unlisted value, including
     * TARGET_TYPE_LINK, gives the topic label.
     */
    public String getTarget_type_text() {
        String result = "";
        if (!TextUtils.isEmpty(target_type)) {
            switch (target_type) {
                case TARGET_TYPE_MUSICIAN:
                    result = "乐人";
                    break;
                case TARGET_TYPE_SINGLE:
                    result = "单曲";
                    break;
                case TARGET_TYPE_ALBUM:
                    result = "专辑";
                    break;
                case TARGET_TYPE_SONGLIST:
                    result = "歌单";
                    break;
                case TARGET_TYPE_CROWD:
                    result = "众筹";
                    break;
                case TARGET_TYPE_SHOWSTAR:
                    result = "演出";
                    break;
                default:
                    result = "专题";
                    break;
            }
        }
        return result;
    }

    public String getCrowdTypeMean() {
        return crowd_info != null ? crowd_info.getTypeMean() : "";
    }

    public String getCrowdModelMean() {
        return crowd_info != null ? crowd_info.getModelMean() : "";
    }

    public String getUserAvatarUrl() {
        String result = "";
        User user = getUser();
        if (user != null) {
            result = user.getAvatar_url();
        }
        return result;
    }

    /**
     * Falls back to the unknown-musician label both when no artist resolves and when the artist
     * has an empty uid, even if a name is present.
     */
    public String getUserUn() {
        String result;
        User user = getUser();
        if (user != null) {
            if (TextUtils.isEmpty(user.getUid())) {
                result = "未知音乐人";
            } else {
                result = user.getUn();
            }
        } else {
            result = "未知音乐人";
        }
        return result;
    }

    /**
     * Requires both type and target_type to be set. Only singles and albums carry an artist, so
     * every other target returns null.
     */
    public User getUser() {
        User result = null;
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(target_type)) {
            switch (target_type) {
                case TARGET_TYPE_SINGLE:
                    if (song_info != null) {
                        result = song_info.getArtist_info();
                    }
                    break;
                case TARGET_TYPE_ALBUM:
                    if (album_info != null) {
                        result = album_info.getArtist_info();
                    }
                    break;
            }
        }
        return result;
    }

    public String getSongId() {
        String result = "";
        if (song_info != null) {
            result = song_info.getSong_id();
        }
        return result;
    }

    /**
     * Builds "index/total  title" for collections. For example, a song list of 10 with the current
     * song at index 2 gives "3/10  " followed by the song's title. Singles get no counter. If no
     * song is current or this item is not playing, the whole tip is empty, counter included.
     */
    @Bindable
    public String getPlayTip() {
        String tip;
        StringBuilder builder = new StringBuilder();
        Song currentSong = PlayViewModel.getInstance().getCurrentSong();
        // The isEmpty check must stay first: getSongTotal switches on target_type, and a switch on
        // a null String throws NullPointerException.
        if (!TextUtils.isEmpty(target_type) && getSongTotal() != 0 && !TextUtils.equals(target_type, TARGET_TYPE_SINGLE)) {
            builder.append(getCurrentSongIndex(currentSong) + 1).append("/").append(getSongTotal());
            builder.append("  ");
        }
        if (currentSong == null || !isPlaying()) {
            tip = "";
        } else {
            CharSequence playTitle = currentSong.getTitle();
            builder.append(playTitle);
            tip = builder.toString();
        }
        return tip;
    }

    /**
     * target_type must be non-null here. Counts the song-list entries, parses the album's song_num
     * string ("12" gives 12, while unparsable text is logged and leaves 0), and returns 1 for a
     * single. Other types give 0.
     */
    public int getSongTotal() {
        int result = 0;
        switch (target_type) {
            case TARGET_TYPE_SONGLIST:
                if (songlist_info != null && songlist_info.getSong_list() != null) {
                    result = songlist_info.getSong_list().size();
                }
                break;
            case TARGET_TYPE_ALBUM:
                if (album_info != null) {
                    try {
                        result = Integer.parseInt(album_info.getSong_num());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case TARGET_TYPE_SINGLE:
                result = 1;
                break;
        }
        return result;
    }

    /**
     * Looks up the current song's id, or currentPlaySongId when currentSong is null, in the
     * collection's id list. indexOf returns -1 when the id is absent, and that is clamped to 0, so
     * the tip reads "1/n" rather than "0/n".
     */
    public int getCurrentSongIndex(Song currentSong) {
        int result = 0;
        String song_id = "";
        if (currentSong != null) {
            song_id = currentSong.getSong_id();
        } else {
            song_id = currentPlaySongId;
        }
        switch (target_type) {
            case TARGET_TYPE_SONGLIST:
                if (songlist_info != null && songlist_info.getSong_list() != null) {
                    List<String> song_list = songlist_info.getSong_list();
                    result = song_list.indexOf(song_id);
                }
                break;

            case TARGET_TYPE_ALBUM:
                if (album_info != null && album_info.getSong_list() != null) {
                    List<String> song_list = album_info.getSong_list();
                    result = song_list.indexOf(song_id);
                }
                break;

            case TARGET_TYPE_SINGLE:
                result = 0;
                break;

        }
        return result < 0 ? 0 : result;
    }

    /**
     * Returns a new list, so callers can change it without touching the payload. It is empty for
     * non-playable types or missing payloads.
     */
    public List<String> getPlayList() {
        List<String> result = new ArrayList<>();
        switch (target_type) {
            case TARGET_TYPE_SONGLIST:
                if (songlist_info != null && songlist_info.getSong_list() != null) {
                    result.addAll(songlist_info.getSong_list());
                }
                break;

            case TARGET_TYPE_ALBUM:
                if (album_info != null && album_info.getSong_list() != null) {
                    result.addAll(album_info.getSong_list());
                }
                break;

            case TARGET_TYPE_SINGLE:
                if (song_info != null) {
                    result.add(song_info.getSong_id());
                }
                break;
        }
        return result;
    }


    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }

    public String getTarget_id() {
        return target_id;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTarget_url() {
        return target_url;
    }

    public void setTarget_url(String target_url) {
        this.target_url = target_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getAbstractX() {
        return abstractX;
    }

    /**
     * A null target_type is mapped to empty before the switch, so it reaches default instead of
     * throwing. Shows use their show info text. Every other type uses the abstract, or an empty
     * string when the abstract is absent.
     */
    public String getDesc() {
        StringBuilder builder = new StringBuilder();
        switch (target_type == null ? "" : target_type) {
            case TARGET_TYPE_SHOWSTAR:
                if (showstart_info != null) {
                    builder.append(showstart_info.getShowInfo());
                }
                break;
            default:
                if (abstractX != null) {
                    builder.append(abstractX);
                }
                break;
        }
        return builder.toString();
    }

    public void setAbstractX(String abstractX) {
        this.abstractX = abstractX;
    }

    public String getApp_type() {
        return app_type;
    }

    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    /**
     * start_time holds seconds and is scaled to milliseconds. When the formatted date starts with
     * the current year's "yyyy / " text, that prefix is cut, leaving "MM / dd". A null or
     * non-numeric start_time throws inside the try, and the result becomes empty.
     */
    @Bindable
    public CharSequence getTypeAndTime() {
        CharSequence result = "";
        try {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            result = builder;
            String fmtTime = FmtUtils.fmtTime(Long.parseLong(getStart_time()) * 1000, "yyyy / MM / dd");
            String sysTime = FmtUtils.fmtTime(System.currentTimeMillis(), "yyyy / ");
            if (fmtTime.startsWith(sysTime)) {
                fmtTime = fmtTime.substring(sysTime.length());
            }
            String typeAndTime = getTarget_type_text() + " · " + fmtTime;
            builder.append(typeAndTime);
            // The type labels contain no '/', so only the date separators get the 8sp span.
            for (int i = 0; i < builder.length(); i++) {
                char c = builder.charAt(i);
                if ('/' == c) {
                    int fontSizeSp = 8;
                    builder.setSpan(new CustomVerticalCenterSpan(fontSizeSp), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * Draws the spanned characters at a fixed sp size, centred on the line instead of sitting on
     * the shared baseline. It is an inner (non-static) class, so each span keeps a reference to
     * its RecommendDaily.
     */
    public class CustomVerticalCenterSpan extends ReplacementSpan {

        private int fontSizeSp;

        public CustomVerticalCenterSpan(int fontSizeSp) {
            this.fontSizeSp = fontSizeSp;
        }

        @Override
        public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
            // Measures with the resized paint, so the layout reserves room for the smaller glyph
            // rather than the original one.
            CharSequence text = charSequence.subSequence(start, end);
            Paint customTextPaint = getCustomTextPaint(paint);
            return (int) customTextPaint.measureText(text.toString());
        }

        @Override
        public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            CharSequence text = charSequence.subSequence(start, end);
            Paint customTextPaint = getCustomTextPaint(paint);
            // At baseline y the glyph's centre is (2y + ascent + descent)/2 and the line's centre
            // is (top + bottom)/2. The baseline moves by their difference, using integer division.
            // For example, with top 0, bottom 40, y 30, ascent -10 and descent 3, 53/2 = 26 minus
            // 20 gives 6, so the text draws at baseline 24.
            Paint.FontMetricsInt fm = customTextPaint.getFontMetricsInt();
            //使文字居中
            canvas.drawText(text.toString(), x, y - ((fm.descent + y + y + fm.ascent) / 2 - (bottom + top) / 2), customTextPaint);
        }

        /**
         * Copies the source paint, so colour and typeface carry over without changing the paint
         * the rest of the line uses.
         */
        private TextPaint getCustomTextPaint(Paint srcPaint) {
            TextPaint textPaint = new TextPaint(srcPaint);
            textPaint.setTextSize(DensityUtil.sp2px(fontSizeSp));
            return textPaint;
        }
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public Song getSong_info() {
        return song_info;
    }

    public void setSong_info(Song song_info) {
        this.song_info = song_info;
    }

    public Album getAlbum_info() {
        return album_info;
    }

    public void setAlbum_info(Album album_info) {
        this.album_info = album_info;
    }

    public SongList getSonglist_info() {
        return songlist_info;
    }

    public void setSonglist_info(SongList songlist_info) {
        this.songlist_info = songlist_info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes twelve strings, then five parcelables. The Parcel constructor reads them in exactly
     * this order, so any change must be made in both places. currentPlaySongId and mPlayInfo's
     * state are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.recomment_id);
        dest.writeString(this.type);
        dest.writeString(this.target_type);
        dest.writeString(this.target_id);
        dest.writeString(this.title);
        dest.writeString(this.target_url);
        dest.writeString(this.image_url);
        dest.writeString(this.abstractX);
        dest.writeString(this.app_type);
        dest.writeString(this.start_time);
        dest.writeString(this.end_time);
        dest.writeString(this.target);
        dest.writeParcelable(this.song_info, flags);
        dest.writeParcelable(this.album_info, flags);
        dest.writeParcelable(this.songlist_info, flags);
        dest.writeParcelable(this.crowd_info, flags);
        dest.writeParcelable(this.showstart_info, flags);
    }

    /**
     * Does not call the no-argument constructor, so it repeats the PlayInfo setup itself before
     * reading the fields.
     */
    protected RecommendDaily(Parcel in) {
        mPlayInfo.setCheckPlayingMode(PlayInfo.ONLY_PLAYING);
        mPlayInfo.addAllowFrom("play_from_jump");
        mPlayInfo.setChecking(this);
        this.recomment_id = in.readString();
        this.type = in.readString();
        this.target_type = in.readString();
        this.target_id = in.readString();
        this.title = in.readString();
        this.target_url = in.readString();
        this.image_url = in.readString();
        this.abstractX = in.readString();
        this.app_type = in.readString();
        this.start_time = in.readString();
        this.end_time = in.readString();
        this.target = in.readString();
        // Each nested type is read with its own class's loader so the Parcel can create it.
        this.song_info = in.readParcelable(Song.class.getClassLoader());
        this.album_info = in.readParcelable(Album.class.getClassLoader());
        this.songlist_info = in.readParcelable(SongList.class.getClassLoader());
        this.crowd_info = in.readParcelable(CrowdProject.class.getClassLoader());
        this.showstart_info = in.readParcelable(ShowStartInfo.class.getClassLoader());
    }

    /**
     * Required by Parcelable. It rebuilds items through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<RecommendDaily> CREATOR = new Parcelable.Creator<RecommendDaily>() {
        @Override
        public RecommendDaily createFromParcel(Parcel source) {
            return new RecommendDaily(source);
        }

        @Override
        public RecommendDaily[] newArray(int size) {
            return new RecommendDaily[size];
        }
    };
    /**
     * Payloads for crowdfunding and show targets, read by the crowd getters and getDesc. Both are
     * parcelled after the other three payloads.
     */
    private CrowdProject crowd_info;
    private ShowStartInfo showstart_info;
}
