/*
 * Describes an available update: version name and code, a force flag, download address,
 * description text and nested TinkerInfo patch data. isForceUpdate turns the string flag into a
 * bindable boolean. writeToParcel and the Parcel constructor move the five strings and then the
 * nested TinkerInfo in the same order, and CREATOR rebuilds instances from that stream.
 */
package com.ralnozo.musician.bean.infos;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.datalayer.bean.base.BaseModel;

public class UpdateAction extends BaseModel implements Parcelable {

    private String version;
    private String version_code;
    /**
     * Stored as a string; isForceUpdate treats only the exact value "1" as a forced update.
     */
    private String is_focus;
    private String download_url;
    private String upgrade_desc;

    private TinkerInfo tinker_info;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public String getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(String is_focus) {
        this.is_focus = is_focus;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public TinkerInfo getTinker_info() {
        return tinker_info;
    }

    public void setTinker_info(TinkerInfo tinker_info) {
        this.tinker_info = tinker_info;
    }

    public UpdateAction() {
    }

    /**
     * Calling equals on the literal "1" means a null is_focus returns false instead of throwing;
     * values such as "0", "true" or " 1" are also false.
     */
    @Bindable
    public boolean isForceUpdate() {
        return "1".equals(is_focus);
    }

    public String getUpgrade_desc() {
        return upgrade_desc;
    }

    public void setUpgrade_desc(String upgrade_desc) {
        this.upgrade_desc = upgrade_desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.version);
        dest.writeString(this.version_code);
        dest.writeString(this.is_focus);
        dest.writeString(this.download_url);
        dest.writeString(this.upgrade_desc);
        // The nested object goes last through writeParcelable, which also accepts null, and it
        // must stay last to match the read side.
        dest.writeParcelable(this.tinker_info, flags);
    }

    protected UpdateAction(Parcel in) {
        this.version = in.readString();
        this.version_code = in.readString();
        this.is_focus = in.readString();
        this.download_url = in.readString();
        this.upgrade_desc = in.readString();
        // TinkerInfo's class loader is passed so the nested object can be rebuilt; a null written
        // above comes back as null.
        this.tinker_info = in.readParcelable(TinkerInfo.class.getClassLoader());
    }

    public static final Creator<UpdateAction> CREATOR = new Creator<UpdateAction>() {
        @Override
        public UpdateAction createFromParcel(Parcel source) {
            return new UpdateAction(source);
        }

        @Override
        public UpdateAction[] newArray(int size) {
            return new UpdateAction[size];
        }
    };
}
