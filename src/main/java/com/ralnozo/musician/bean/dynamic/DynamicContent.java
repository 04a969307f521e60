/*
 * Wraps a post's text with the shared item it points at, and parcels type, text and item in that
 * order. The Parcel constructor reads the same three values back, with the item rebuilt through
 * ContentInfo's CREATOR.
 */
package com.ralnozo.musician.bean.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.datalayer.bean.base.BaseModel;

/**
 * 动态正文
 * type: 分享内容的类型, msg: 动态文字, info: 分享的内容
 */
public class DynamicContent extends BaseModel {

    /**
     * Type number that decides which ContentInfo fields are filled; an int, so it is 0 when unset.
     */
    private int type;
    private String msg;
    private ContentInfo info;

    public DynamicContent() {
    }

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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
        dest.writeInt(this.type);
        dest.writeString(this.msg);
        // A post with no shared item writes a null marker here and reads info back as null, so
        // callers of getInfo must handle null.
        dest.writeParcelable(this.info, flags);
    }

    protected DynamicContent(Parcel in) {
        this.type = in.readInt();
        this.msg = in.readString();
        this.info = in.readParcelable(ContentInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<DynamicContent> CREATOR = new Parcelable.Creator<DynamicContent>() {
        @Override
        public DynamicContent createFromParcel(Parcel source) {
            return new DynamicContent(source);
        }

        @Override
        public DynamicContent[] newArray(int size) {
            return new DynamicContent[size];
        }
    };
}
