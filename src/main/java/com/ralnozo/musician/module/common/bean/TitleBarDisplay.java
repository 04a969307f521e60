/*
 * Holds the visibility flags and title text for a title bar as an observable, parcelable model.
 * Data-binding layouts read the @Bindable getters, and most setters call notifyPropertyChanged
 * with the matching BR id so bound views refresh. The plain title and the marquee title are kept
 * mutually exclusive: turning either one on turns the other off. writeToParcel and the Parcel
 * constructor move the fourteen flags and the title in one fixed order, so an instance can be
 * rebuilt after passing through a Parcel.
 */
package com.ralnozo.musician.module.common.bean;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.datalayer.bean.base.BaseModel;

public class TitleBarDisplay extends BaseModel {

    /**
     * Every flag starts false and the title starts null until a setter or the Parcel constructor
     * assigns them.
     */
    private boolean showIvSearch;
    private boolean showIvPlayer;
    private boolean showTvTitle;
    private boolean showTvCancle;
    private boolean showTvPublish;
    private boolean showMoreInfo;
    private boolean showPlayBack;
    private boolean showClose;
    private boolean showIvLogo;
    private boolean hideLine;
    private boolean addPerson;
    private boolean showIvShare;
    private boolean showWebClose;
    private boolean showTvTitleMarquee;
    private String title;

    @Bindable
    public boolean isShowIvShare() {
        return showIvShare;
    }

    public void setShowIvShare(boolean showIvShare) {
        this.showIvShare = showIvShare;
        notifyPropertyChanged(BR.showIvShare);
    }

    @Bindable
    public boolean isShowWebClose() {
        return showWebClose;
    }

    public void setShowWebClose(boolean showWebClose) {
        this.showWebClose = showWebClose;
        notifyPropertyChanged(BR.showWebClose);
    }

    @Bindable
    public boolean isHideLine() {
        return hideLine;
    }

    public void setHideLine(boolean hideLine) {
        this.hideLine = hideLine;
        notifyPropertyChanged(BR.hideLine);
    }

    public boolean isShowIvLogo() {
        return showIvLogo;
    }

    public void setShowIvLogo(boolean showIvLogo) {
        this.showIvLogo = showIvLogo;
    }

    @Bindable
    public boolean isAddPerson() {
        return addPerson;
    }

    public void setAddPerson(boolean addPerson) {
        this.addPerson = addPerson;
    }

    @Bindable
    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        // TextUtils.equals treats two nulls as equal and compares contents otherwise, so setting
        // the same text again, or null over null, sends no notification and causes no rebind.
        if (!TextUtils.equals(this.title, title)) {
            this.title = title;
            notifyPropertyChanged(BR.title);
        }
    }

    @Bindable
    public boolean isShowMoreInfo() {
        return showMoreInfo;
    }

    public void setShowMoreInfo(boolean showMoreInfo) {
        this.showMoreInfo = showMoreInfo;
    }

    @Bindable
    public boolean isShowPlayBack() {
        return showPlayBack;
    }

    public void setShowPlayBack(boolean showPlayBack) {
        this.showPlayBack = showPlayBack;
        notifyPropertyChanged(BR.showPlayBack);
    }

    @Bindable
    public boolean isShowClose() {
        return showClose;
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    @Bindable
    public boolean isShowIvSearch() {
        return showIvSearch;
    }

    public void setShowIvSearch(boolean showIvSearch) {
        this.showIvSearch = showIvSearch;
        notifyPropertyChanged(BR.showIvSearch);
    }

    @Bindable
    public boolean isShowIvPlayer() {
        return showIvPlayer;
    }

    public void setShowIvPlayer(boolean showIvPlayer) {
        this.showIvPlayer = showIvPlayer;
        notifyPropertyChanged(BR.showIvPlayer);
    }

    @Bindable
    public boolean isShowTvTitle() {
        return showTvTitle;
    }

    public void setShowTvTitle(boolean showTvTitle) {
        // The change check means a repeated value sends no notification, and it is also what stops
        // the mutual calls with setShowTvTitleMarquee.
        if (this.showTvTitle != showTvTitle) {
            this.showTvTitle = showTvTitle;
            notifyPropertyChanged(BR.showTvTitle);

            // Keeps the plain and marquee titles from both being shown. Example: the marquee is
            // true and setShowTvTitle(true) runs; this flag flips and notifies, then
            // setShowTvTitleMarquee(false) turns the marquee off, and because the marquee is now
            // false that setter makes no call back, so the recursion ends after one step.
            if (this.showTvTitle && isShowTvTitleMarquee())
                setShowTvTitleMarquee(false);
        }
    }

    @Bindable
    public boolean isShowTvTitleMarquee() {
        return showTvTitleMarquee;
    }

    public void setShowTvTitleMarquee(boolean showTvTitleMarquee) {
        if (this.showTvTitleMarquee != showTvTitleMarquee) {
            this.showTvTitleMarquee = showTvTitleMarquee;
            notifyPropertyChanged(BR.showTvTitleMarquee);

            // Mirrors the rule in setShowTvTitle: turning the marquee on clears the plain title,
            // while turning it off leaves the plain title as it is.
            if (this.showTvTitleMarquee && isShowTvTitle())
                setShowTvTitle(false);
        }
    }

    public void setShowTvCancle(boolean showTvCancle) {
        this.showTvCancle = showTvCancle;
        notifyPropertyChanged(BR.showTvCancle);
    }

    @Bindable
    public boolean isShowTvCancle() {
        return showTvCancle;
    }

    public void setShowTvPublish(boolean showTvPublish) {
        this.showTvPublish = showTvPublish;
    }

    @Bindable
    public boolean isShowTvPublish() {
        return showTvPublish;
    }

    public TitleBarDisplay() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only bytes and a string, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as one byte, 1 for true and 0 for false. The order here must
        // match the Parcel constructor exactly. Any new field must be added at the same position
        // in both, or every later value is read into the wrong field.
        dest.writeByte(this.showIvSearch ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showIvPlayer ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showTvTitle ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showTvCancle ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showTvPublish ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showMoreInfo ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showPlayBack ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showClose ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showIvLogo ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hideLine ? (byte) 1 : (byte) 0);
        dest.writeByte(this.addPerson ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showIvShare ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showWebClose ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showTvTitleMarquee ? (byte) 1 : (byte) 0);
        // The title is written last; writeString accepts null, and readString returns it as null.
        dest.writeString(this.title);
    }

    /**
     * Reads the values back in the order writeToParcel wrote them, and any nonzero byte counts as
     * true. CREATOR uses this constructor to rebuild instances.
     */
    protected TitleBarDisplay(Parcel in) {
        this.showIvSearch = in.readByte() != 0;
        this.showIvPlayer = in.readByte() != 0;
        this.showTvTitle = in.readByte() != 0;
        this.showTvCancle = in.readByte() != 0;
        this.showTvPublish = in.readByte() != 0;
        this.showMoreInfo = in.readByte() != 0;
        this.showPlayBack = in.readByte() != 0;
        this.showClose = in.readByte() != 0;
        this.showIvLogo = in.readByte() != 0;
        this.hideLine = in.readByte() != 0;
        this.addPerson = in.readByte() != 0;
        this.showIvShare = in.readByte() != 0;
        this.showWebClose = in.readByte() != 0;
        this.showTvTitleMarquee = in.readByte() != 0;
        this.title = in.readString();
    }

    /**
     * This is the Parcelable factory the platform looks up by this field name. newArray only
     * allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<TitleBarDisplay> CREATOR = new Parcelable.Creator<TitleBarDisplay>() {
        @Override
        public TitleBarDisplay createFromParcel(Parcel source) {
            return new TitleBarDisplay(source);
        }

        @Override
        public TitleBarDisplay[] newArray(int size) {
            return new TitleBarDisplay[size];
        }
    };
}
