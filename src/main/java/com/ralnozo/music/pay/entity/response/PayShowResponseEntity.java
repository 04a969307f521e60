/*
 * Turns a JSON reply into a sorted list of PayType entries plus an error code and message, and
 * parcels that list. parse reads errcode and errmsg when present. It then converts the data array
 * with JsonUtil.parseJsonToList and sorts it by PayType's natural ordering. The list travels
 * through a Parcel with writeList and readList.
 */
package com.ralnozo.music.pay.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.ralnozo.music.pay.entity.BasePayResponseEntity;
import com.ralnozo.music.pay.entity.PayType;
import com.ralnozo.music.pay.utils.JsonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayShowResponseEntity extends BasePayResponseEntity {

	private static final long serialVersionUID = 8887937014837037151L;

	private List<PayType> data;

	public PayShowResponseEntity() {}

	protected PayShowResponseEntity(Parcel in) {
		// readList fills an existing list, so it must not be null here
		data = new ArrayList<PayType>();
		in.readList(data, PayType.class.getClassLoader());
	}

	public static final Parcelable.Creator<PayShowResponseEntity> CREATOR = new Parcelable.Creator<PayShowResponseEntity>() {
		@Override
		public PayShowResponseEntity createFromParcel(Parcel source) {
			return new PayShowResponseEntity(source);
		}

		@Override
		public PayShowResponseEntity[] newArray(int size) {
			return new PayShowResponseEntity[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(data);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public List<PayType> getData() {
		return data;
	}

	public void setData(List<PayType> data) {
		this.data = data;
	}

	public final void parse(JSONObject object) {
		if (object == null)
			return;

		// Only the errcode and errmsg spellings are read here, and a missing key leaves the
		// current value as it is.
		if (!object.isNull("errcode")) {
			setErrcode(object.optInt("errcode"));
		}
		if (!object.isNull("errmsg")) {
			setErrmsg(object.optString("errmsg"));
		}
		// Any exception during conversion or sorting is swallowed. If conversion fails, data is
		// set to null; if only the sort fails, the unsorted list is kept. A data value that is not
		// an array makes optJSONArray return null, so dataArray.toString() throws and data becomes
		// null. A missing data key leaves the previous list in place.
		if (!object.isNull("data")) {
			JSONArray dataArray = object.optJSONArray("data");
			List<PayType> data = null;
			try {
				data = (List<PayType>) JsonUtil.parseJsonToList(dataArray.toString(),
						new TypeToken<List<PayType>>() {
						}.getType());
				Collections.sort(data);
			}catch(Exception ignored){}
			setData(data);
		}
	}
}
