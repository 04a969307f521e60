/*
 * Signal message under UserMsg with no fields of its own; its parcel form is exactly the parent's
 * fields.
 */
package com.ralnozo.musician.message.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 省市列表已更新
 */
public class CityListChangeMsg extends UserMsg {

    public CityListChangeMsg() {
    }

    protected CityListChangeMsg(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing is added after the parent's fields, matching the Parcel constructor.
        super.writeToParcel(dest, flags);
    }

    /**
     * The warning is suppressed because this static field shares its name with a CREATOR higher
     * up; unparceling looks up CREATOR on this class and so rebuilds this type.
     */
    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<CityListChangeMsg> CREATOR = new Parcelable.Creator<CityListChangeMsg>() {
        @Override
        public CityListChangeMsg createFromParcel(Parcel source) {
            return new CityListChangeMsg(source);
        }

        @Override
        public CityListChangeMsg[] newArray(int size) {
            return new CityListChangeMsg[size];
        }
    };
}
