/*
 * Holds one observable string for data binding and lets it pass through a Parcel. setHighKey
 * stores the value and notifies bound views through the generated BR id. The parcel constructor
 * reads back the single string that writeToParcel writes, so the two must change together.
 */
package com.ralnozo.musician.module.common.viewmodel;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.viewmodel.BaseViewModel;

public class HighKeyViewModel extends BaseViewModel {

    /**
     * Public, so assigning it directly skips the change notification that setHighKey sends.
     */
    public String highKey;

    @Bindable
    public String getHighKey() {
        return highKey;
    }

    public void setHighKey(String highKey) {
        this.highKey = highKey;
        notifyPropertyChanged(BR.highKey);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.highKey);
    }

    public HighKeyViewModel() {
    }

    protected HighKeyViewModel(Parcel in) {
        this.highKey = in.readString();
    }

    public static final Parcelable.Creator<HighKeyViewModel> CREATOR = new Parcelable.Creator<HighKeyViewModel>() {
        @Override
        public HighKeyViewModel createFromParcel(Parcel source) {
            return new HighKeyViewModel(source);
        }

        @Override
        public HighKeyViewModel[] newArray(int size) {
            return new HighKeyViewModel[size];
        }
    };
}
