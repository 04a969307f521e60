/*
 * Tracks the displayed state of one download entry and derives data-bound values from it: a hint
 * text, an icon resource, error and in-progress flags, and a "current/total" size string. Each
 * setter stores its value and then notifies every derived property that depends on it, so setState
 * refreshes five dependents and setCurrent or setTotal refreshes the size string. transformState
 * turns an external status code into a state, and the xSign passed at construction is held but
 * never parceled.
 */
package com.ralnozo.musician.bean.infos;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.datalayer.bean.base.BaseModel;
import com.ralnozo.musician.util.FileUtils;
import com.ralnozo.xpress.model.XSign;

public class DownloadingInfo extends BaseModel {

    /**
     * No constant uses the value 4, so a state of 4 falls to the default branch in getHint and
     * getStatusRes.
     */
    public static final int STATE_WAIT = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_PAUSE = 2;
    public static final int STATE_AUTO_PAUSE = 3;
    public static final int STATE_ERROR = 5;

    private String title;
    private int state;
    private String downloadingRate;
    private long current;
    private long total;
    private XSign xSign;

    /**
     * Only xSign is set; title stays null and every number stays zero until the setters run.
     */
    public DownloadingInfo(XSign xSign) {
        this.xSign = xSign;
    }

    @Bindable
    public long getCurrent() {
        return current;
    }

    public void setCurrent(long current) {
        this.current = current;
        notifyPropertyChanged(BR.current);
        notifyPropertyChanged(BR.downloadingRate);
    }

    @Bindable
    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
        notifyPropertyChanged(BR.total);
        notifyPropertyChanged(BR.downloadingRate);
    }

    public XSign getxSign() {
        return xSign;
    }


    public void setxSign(XSign xSign) {
        this.xSign = xSign;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public String getHint() {

        // Stays empty while downloading and for any state without a case, such as 4.
        String result = "";
        switch (state){
            case STATE_DOWNLOADING:
                break;
            case STATE_WAIT:
                result = "等待下载...";
                break;
            case STATE_PAUSE:
                result = "已暂停, 点击继续下载";
                break;
            case STATE_AUTO_PAUSE:
                result = "已暂停, 有Wi-Fi时会自动下载";
                break;
            case STATE_ERROR:
                result = "下载失败, 点击重新下载";
                break;
            default:
                break;
        }
        return result;
    }

    @Bindable
    @DrawableRes
    public int getStatusRes() {

        // Unknown states fall back to the wait icon; downloading shows the pause icon, and both
        // pause states show the play icon.
        int res = R.drawable.download_icon_wait;
        switch (state){
            case STATE_DOWNLOADING:
                res = R.drawable.download_icon_pause;
                break;
            case STATE_WAIT:
                res = R.drawable.download_icon_wait;
                break;
            case STATE_PAUSE:
            case STATE_AUTO_PAUSE:
                res = R.drawable.download_icon_play;
                break;
            case STATE_ERROR:
                res = R.drawable.download_icon_fail;
                break;
            default:
                break;
        }
        return  res;
    }

    @Bindable
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        // hint, error, doing, downloadingRate and statusRes are all computed from state, so they
        // are notified with it; the value itself is not checked against the constants.
        notifyPropertyChanged(BR.state);
        notifyPropertyChanged(BR.hint);
        notifyPropertyChanged(BR.error);
        notifyPropertyChanged(BR.doing);
        notifyPropertyChanged(BR.downloadingRate);
        notifyPropertyChanged(BR.statusRes);
    }

    // Maps an XPress download status onto this model's states.
    public void transformState(int xPressState){
        // Codes 0 and 5 map to the constants with the same numbers; any other code is stored
        // unchanged, so 1, 2 and 3 land on downloading, pause and auto-pause, while 4 or 7 become
        // states with no constant.
        switch (xPressState){
            case 0:
                setState(STATE_WAIT);
                break;
            case 5:
                setState(STATE_ERROR);
                break;
            default:
                setState(xPressState);
                break;
        }
    }

    @Bindable
    public boolean isError() {
        return state == STATE_ERROR;
    }

    @Bindable
    public boolean isDoing() {
        return state == STATE_DOWNLOADING;
    }

    @Bindable
    public String getDownloadingRate() {
        // Computed from current and total on every call rather than read from the downloadingRate
        // field.
        return FileUtils.formatFileSize(current) + "/" + FileUtils.formatFileSize(total);
    }

    public static final Parcelable.Creator<DownloadingInfo> CREATOR = new Parcelable.Creator<DownloadingInfo>() {
        @Override
        public DownloadingInfo createFromParcel(Parcel source) {
            return new DownloadingInfo(source);
        }

        @Override
        public DownloadingInfo[] newArray(int size) {
            return new DownloadingInfo[size];
        }
    };

    public DownloadingInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * xSign is not written, so an instance read back from the Parcel has a null xSign; the write
     * order must match DownloadingInfo(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeInt(this.state);
        dest.writeString(this.downloadingRate);
        dest.writeLong(this.current);
        dest.writeLong(this.total);
    }

    protected DownloadingInfo(Parcel in) {
        this.title = in.readString();
        this.state = in.readInt();
        this.downloadingRate = in.readString();
        this.current = in.readLong();
        this.total = in.readLong();
    }
}
