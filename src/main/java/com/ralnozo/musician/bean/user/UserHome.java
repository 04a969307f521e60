/*
 * Gathers a user's home page: the User plus song, album, show, photo and video sections and a
 * crowdfunding page. As a Parcelable it writes the six section objects with writeParcelable in a
 * fixed order and reads them back in that order, using each type's class loader. crowd_fund is not
 * written, so it is always null after a Parcel round trip. Three section types are nested here;
 * each wraps a list flattened through the element type's CREATOR, and UserEvent also carries a
 * show-count label and a display flag.
 */
package com.ralnozo.musician.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.bean.PagingModel;
import com.ralnozo.musician.bean.crowd.CrowdProject;
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.datalayer.bean.base.BaseModel;

import java.util.List;

/**
 * 用户主页
 * crowd_fund: 发起的众筹(不随Parcel传递)
 */
public class UserHome extends BaseModel {

    /**
     * Only user_info has a setter, so the user can be swapped after loading while the sections
     * stay as received.
     */
    private User user_info;
    private UserSongs songs;
    private UserAlbums albums;
    private UserEvent events;
    private UserPhotoInfo photos;
    private UserVideoInfo videos;
    /**
     * Because writeToParcel skips this field, any code that reads it after unparcelling must
     * handle null.
     */
    private PagingModel<CrowdProject> crowd_fund;

    public UserHome() {
    }

    public User getUser_info() {
        return user_info;
    }

    public void setUser_info(User user_info) {
        this.user_info = user_info;
    }

    public UserSongs getSongs() {
        return songs;
    }

    public UserAlbums getAlbums() {
        return albums;
    }

    public UserEvent getEvents() {
        return events;
    }

    public UserPhotoInfo getPhotos() {
        return photos;
    }

    public UserVideoInfo getVideos() {
        return videos;
    }

    public PagingModel<CrowdProject> getCrowd_fund() {
        return crowd_fund;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeParcelable stores the runtime class name before the object. A null section is
        // written as a null name and comes back as null.
        dest.writeParcelable(this.user_info, flags);
        dest.writeParcelable(this.songs, flags);
        dest.writeParcelable(this.albums, flags);
        dest.writeParcelable(this.events, flags);
        dest.writeParcelable(this.photos, flags);
        dest.writeParcelable(this.videos, flags);
    }

    protected UserHome(Parcel in) {
        // Reads must follow the exact write order: user, songs, albums, events, photos, videos. A
        // mismatch would hand one section's bytes to another type's CREATOR.
        this.user_info = in.readParcelable(User.class.getClassLoader());
        this.songs = in.readParcelable(UserSongs.class.getClassLoader());
        this.albums = in.readParcelable(UserAlbums.class.getClassLoader());
        this.events = in.readParcelable(UserEvent.class.getClassLoader());
        this.photos = in.readParcelable(UserPhotoInfo.class.getClassLoader());
        this.videos = in.readParcelable(UserVideoInfo.class.getClassLoader());
    }

    /**
     * Used by readParcelable whenever a UserHome is nested inside another parcel.
     */
    public static final Parcelable.Creator<UserHome> CREATOR = new Parcelable.Creator<UserHome>() {
        @Override
        public UserHome createFromParcel(Parcel source) {
            return new UserHome(source);
        }

        @Override
        public UserHome[] newArray(int size) {
            return new UserHome[size];
        }
    };

    /**
     * 主页的歌曲
     */
    public static class UserSongs extends BaseModel {

        /**
         * Null when unset; writeTypedList encodes that as -1, and createTypedArrayList turns it
         * back into null.
         */
        private List<Song> list;

        public UserSongs() {
        }

        public List<Song> getList() {
            return list;
        }

        /**
         * Allows the server's song list to be replaced after loading.
         */
        public void setList(List<Song> list) {
            this.list = list;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This section's whole parcel is the typed list, and each Song is written through its
            // own writeToParcel.
            dest.writeTypedList(this.list);
        }

        protected UserSongs(Parcel in) {
            this.list = in.createTypedArrayList(Song.CREATOR);
        }

        public static final Parcelable.Creator<UserSongs> CREATOR = new Parcelable.Creator<UserSongs>() {
            @Override
            public UserSongs createFromParcel(Parcel source) {
                return new UserSongs(source);
            }

            @Override
            public UserSongs[] newArray(int size) {
                return new UserSongs[size];
            }
        };
    }

    /**
     * 主页的专辑
     */
    public static class UserAlbums extends BaseModel {

        private List<Album> list;

        public UserAlbums() {
        }

        public List<Album> getList() {
            return list;
        }

        public void setList(List<Album> list) {
            this.list = list;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.list);
        }

        protected UserAlbums(Parcel in) {
            // Rebuilds the albums through Album.CREATOR, matching the writeTypedList above.
            this.list = in.createTypedArrayList(Album.CREATOR);
        }

        public static final Parcelable.Creator<UserAlbums> CREATOR = new Parcelable.Creator<UserAlbums>() {
            @Override
            public UserAlbums createFromParcel(Parcel source) {
                return new UserAlbums(source);
            }

            @Override
            public UserAlbums[] newArray(int size) {
                return new UserAlbums[size];
            }
        };
    }

    /**
     * 主页的演出
     * showCount: 本月演出数的文字, show: 是否显示本月演出数
     */
    public static class UserEvent extends BaseModel {

        private String showCount;
        private boolean show;
        private List<ShowStartInfo> list;

        public UserEvent() {
        }

        public String getShowCount() {
            return showCount;
        }

        public boolean isShow() {
            return show;
        }

        public List<ShowStartInfo> getList() {
            return list;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.showCount);
            // The boolean is stored as one byte, 1 or 0; the constructor treats any non-zero byte
            // as true.
            dest.writeByte(this.show ? (byte) 1 : (byte) 0);
            dest.writeTypedList(this.list);
        }

        protected UserEvent(Parcel in) {
            // The order showCount, show byte, list must match writeToParcel exactly.
            this.showCount = in.readString();
            this.show = in.readByte() != 0;
            // Items are rebuilt with ShowStartInfo.CREATOR, the same creator UserEventInfo uses
            // for its list.
            this.list = in.createTypedArrayList(ShowStartInfo.CREATOR);
        }

        public static final Parcelable.Creator<UserEvent> CREATOR = new Parcelable.Creator<UserEvent>() {
            @Override
            public UserEvent createFromParcel(Parcel source) {
                return new UserEvent(source);
            }

            @Override
            public UserEvent[] newArray(int size) {
                return new UserEvent[size];
            }
        };
    }
}
