/*
 * Carries patch data (version code, patch code, download address and an online flag). Through
 * isNeedPatch, it decides whether a patch applies by comparing these values with the app's current
 * patch version from AppUtils. The Parcelable members copy the four fields in a fixed order, and
 * CREATOR rebuilds instances from it.
 */
package com.ralnozo.musician.bean.infos;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.datalayer.bean.base.BaseModel;
import com.ralnozo.musician.util.AppUtils;
import com.ralnozo.musician.util.StringUtils;

public class TinkerInfo extends BaseModel implements Parcelable {

    private String version_code;
    private String patch_code;
    private String download_url;
    private int go_online;

    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public String getPatch_code() {
        return patch_code;
    }

    public void setPatch_code(String patch_code) {
        this.patch_code = patch_code;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public int getGo_online() {
        return go_online;
    }

    public void setGo_online(int go_online) {
        this.go_online = go_online;
    }

    /**
     * Returns true only when version_code parses to 145, the app's patch version parses to at
     * least 0 and below patch_code, and download_url is not empty. Example: current patch 2,
     * patch_code 3 and a non-empty url give true, while patch_code 2 gives false. Any parse
     * failure, such as a null or non-numeric string, is caught and yields false.
     */
    public boolean isNeedPatch() {

        try {
            if (145 == Integer.parseInt(version_code) &&
                    Integer.parseInt(AppUtils.getPatchVersion()) >= 0 &&
                    Integer.parseInt(AppUtils.getPatchVersion()) < Integer.parseInt(patch_code)) {
                return !StringUtils.isEmpty(download_url);
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.version_code);
        dest.writeString(this.patch_code);
        dest.writeString(this.download_url);
        dest.writeInt(this.go_online);
    }

    public TinkerInfo() {
    }

    protected TinkerInfo(Parcel in) {
        this.version_code = in.readString();
        this.patch_code = in.readString();
        this.download_url = in.readString();
        this.go_online = in.readInt();
    }

    public static final Creator<TinkerInfo> CREATOR = new Creator<TinkerInfo>() {
        @Override
        public TinkerInfo createFromParcel(Parcel source) {
            return new TinkerInfo(source);
        }

        @Override
        public TinkerInfo[] newArray(int size) {
            return new TinkerInfo[size];
        }
    };
}
