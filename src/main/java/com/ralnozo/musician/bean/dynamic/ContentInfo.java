/*
 * Holds whatever a post shares, with one flat set of fields covering songs and albums, photos,
 * videos, crowdfunding projects and shows, where only the fields for the post's type are filled.
 * All 29 values are parcelled every time whatever the type, so unused strings travel as nulls and
 * unused ints as 0. writeToParcel and the Parcel constructor list the fields in the same order; a
 * new field must go in at the same position in both, or every later value lands in the wrong
 * field. Only getters are defined.
 */
package com.ralnozo.musician.bean.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.bean.crowd.CrowdProject;
import com.ralnozo.musician.datalayer.bean.base.BaseModel;

import java.util.List;

/**
 * 动态正文所分享的内容, 按动态类型只有部分字段有值
 * 歌曲/专辑: song_id, album_id, title, un, img_url
 * 图片: photo_url_list; 视频: video_id, source_url, desc
 * 众筹: cf_id, image, support_*, progress, project_status
 * 演出: show_*, max_price, avatar_url, target, del_status
 */
public class ContentInfo extends BaseModel {

    private String title;
    private String un;
    private String img_url;
    private String desc;
    private String song_id;
    private String album_id;
    private String video_id;
    private String source_url;
    /**
     * Photo URLs for an image post; parcelled with writeStringList and rebuilt as a new ArrayList
     * by createStringArrayList, with null staying null.
     */
    private List<String> photo_url_list;
    private String cf_id;
    private String image;
    private String support_money;
    private String support_number;
    /**
     * A plain int, so it is 0 when not set, which reads the same as a project at zero progress.
     */
    private int progress;
    /**
     * Status type from CrowdProject; it is parcelled with its class name through writeParcelable
     * and may be null for posts that are not crowdfunding.
     */
    private CrowdProject.ProjectStatus project_status;
    private String show_id;
    private String show_start_id;
    private String show_name;
    private String show_artist;
    private String show_starttime;
    private String show_endtime;
    private String show_site;
    private String show_price;
    private String max_price;
    private String show_url;
    /**
     * Show state kept as an int; like progress, it is 0 unless set.
     */
    private int show_status;
    private String avatar_url;
    private String target;
    /**
     * A String here, unlike the boolean del_status of a comment's ReplyData, so callers compare it
     * as text.
     */
    private String del_status;

    public ContentInfo() {
    }

    public String getTitle() {
        return title;
    }

    public String getUn() {
        return un;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getDesc() {
        return desc;
    }

    public String getSong_id() {
        return song_id;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getSource_url() {
        return source_url;
    }

    public List<String> getPhoto_url_list() {
        return photo_url_list;
    }

    public String getCf_id() {
        return cf_id;
    }

    public String getImage() {
        return image;
    }

    public String getSupport_money() {
        return support_money;
    }

    public String getSupport_number() {
        return support_number;
    }

    public int getProgress() {
        return progress;
    }

    public CrowdProject.ProjectStatus getProject_status() {
        return project_status;
    }

    public String getShow_id() {
        return show_id;
    }

    public String getShow_start_id() {
        return show_start_id;
    }

    public String getShow_name() {
        return show_name;
    }

    public String getShow_artist() {
        return show_artist;
    }

    public String getShow_starttime() {
        return show_starttime;
    }

    public String getShow_endtime() {
        return show_endtime;
    }

    public String getShow_site() {
        return show_site;
    }

    public String getShow_price() {
        return show_price;
    }

    public String getMax_price() {
        return max_price;
    }

    public String getShow_url() {
        return show_url;
    }

    public int getShow_status() {
        return show_status;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getTarget() {
        return target;
    }

    public String getDel_status() {
        return del_status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.un);
        dest.writeString(this.img_url);
        dest.writeString(this.desc);
        dest.writeString(this.song_id);
        dest.writeString(this.album_id);
        dest.writeString(this.video_id);
        dest.writeString(this.source_url);
        dest.writeStringList(this.photo_url_list);
        dest.writeString(this.cf_id);
        dest.writeString(this.image);
        dest.writeString(this.support_money);
        dest.writeString(this.support_number);
        dest.writeInt(this.progress);
        // A missing status is written as a null marker and comes back as null, so posts of other
        // types round-trip without error.
        dest.writeParcelable(this.project_status, flags);
        dest.writeString(this.show_id);
        dest.writeString(this.show_start_id);
        dest.writeString(this.show_name);
        dest.writeString(this.show_artist);
        dest.writeString(this.show_starttime);
        dest.writeString(this.show_endtime);
        dest.writeString(this.show_site);
        dest.writeString(this.show_price);
        dest.writeString(this.max_price);
        dest.writeString(this.show_url);
        dest.writeInt(this.show_status);
        dest.writeString(this.avatar_url);
        dest.writeString(this.target);
        dest.writeString(this.del_status);
    }

    /**
     * Reads the 29 values in exactly the order writeToParcel wrote them; strings that were null
     * come back null.
     */
    protected ContentInfo(Parcel in) {
        this.title = in.readString();
        this.un = in.readString();
        this.img_url = in.readString();
        this.desc = in.readString();
        this.song_id = in.readString();
        this.album_id = in.readString();
        this.video_id = in.readString();
        this.source_url = in.readString();
        this.photo_url_list = in.createStringArrayList();
        this.cf_id = in.readString();
        this.image = in.readString();
        this.support_money = in.readString();
        this.support_number = in.readString();
        this.progress = in.readInt();
        // The class loader of CrowdProject.ProjectStatus lets the parcel resolve the status class
        // by the name written beside it.
        this.project_status = in.readParcelable(CrowdProject.ProjectStatus.class.getClassLoader());
        this.show_id = in.readString();
        this.show_start_id = in.readString();
        this.show_name = in.readString();
        this.show_artist = in.readString();
        this.show_starttime = in.readString();
        this.show_endtime = in.readString();
        this.show_site = in.readString();
        this.show_price = in.readString();
        this.max_price = in.readString();
        this.show_url = in.readString();
        this.show_status = in.readInt();
        this.avatar_url = in.readString();
        this.target = in.readString();
        this.del_status = in.readString();
    }

    /**
     * DynamicContent's readParcelable of its info field ends up here to rebuild the ContentInfo.
     */
    public static final Parcelable.Creator<ContentInfo> CREATOR = new Parcelable.Creator<ContentInfo>() {
        @Override
        public ContentInfo createFromParcel(Parcel source) {
            return new ContentInfo(source);
        }

        @Override
        public ContentInfo[] newArray(int size) {
            return new ContentInfo[size];
        }
    };
}
