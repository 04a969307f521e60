/*
 * Wraps a payment response whose data is an AliPaySignInfo holding a pay type, a status and a
 * scene string, and lets both the wrapper and the nested payload travel through an Android Parcel.
 * The wrapper's writeToParcel nests the payload with writeParcelable, which calls the payload's
 * own writeToParcel. The Parcel constructor reads it back through the payload's CREATOR. Both
 * sides must therefore keep the same field order.
 */
package com.ralnozo.music.pay.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.music.pay.entity.BasePayRequestEntity;
import com.ralnozo.music.pay.entity.BasePayResponseEntity;

public class AliPaySignInfoResponseEntity extends BasePayResponseEntity {

	private static final long serialVersionUID = 4587741535645545549L;

	private AliPaySignInfo data;

	public AliPaySignInfoResponseEntity() {
	}

	protected AliPaySignInfoResponseEntity(Parcel in) {
		// The nested type's class loader is passed so readParcelable can find
		// AliPaySignInfo.CREATOR when it rebuilds the payload.
		data = in.readParcelable(AliPaySignInfo.class.getClassLoader());
	}

	public static final Parcelable.Creator<AliPaySignInfoResponseEntity> CREATOR = new Parcelable.Creator<AliPaySignInfoResponseEntity>() {
		@Override
		public AliPaySignInfoResponseEntity createFromParcel(Parcel source) {
			return new AliPaySignInfoResponseEntity(source);
		}

		@Override
		public AliPaySignInfoResponseEntity[] newArray(int size) {
			return new AliPaySignInfoResponseEntity[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(data, 0);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public AliPaySignInfo getData() {
		return data;
	}

	public void setData(AliPaySignInfo data) {
		this.data = data;
	}

	/**
	 * Nested payload that extends BasePayRequestEntity. Its writeToParcel does not call the base
	 * type, so only the three fields declared here go into the Parcel.
	 */
	public static class AliPaySignInfo extends BasePayRequestEntity {

		private static final long serialVersionUID = -5968110281094975681L;
		private int payType;
		private int status;
		private String scene;

		public AliPaySignInfo() {
		}

		protected AliPaySignInfo(Parcel in) {
			// Reads in the same order writeToParcel writes: payType, then status, then scene.
			// Reordering either side would shift every later value.
			payType = in.readInt();
			status = in.readInt();
			scene = in.readString();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(payType);
			dest.writeInt(status);
			dest.writeString(scene);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public static final Parcelable.Creator<AliPaySignInfo> CREATOR = new Parcelable.Creator<AliPaySignInfo>() {
			@Override
			public AliPaySignInfo createFromParcel(Parcel source) {
				return new AliPaySignInfo(source);
			}

			@Override
			public AliPaySignInfo[] newArray(int size) {
				return new AliPaySignInfo[size];
			}
		};

		public int getPayType() {
			return payType;
		}

		public void setPayType(int payType) {
			this.payType = payType;
		}

		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public String getScene() {
			return scene;
		}

		public void setScene(String scene) {
			this.scene = scene;
		}
	}
}
