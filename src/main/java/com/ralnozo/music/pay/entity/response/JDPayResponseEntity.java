/*
 * Carries a payment result as a single status string, both as a response entity and as a
 * Parcelable that writes and reads that one string.
 */
package com.ralnozo.music.pay.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.music.pay.entity.BasePayResponseEntity;

public class JDPayResponseEntity extends BasePayResponseEntity {

	private static final long serialVersionUID = -924613027766565536L;

	private String payStatus;

	public JDPayResponseEntity() {
	}

	protected JDPayResponseEntity(Parcel in) {
		// Reads the only value writeToParcel writes, so a status written as null comes back as
		// null.
		payStatus = in.readString();
	}

	public static final Parcelable.Creator<JDPayResponseEntity> CREATOR = new Parcelable.Creator<JDPayResponseEntity>() {
		@Override
		public JDPayResponseEntity createFromParcel(Parcel source) {
			return new JDPayResponseEntity(source);
		}

		@Override
		public JDPayResponseEntity[] newArray(int size) {
			return new JDPayResponseEntity[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(payStatus);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}
}
