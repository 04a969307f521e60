/*
 * Parses an authorization payment reply from a JSONObject into error fields and a string map, and
 * parcels that map. parse first fills the error code and message through parseBaseData, then takes
 * the data object from getDataObject. If that object has a url entry, the value is copied into the
 * shared static Config.API_UNION_PAY and removed before the rest is converted with
 * JsonUtil.jsonObjectToHashMap. Because of that static write, parsing one response changes a value
 * that every reader of Config sees.
 */
package com.ralnozo.music.pay.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.music.pay.config.Config;
import com.ralnozo.music.pay.entity.BasePayResponseEntity;
import com.ralnozo.music.pay.utils.JsonUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class AuthPayResponseEntity extends BasePayResponseEntity {

	private static final long serialVersionUID = 3703194080402890243L;

	private HashMap<String, String> data;

	public AuthPayResponseEntity() {
	}

	protected AuthPayResponseEntity(Parcel in) {
		data = in.readHashMap(HashMap.class.getClassLoader());
	}

	public static final Parcelable.Creator<AuthPayResponseEntity> CREATOR = new Parcelable.Creator<AuthPayResponseEntity>() {
		@Override
		public AuthPayResponseEntity createFromParcel(Parcel source) {
			return new AuthPayResponseEntity(source);
		}

		@Override
		public AuthPayResponseEntity[] newArray(int size) {
			return new AuthPayResponseEntity[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeMap(data);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public HashMap<String, String> getData() {
		return data;
	}

	public void setData(HashMap<String, String> data) {
		this.data = data;
	}

	public final void parse(JSONObject object) {
		if (object == null) {
			return;
		}
		parseBaseData(object);
		JSONObject result = getDataObject(object);
		if (result != null) {
			// The url is removed after it is stored, which keeps it out of the map. For example,
			// {"url":"u","k":"v"} sets Config.API_UNION_PAY to u and leaves only k in the object
			// handed to jsonObjectToHashMap.
			if (!result.isNull("url")) {
				Config.API_UNION_PAY = result.optString("url");
				result.remove("url");
			}
			setData(JsonUtil.jsonObjectToHashMap(result));
		}
	}

	protected void parseBaseData(JSONObject object) {
		// Key spellings are tried in a fixed order: error_code, then errorCode, then errcode. The
		// first non-null one wins and the rest are ignored. If none is present, the error code is
		// left unchanged; the message keys below follow the same pattern.
		if (!object.isNull("error_code")) {
			setErrcode(object.optInt("error_code"));
		} else if (!object.isNull("errorCode")) {
			setErrcode(object.optInt("errorCode"));
		} else if (!object.isNull("errcode")) {
			setErrcode(object.optInt("errcode"));
		}

		if (!object.isNull("error_msg")) {
			setErrmsg(object.optString("error_msg"));
		} else if (!object.isNull("errorMsg")) {
			setErrmsg(object.optString("errorMsg"));
		} else if (!object.isNull("errmsg")) {
			setErrmsg(object.optString("errmsg"));
		}
	}

	protected JSONObject getDataObject(JSONObject object) {
		// When the data key is missing or JSON null, the whole reply object is used as the data,
		// including its error keys. When data holds a value that is not an object, optJSONObject
		// returns null and parse stores nothing.
		return !object.isNull("data") ? object.optJSONObject("data") : object;
	}
}
