/*
 * Holds six string values describing one file, namely file_link, file_bitrate, file_extension,
 * file_size, file_duration and file_lrclink, with no parsing, checking or binding notifications.
 * Values are set one at a time through plain setters, written to a Parcel in one fixed order, and
 * rebuilt by CREATOR through the protected Parcel constructor reading that same order.
 */
package com.ralnozo.musician.bean.infos;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.datalayer.bean.base.BaseModel;

public class FileLinkInfo extends BaseModel {

    private String file_link;
    private String file_bitrate;
    private String file_extension;
    private String file_size;
    private String file_duration;
    private String file_lrclink;

    public String getFile_link() {
        return file_link;
    }

    public void setFile_link(String file_link) {
        this.file_link = file_link;
    }

    public String getFile_bitrate() {
        return file_bitrate;
    }

    public void setFile_bitrate(String file_bitrate) {
        this.file_bitrate = file_bitrate;
    }

    public String getFile_extension() {
        return file_extension;
    }

    public void setFile_extension(String file_extension) {
        this.file_extension = file_extension;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public String getFile_duration() {
        return file_duration;
    }

    public void setFile_duration(String file_duration) {
        this.file_duration = file_duration;
    }

    public String getFile_lrclink() {
        return file_lrclink;
    }

    public void setFile_lrclink(String file_lrclink) {
        this.file_lrclink = file_lrclink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match FileLinkInfo(Parcel) exactly; adding a field to one side and not
     * the other shifts every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.file_link);
        dest.writeString(this.file_bitrate);
        dest.writeString(this.file_extension);
        dest.writeString(this.file_size);
        dest.writeString(this.file_duration);
        dest.writeString(this.file_lrclink);
    }

    public FileLinkInfo() {
    }

    /**
     * Reads the six strings back in the order they were written, and a null written on one side
     * comes back as null.
     */
    protected FileLinkInfo(Parcel in) {
        this.file_link = in.readString();
        this.file_bitrate = in.readString();
        this.file_extension = in.readString();
        this.file_size = in.readString();
        this.file_duration = in.readString();
        this.file_lrclink = in.readString();
    }

    /**
     * Parcel readers such as readParcelable or createTypedArrayList use this creator to rebuild
     * instances through the protected constructor.
     */
    public static final Parcelable.Creator<FileLinkInfo> CREATOR = new Parcelable.Creator<FileLinkInfo>() {
        @Override
        public FileLinkInfo createFromParcel(Parcel source) {
            return new FileLinkInfo(source);
        }

        @Override
        public FileLinkInfo[] newArray(int size) {
            return new FileLinkInfo[size];
        }
    };
}
