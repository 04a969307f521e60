/*
 * Base type for messages on the discovery page. It adds no state, and both parcel methods defer
 * straight to BaseMessage.
 */
package com.ralnozo.musician.message.home;

import android.os.Parcel;

import com.ralnozo.musician.message.BaseMessage;

/**
 * 发现页面message
 */

public class HomeMsg extends BaseMessage {

	public HomeMsg() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
	}

	protected HomeMsg(Parcel in) {
		super(in);
	}

	/**
	 * Subclasses declare their own CREATOR, because the static field is looked up on the concrete
	 * class being unparceled.
	 */
	public static final Creator<HomeMsg> CREATOR = new Creator<HomeMsg>() {
		@Override
		public HomeMsg createFromParcel(Parcel source) {
			return new HomeMsg(source);
		}

		@Override
		public HomeMsg[] newArray(int size) {
			return new HomeMsg[size];
		}
	};
}
