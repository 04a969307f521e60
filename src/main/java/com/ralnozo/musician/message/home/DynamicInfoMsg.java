/*
 * HomeMsg subtype that adds no fields. Its writeToParcel and Parcel constructor defer to HomeMsg,
 * so its parcel layout is BaseMessage's.
 */
package com.ralnozo.musician.message.home;

import android.os.Parcel;

public class DynamicInfoMsg extends HomeMsg {

	public DynamicInfoMsg() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
	}

	protected DynamicInfoMsg(Parcel in) {
		super(in);
	}

	/**
	 * Its own CREATOR means unparceling yields a DynamicInfoMsg rather than a HomeMsg.
	 */
	public static final Creator<DynamicInfoMsg> CREATOR = new Creator<DynamicInfoMsg>() {
		@Override
		public DynamicInfoMsg createFromParcel(Parcel source) {
			return new DynamicInfoMsg(source);
		}

		@Override
		public DynamicInfoMsg[] newArray(int size) {
			return new DynamicInfoMsg[size];
		}
	};
}
