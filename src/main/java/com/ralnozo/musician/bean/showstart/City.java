/*
 * Show city entry holding a name, a code and the initial-letter group it is listed under, passed
 * between screens as a Parcelable. Fields are set by a constructor, and only pinyin can change
 * afterwards.
 */
package com.ralnozo.musician.bean.showstart;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 演出城市
 * name: 城市名, code: 城市代码(全国为空), pinyin: 所属的首字母分组
 */
public class City implements Parcelable {

    private String name;
    private String code;
    private String pinyin;

    public City(String name, String code, String pinyin) {
        this.name = name;
        this.code = code;
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getPinyin() {
        return pinyin;
    }

    /**
     * Lets the group letter be reassigned after construction; this is the only setter on the
     * class.
     */
    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order name, code, pinyin must match the reads in City(Parcel), or the values land in
        // the wrong fields.
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.pinyin);
    }

    protected City(Parcel in) {
        this.name = in.readString();
        this.code = in.readString();
        this.pinyin = in.readString();
    }

    public static final Parcelable.Creator<City> CREATOR = new Parcelable.Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            return new City(source);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
