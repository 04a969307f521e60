/*
 * Holds a song-list tag's id and name, with setters, and parcels them as two strings in
 * id-then-name order; the Parcel constructor reads the same order and CREATOR builds instances
 * through it.
 */
package com.ralnozo.musician.bean.infos;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.datalayer.bean.base.BaseModel;

/**
 * 歌单标签
 * tagId: 标签id, tagName: 标签名
 */
public class SonglistTag extends BaseModel {

    private String tagId;
    private String tagName;

    public SonglistTag() {
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order on one side only would swap tagId and tagName on the receiving side;
        // null values survive as null.
        dest.writeString(this.tagId);
        dest.writeString(this.tagName);
    }

    protected SonglistTag(Parcel in) {
        this.tagId = in.readString();
        this.tagName = in.readString();
    }

    public static final Parcelable.Creator<SonglistTag> CREATOR = new Parcelable.Creator<SonglistTag>() {
        @Override
        public SonglistTag createFromParcel(Parcel source) {
            return new SonglistTag(source);
        }

        @Override
        public SonglistTag[] newArray(int size) {
            return new SonglistTag[size];
        }
    };
}
