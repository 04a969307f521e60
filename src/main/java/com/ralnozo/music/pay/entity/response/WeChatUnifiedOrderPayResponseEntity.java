/*
 * Holds a unified-order response whose data is a WeChatPayRequestEntity and parcels it as one
 * nested Parcelable. getData never returns null, because it creates and stores an empty
 * WeChatPayRequestEntity whenever the field is unset.
 */
package com.ralnozo.music.pay.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.music.pay.entity.BasePayResponseEntity;
import com.ralnozo.music.pay.entity.request.WeChatPayRequestEntity;

public class WeChatUnifiedOrderPayResponseEntity extends BasePayResponseEntity {

	private static final long serialVersionUID = -55447206017823567L;

	private WeChatPayRequestEntity data;

	public WeChatUnifiedOrderPayResponseEntity() {
	}

	protected WeChatUnifiedOrderPayResponseEntity(Parcel in) {
		// The payload's class loader lets readParcelable find WeChatPayRequestEntity.CREATOR.
		data = in.readParcelable(WeChatPayRequestEntity.class.getClassLoader());
	}

	public static final Parcelable.Creator<WeChatUnifiedOrderPayResponseEntity> CREATOR = new Parcelable.Creator<WeChatUnifiedOrderPayResponseEntity>() {
		@Override
		public WeChatUnifiedOrderPayResponseEntity createFromParcel(
				Parcel source) {
			return new WeChatUnifiedOrderPayResponseEntity(source);
		}

		@Override
		public WeChatUnifiedOrderPayResponseEntity[] newArray(int size) {
			return new WeChatUnifiedOrderPayResponseEntity[size];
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

	public WeChatPayRequestEntity getData() {
		// The created entity is kept in the field, so the caller's changes to it persist and
		// writeToParcel writes them.
		if (data == null) {
			data = new WeChatPayRequestEntity();
		}
		return data;
	}

	public void setData(WeChatPayRequestEntity data) {
		this.data = data;
	}
}
