/*
 * Exposes a bindable dark-support flag and a status-bar backdrop drawable computed from it, so
 * bound layouts swap the drawable whenever the flag changes. It is Parcelable, but no state goes
 * through the parcel, so an instance made by CREATOR starts with the flag false.
 */
package com.ralnozo.musician.module.app;

import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.viewmodel.BaseViewModel;

public class ImmerseViewModel extends BaseViewModel {


    protected boolean supportDark;

    @Bindable
    public boolean isSupportDark() {
        return supportDark;
    }

    /**
     * Both properties are notified because getImmerseDrawable is computed from supportDark;
     * without the second notification, bound views would keep showing the old drawable.
     */
    public void setSupportDark(boolean supportDark) {
        this.supportDark = supportDark;
        notifyPropertyChanged(BR.supportDark);
        notifyPropertyChanged(BR.immerseDrawable);

    }

    @Bindable
    public Drawable getImmerseDrawable() {
        // True picks the transparent drawable. False, the field default, picks the dark one.
        return ResUtils.getDrawable(supportDark ? R.drawable.immerse_transparent : R.drawable.immerse_dark);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public ImmerseViewModel() {
    }

    protected ImmerseViewModel(Parcel in) {

    }

    public static final Parcelable.Creator<ImmerseViewModel> CREATOR = new Parcelable.Creator<ImmerseViewModel>() {
        @Override
        public ImmerseViewModel createFromParcel(Parcel source) {
            return new ImmerseViewModel(source);
        }

        @Override
        public ImmerseViewModel[] newArray(int size) {
            return new ImmerseViewModel[size];
        }
    };
}
