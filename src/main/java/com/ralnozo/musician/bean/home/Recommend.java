/*
 * Groups the sections of a recommendation feed into one parcelable object: focus items, songs,
 * albums, artists, posts, events, song lists, crowd projects, daily picks, topics and one chart
 * summary. Each section is a list except the chart summary, which is one object. The object
 * carries data only. writeToParcel and the Parcel constructor have to handle the eleven fields in
 * the same order, or the typed lists would be read back from the wrong slots.
 */
package com.ralnozo.musician.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.bean.crowd.CrowdProject;
import com.ralnozo.musician.bean.dynamic.DynamicInfo;
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.datalayer.bean.base.BaseModel;

import java.util.List;

/**
 * App发现页面新接口首页推荐数据的实体
 */
public class Recommend extends BaseModel {

    /**
     * Each list may be null. A null list goes through writeTypedList and createTypedArrayList and
     * is still null afterwards, so readers must check for null before iterating.
     */
    private List<HomeFocus> focus;
    private List<Song> suggest_songs;
    private List<Album> suggest_albums;
    private List<RecommendArtists> suggest_artists;
    private List<DynamicInfo> suggest_dynamic;//今日推荐动态
    private List<ShowStartInfo> suggest_events;//优秀场次
    private List<SongList> suggest_songlist;
    private List<CrowdProject> suggest_crowd;
    /**
     * suggest_daily and suggest_topic share the RecommendDaily type, so they are told apart only
     * by where they sit in the parcel.
     */
    private List<RecommendDaily> suggest_daily;
    private List<RecommendDaily> suggest_topic;
    /**
     * The one field that is not a list; it is parceled as a single object instead of a typed list.
     */
    private RecommendRank suggest_bang;

    public List<SongList> getSuggest_songlist() {
        return suggest_songlist;
    }

    public void setSuggest_songlist(List<SongList> suggest_songlist) {
        this.suggest_songlist = suggest_songlist;
    }

    public List<ShowStartInfo> getSuggest_events() {
        return suggest_events;
    }

    public void setSuggest_events(List<ShowStartInfo> suggest_events) {
        this.suggest_events = suggest_events;
    }

    public List<HomeFocus> getFocus() {
        return focus;
    }

    public void setFocus(List<HomeFocus> focus) {
        this.focus = focus;
    }

    public List<Song> getSuggest_songs() {
        return suggest_songs;
    }

    public void setSuggest_songs(List<Song> suggest_songs) {
        this.suggest_songs = suggest_songs;
    }

    public List<Album> getSuggest_albums() {
        return suggest_albums;
    }

    public void setSuggest_albums(List<Album> suggest_albums) {
        this.suggest_albums = suggest_albums;
    }

    public List<RecommendArtists> getSuggest_artists() {
        return suggest_artists;
    }

    public void setSuggest_artists(List<RecommendArtists> suggest_artists) {
        this.suggest_artists = suggest_artists;
    }

    public List<DynamicInfo> getSuggest_dynamic() {
        return suggest_dynamic;
    }

    public void setSuggest_dynamic(List<DynamicInfo> suggest_dynamic) {
        this.suggest_dynamic = suggest_dynamic;
    }

    
    public List<CrowdProject> getSuggest_crowd() {
        return suggest_crowd;
    }

    public void setSuggest_crowd(List<CrowdProject> suggest_crowd) {
        this.suggest_crowd = suggest_crowd;
    }

    public List<RecommendDaily> getSuggest_daily() {
        return suggest_daily;
    }

    public void setSuggest_daily(List<RecommendDaily> suggest_daily) {
        this.suggest_daily = suggest_daily;
    }

    public List<RecommendDaily> getSuggest_topic() {
        return suggest_topic;
    }

    public void setSuggest_topic(List<RecommendDaily> suggest_topic) {
        this.suggest_topic = suggest_topic;
    }

    public RecommendRank getSuggest_bang() {
        return suggest_bang;
    }

    public void setSuggest_bang(RecommendRank suggest_bang) {
        this.suggest_bang = suggest_bang;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Recommend() {
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: focus, songs, albums, artists, dynamic, events, songlist, crowd, daily,
        // topic, then bang. Any new field must be added at the same place in both this method and
        // Recommend(Parcel).
        dest.writeTypedList(this.focus);
        dest.writeTypedList(this.suggest_songs);
        dest.writeTypedList(this.suggest_albums);
        dest.writeTypedList(this.suggest_artists);
        //动态推荐
        dest.writeTypedList(this.suggest_dynamic);
        //优秀场次
        dest.writeTypedList(this.suggest_events);
        dest.writeTypedList(this.suggest_songlist);
        dest.writeTypedList(this.suggest_crowd);
        dest.writeTypedList(this.suggest_daily);
        dest.writeTypedList(this.suggest_topic);
        // writeParcelable records the class name, so the reader below needs a class loader that
        // can find RecommendRank.
        dest.writeParcelable(this.suggest_bang, flags);
    }

    protected Recommend(Parcel in) {
        // Each read uses the CREATOR of the element type written in the same slot. Swapping two
        // reads would parse one section's bytes as another type.
        this.focus = in.createTypedArrayList(HomeFocus.CREATOR);
        this.suggest_songs = in.createTypedArrayList(Song.CREATOR);
        this.suggest_albums = in.createTypedArrayList(Album.CREATOR);
        this.suggest_artists = in.createTypedArrayList(RecommendArtists.CREATOR);
        //动态推荐
        this.suggest_dynamic = in.createTypedArrayList(DynamicInfo.CREATOR);
        this.suggest_events = in.createTypedArrayList(ShowStartInfo.CREATOR);
        this.suggest_songlist = in.createTypedArrayList(SongList.CREATOR);
        this.suggest_crowd = in.createTypedArrayList(CrowdProject.CREATOR);
        this.suggest_daily = in.createTypedArrayList(RecommendDaily.CREATOR);
        // Read immediately after suggest_daily, matching the write order, even though both use the
        // same CREATOR.
        this.suggest_topic = in.createTypedArrayList(RecommendDaily.CREATOR);
        this.suggest_bang = in.readParcelable(RecommendRank.class.getClassLoader());
    }

    public static final Parcelable.Creator<Recommend> CREATOR = new Parcelable.Creator<Recommend>() {
        @Override
        public Recommend createFromParcel(Parcel source) {
            return new Recommend(source);
        }

        @Override
        public Recommend[] newArray(int size) {
            return new Recommend[size];
        }
    };
}
