/*
 * Message carrying an ArrayList of SongList after the base fields, parceled as a typed list that
 * SongList.CREATOR rebuilds.
 */
package com.ralnozo.musician.message.song;

import android.os.Parcel;
import android.os.Parcelable;
import com.ralnozo.musician.bean.home.SongList;
import com.ralnozo.musician.message.BaseMessage;
import java.util.ArrayList;

/**
 * 歌单标签列表, 用于显示歌单标签页
 */
public class TagSonglistMessage extends BaseMessage {

    private ArrayList<SongList> songlist;

    public TagSonglistMessage() {
    }

    /**
     * Returns the held list itself, so changes made by a receiver show up in this message.
     */
    public ArrayList<SongList> getSonglist() {
        return songlist;
    }

    /**
     * Stores the reference without copying and returns this for chaining.
     */
    public TagSonglistMessage setSonglist(ArrayList<SongList> songlist) {
        this.songlist = songlist;
        return this;
    }

    protected TagSonglistMessage(Parcel in) {
        super(in);
        // Uses SongList.CREATOR for each element; a null list written by writeTypedList is read
        // back here as null.
        this.songlist = in.createTypedArrayList(SongList.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields to match the read order above; each element goes through
        // its own writeToParcel.
        dest.writeTypedList(this.songlist);
    }

    public static final Parcelable.Creator<TagSonglistMessage> CREATOR = new Parcelable.Creator<TagSonglistMessage>() {
        @Override
        public TagSonglistMessage createFromParcel(Parcel source) {
            return new TagSonglistMessage(source);
        }

        @Override
        public TagSonglistMessage[] newArray(int size) {
            return new TagSonglistMessage[size];
        }
    };
}
