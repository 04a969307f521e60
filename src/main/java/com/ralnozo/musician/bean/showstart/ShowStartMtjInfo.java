/*
 * Holds one bindable string, mtjInfo, whose setter notifies its binding, and carries that single
 * field across components as a Parcelable.
 */
package com.ralnozo.musician.bean.showstart;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.datalayer.bean.base.BaseModel;

public class ShowStartMtjInfo extends BaseModel{

    private String mtjInfo;

    @Bindable
    public String getMtjInfo() {
        return mtjInfo;
    }

    public void setMtjInfo(String mtjInfo) {
        this.mtjInfo = mtjInfo;
        // Notifies only BR.mtjInfo, so views bound to this property update without refreshing
        // other bindings on the object.
        notifyPropertyChanged(BR.mtjInfo);
    }


    @Override
    public int describeContents()
    { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only value written, and the Parcel constructor reads it back as the only value.
        dest.writeString(mtjInfo);
    }

    public ShowStartMtjInfo() {

    }

    protected ShowStartMtjInfo(Parcel in) {
        mtjInfo = in.readString();
    }

    public static final Parcelable.Creator<ShowStartMtjInfo> CREATOR = new Parcelable.Creator<ShowStartMtjInfo>() {
        @Override
        public ShowStartMtjInfo createFromParcel(Parcel source) {
            return new ShowStartMtjInfo(source);
        }

        @Override
        public ShowStartMtjInfo[] newArray(int size) {
            return new ShowStartMtjInfo[size];
        }
    };
}
