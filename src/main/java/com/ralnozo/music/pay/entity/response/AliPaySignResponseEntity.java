/*
 * Carries a payment response whose data is an AliPaySign holding one redirect URL, with Parcelable
 * support at both levels. The wrapper's writeToParcel nests the payload through writeParcelable,
 * which invokes AliPaySign.writeToParcel. The Parcel constructor restores the payload through
 * AliPaySign.CREATOR.
 */
package com.ralnozo.music.pay.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.music.pay.entity.BasePayRequestEntity;
import com.ralnozo.music.pay.entity.BasePayResponseEntity;

public class AliPaySignResponseEntity extends BasePayResponseEntity {

	private static final long serialVersionUID = -4230663388224397593L;

	private AliPaySign data;

	public AliPaySignResponseEntity() {
	}

	protected AliPaySignResponseEntity(Parcel in) {
		// Passing the payload's class loader lets readParcelable locate AliPaySign.CREATOR.
		data = in.readParcelable(AliPaySign.class.getClassLoader());
	}

	public static final Parcelable.Creator<AliPaySignResponseEntity> CREATOR = new Parcelable.Creator<AliPaySignResponseEntity>() {
		@Override
		public AliPaySignResponseEntity createFromParcel(Parcel source) {
			return new AliPaySignResponseEntity(source);
		}

		@Override
		public AliPaySignResponseEntity[] newArray(int size) {
			return new AliPaySignResponseEntity[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The nested payload is always written with flags 0, whatever flags this method receives.
		dest.writeParcelable(data, 0);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public AliPaySign getData() {
		return data;
	}

	public void setData(AliPaySign data) {
		this.data = data;
	}

	public static class AliPaySign extends BasePayRequestEntity {

		private static final long serialVersionUID = -6675837082792395857L;
		private String redirectUrl;

		public AliPaySign() {
		}

		protected AliPaySign(Parcel in) {
			// Only redirectUrl is stored, so reading and writing a single string keeps both sides
			// aligned.
			redirectUrl = in.readString();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(redirectUrl);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public static final Parcelable.Creator<AliPaySign> CREATOR = new Parcelable.Creator<AliPaySign>() {
			@Override
			public AliPaySign createFromParcel(Parcel source) {
				return new AliPaySign(source);
			}

			@Override
			public AliPaySign[] newArray(int size) {
				return new AliPaySign[size];
			}
		};

		public String getRedirectUrl() {
			return redirectUrl;
		}

		public void setRedirectUrl(String redirectUrl) {
			this.redirectUrl = redirectUrl;
		}
	}
}
