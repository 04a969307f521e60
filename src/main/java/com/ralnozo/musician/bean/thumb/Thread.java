/*
 * Describes the subject that a message-centre comment or like points at: a thread id, a subject
 * type string, and a nested Content. Depending on the subject, Content carries a title and show
 * name plus one of the song, album, song list, show or crowdfunding ids, or, for a dynamic post,
 * its text and a ContentInfo. Both classes are Parcelable and nest through writeParcelable and
 * readParcelable. Inside this package the simple name Thread refers to this class rather than
 * java.lang.Thread.
 */
package com.ralnozo.musician.bean.thumb;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.bean.dynamic.ContentInfo;
import com.ralnozo.musician.datalayer.bean.base.BaseModel;

/**
 * 消息中心的评论或点赞所对应的主题
 * type: dynamic, song, album, songlist, showstart, zhongchou 等
 */
public class Thread extends BaseModel {

    private String thread_id;
    private String type;
    /**
     * May be null; writeParcelable records a null, and readParcelable then returns null.
     */
    private Content content;

    public Thread() {
    }

    public String getThread_id() {
        return thread_id;
    }

    public String getType() {
        return type;
    }

    public Content getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.thread_id);
        dest.writeString(this.type);
        // Stores Content's class name ahead of its data so that readParcelable can find
        // Content.CREATOR; the flags are passed through unchanged.
        dest.writeParcelable(this.content, flags);
    }

    protected Thread(Parcel in) {
        this.thread_id = in.readString();
        this.type = in.readString();
        // Passes Content's class loader so the nested class resolves when the parcel is read in
        // another component.
        this.content = in.readParcelable(Content.class.getClassLoader());
    }

    public static final Parcelable.Creator<Thread> CREATOR = new Parcelable.Creator<Thread>() {
        @Override
        public Thread createFromParcel(Parcel source) {
            return new Thread(source);
        }

        @Override
        public Thread[] newArray(int size) {
            return new Thread[size];
        }
    };

    /**
     * 被评论或点赞的内容
     * 歌曲/专辑/歌单/演出/众筹: title, show_name 和各自的 id
     * 动态: type 为动态类型("1"~"8"), message 为动态文字, info 为分享的内容
     */
    public static class Content extends BaseModel {

        /**
         * Separate from Thread.type: the outer field names the subject category, while this one
         * holds the dynamic kind.
         */
        private String type;
        private String message;
        private String title;
        private String show_name;
        private String song_id;
        private String album_id;
        private String songlist_id;
        private String show_start_id;
        private String cf_id;
        private ContentInfo info;

        public Content() {
        }

        public String getType() {
            return type;
        }

        public String getMessage() {
            return message;
        }

        public String getTitle() {
            return title;
        }

        public String getShow_name() {
            return show_name;
        }

        public String getSong_id() {
            return song_id;
        }

        public String getAlbum_id() {
            return album_id;
        }

        public String getSonglist_id() {
            return songlist_id;
        }

        public String getShow_start_id() {
            return show_start_id;
        }

        public String getCf_id() {
            return cf_id;
        }

        public ContentInfo getInfo() {
            return info;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Nine strings in a fixed order, then info. Content(Parcel) reads the same sequence,
            // so reordering either side corrupts every later field. writeString accepts null, so
            // unused ids still take their slot.
            dest.writeString(this.type);
            dest.writeString(this.message);
            dest.writeString(this.title);
            dest.writeString(this.show_name);
            dest.writeString(this.song_id);
            dest.writeString(this.album_id);
            dest.writeString(this.songlist_id);
            dest.writeString(this.show_start_id);
            dest.writeString(this.cf_id);
            dest.writeParcelable(this.info, flags);
        }

        protected Content(Parcel in) {
            this.type = in.readString();
            this.message = in.readString();
            this.title = in.readString();
            this.show_name = in.readString();
            this.song_id = in.readString();
            this.album_id = in.readString();
            this.songlist_id = in.readString();
            this.show_start_id = in.readString();
            this.cf_id = in.readString();
            // Read last with ContentInfo's class loader, mirroring the final writeParcelable.
            this.info = in.readParcelable(ContentInfo.class.getClassLoader());
        }

        public static final Parcelable.Creator<Content> CREATOR = new Parcelable.Creator<Content>() {
            @Override
            public Content createFromParcel(Parcel source) {
                return new Content(source);
            }

            @Override
            public Content[] newArray(int size) {
                return new Content[size];
            }
        };
    }
}
