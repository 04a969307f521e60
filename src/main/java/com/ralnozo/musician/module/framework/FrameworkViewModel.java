/*
 * Holds a FrameworkActivity's page style as a bit mask and turns it into bindable values for the
 * frame layout: title bar visibility and colour, the white filter, the immerse placeholder and its
 * top padding, and the immerse drawable. addFlag and removeFlag change the mask and refresh all
 * bindings. setSupportDark refreshes only the two properties that depend on it. Bar heights come
 * from ViewUtils, and every immerse value also depends on ViewUtils.checkSupportImmerseStateBar.
 */
package com.ralnozo.musician.module.framework;

import android.databinding.Bindable;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Px;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.BaseViewModel;

public class FrameworkViewModel extends BaseViewModel {
    /**
     * Each flag is a separate bit, so flags can be combined with OR and tested together with
     * checkFlag.
     */
    public static final int FLAG_IMMERSE =                      0x1;   //沉浸式状态栏
    public static final int FLAG_TITLE_BAR =                    0x1 << 1;   //显示标题栏
    public static final int FLAG_IMMERSE_TITLE_BAR =            0x1 << 2;   //页面是否有沉浸式标题栏
    public static final int FLAG_IMMERSE_STATUS_BAR =           0x1 << 3;   //页面是否有沉浸式状态栏
    public static final int FLAG_IMMERSE_STATUS_BAR_TRANSLATE_MASK = 0x1 << 4;//拥有着半透明的沉浸式状态栏
    public static final int FLAG_TITLE_BAR_WHITE_FILTER =       0x1 << 5;   //白色的底部过滤带FLAG
    public static final int FLAG_TITLE_BAR_BACKGROUND =         0x1 << 6;   //显示标题栏的可调颜色的标题栏

    private TitleBarDisplay           display;
    private int                 titleBarBackgorundColor = ResUtils.getColor(R.color.mask_color);
    private int                 pageStyleMask           = 0;
    private boolean         supportDark;

    public FrameworkViewModel() {
        // Every new instance shows the title bar unless FLAG_TITLE_BAR is removed.
        addFlag(FLAG_TITLE_BAR);
        display = new TitleBarDisplay();
    }

    public void addFlag(int mask) {
        pageStyleMask |= mask;
        notifyChange();
    }

    public void removeFlag(int mask) {
        pageStyleMask &= ~(mask);
        notifyChange();
    }

    public TitleBarDisplay getDisplay() {
        return display;
    }

    @Bindable
    public Drawable getImmerseDrawable() {
        return supportDark ? null : ResUtils.getDrawable(R.drawable.immerse_dark);
    }

    /**
     * 显示沉浸式占位的位置
     */
    @Bindable
    public boolean isShowImmersePlaceholder() {
        return isSupportImmerse() && checkFlag(FLAG_IMMERSE);
    }

    @Bindable
    public boolean isShowTitleBar() {
        return checkFlag(FLAG_TITLE_BAR);
    }

    @Bindable
    public int getTitlerBarBackgroundColor() {
        // The stored colour applies only with FLAG_TITLE_BAR_BACKGROUND set; otherwise the bar is
        // transparent.
        return checkFlag(FLAG_TITLE_BAR_BACKGROUND) ? titleBarBackgorundColor : Color.TRANSPARENT;
    }

    /**
     * 是否显示过滤白色带,
     */
    @Bindable
    public boolean isWhiteFilter() {
        return checkFlag(FLAG_TITLE_BAR_WHITE_FILTER);
    }

    /**
     * 获取到沉浸式占位时候的paddingTOP
     */
    @Px
    @Bindable
    public int getImmersePaddingTop() {
        // Adds the height of each bar that is not flagged as immersed. Example with a 24 px status
        // bar and a 48 px title bar: with neither FLAG_IMMERSE_STATUS_BAR nor
        // FLAG_IMMERSE_TITLE_BAR set the padding is 72, with only the status bar flag it is 48,
        // and without immerse support or FLAG_IMMERSE it is 0.
        return isSupportImmerse() && checkFlag(FLAG_IMMERSE) ?
                (checkFlag(FLAG_IMMERSE_STATUS_BAR) ? 0 : ViewUtils.getStatusBarHeight())
                        + (checkFlag(FLAG_IMMERSE_TITLE_BAR) ? 0 : ViewUtils.getTitleBarHeight())
                : 0;
    }

    public int getStatusBarHeight() {
        return ViewUtils.getStatusBarHeight();
    }

    public int getTitleBarHeight() {
        return ViewUtils.getTitleBarHeight();
    }

    public int getDistanceWithTop() {
        int result = 0;
        // Counts the bars flagged as immersed, the reverse of getImmersePaddingTop; the title bar
        // part does not require immerse support or FLAG_IMMERSE.
        if (isSupportImmerse() && checkFlag(FLAG_IMMERSE) && checkFlag(FLAG_IMMERSE_STATUS_BAR))
            result += ViewUtils.getStatusBarHeight();
        if (checkFlag(FLAG_IMMERSE_TITLE_BAR))
            result += ViewUtils.getTitleBarHeight();
        return result;
    }

    @Bindable
    public boolean isSupportDark() {
        return supportDark;
    }

    public void setSupportDark(boolean supportDark) {
        this.supportDark = supportDark;
        // immerseDrawable is derived from supportDark, so both bindings are refreshed together.
        notifyPropertyChanged(BR.supportDark);
        notifyPropertyChanged(BR.immerseDrawable);
    }

    public boolean isSupportImmerse() {
        return ViewUtils.checkSupportImmerseStateBar() ;
    }

    public boolean checkFlag(int mask) {
        // True only when every bit of mask is set, so checkFlag(FLAG_IMMERSE | FLAG_TITLE_BAR)
        // needs both; a mask of 0 always returns true.
        return (pageStyleMask & mask) == mask;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected FrameworkViewModel(Parcel in) {
        addFlag(FLAG_TITLE_BAR);
        display = new TitleBarDisplay();
    }

    public static final Parcelable.Creator<FrameworkViewModel> CREATOR = new Parcelable.Creator<FrameworkViewModel>() {
        @Override
        public FrameworkViewModel createFromParcel(Parcel source) {
            return new FrameworkViewModel(source);
        }

        @Override
        public FrameworkViewModel[] newArray(int size) {
            return new FrameworkViewModel[size];
        }
    };

}
