/*
 * Carries a message's fields in one Bundle (change type, last-data flag, id and keyed Parcelable
 * values) plus one untyped object, and flattens them for transport through a Parcel. writeToParcel
 * emits a 0/1 flag, then the bundle, then the object only when the flag is 1. The Parcel
 * constructor reads back in that same order. Subclasses keep their own keys in the shared bundle
 * through getBundle and supply their own CREATOR.
 */
package com.ralnozo.musician.message;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

/**
 * message基类
 */

public abstract class BaseMessage implements Message{

	private static final String TYPE_KEY   = "TYPE_KEY";
	private static final String LAST_DATA  = "LAST_DATA";
	/**
	 * Every keyed value shares this bundle, so a putData key equal to "TYPE_KEY", "LAST_DATA" or
	 * MESSAGE_ID replaces that built-in entry.
	 */
	private              Bundle mBundle = new Bundle();
	/**
	 * Crosses a parcel only when it is Parcelable; otherwise the receiving side gets null.
	 */
	private              Object mData   = null;

	public BaseMessage() {
	}

	protected BaseMessage(Parcel in) {
		boolean hasData = in.readInt() == 1;
		// The bundle keeps this class's loader so that its Parcelable values can be unmarshalled
		// when they are read.
		mBundle = in.readBundle(getClass().getClassLoader());
		if (hasData) {
			mData = in.readParcelable(getClass().getClassLoader());
		}
	}

	@NonNull
	protected Bundle getBundle() {
		return mBundle;
	}

	public int getChangeType() {
		// Yields STATE_ERROR when no type was ever set.
		return getBundle().getInt(TYPE_KEY, STATE_ERROR);
	}

	public BaseMessage setChangeType(int type) {
		getBundle().putInt(TYPE_KEY, type);
		return this;
	}


	/**
	 * 是否是最后一条数据
	 */
	public boolean isLastData() {
		return getBundle().getBoolean(LAST_DATA, false);
	}

	/**
	 * 是否是最后一条数据
	 */
	public BaseMessage setLastData(boolean last) {
		getBundle().putBoolean(LAST_DATA, last);
		return this;
	}

	@Override
	public void setMessageId(@NonNull String messageId) {
		// An empty or null id is ignored, and any id already set is kept.
		if (!TextUtils.isEmpty(messageId)) {
			mBundle.putString(MESSAGE_ID, messageId);
		}
	}

	@NonNull
	@Override
	public String getMessageId() {
		String messageId = mBundle.getString(MESSAGE_ID);
		// Missing or empty falls back to MESSAGE_ID_DEFAULT, so callers never see null.
		if (TextUtils.isEmpty(messageId))
			messageId = MESSAGE_ID_DEFAULT;
		return messageId;
	}

	@Override
	public BaseMessage putData(@NonNull String key, Parcelable data) {
		// An empty or null key stores nothing and yields null instead of this, so a chained call
		// fails at the next step.
		if (TextUtils.isEmpty(key))
			return null;
		else
			mBundle.putParcelable(key, data);
		return this;
	}

	@SuppressWarnings("unchecked")
	@Override
	@Nullable
	public <T extends Parcelable> T getData(@NonNull String key) {
		if (TextUtils.isEmpty(key))
			return null;
		// The cast is unchecked, so a wrong T surfaces as ClassCastException where the caller
		// assigns the result.
		return (T) mBundle.getParcelable(key);
	}

	@Override
	public BaseMessage putData(Object data) {
		mData = data;
		return this;
	}

	@Nullable
	@Override
	public Object getData() {
		return mData;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// instanceof is false for null, so a null object is written as flag 0.
		boolean hasData = mData instanceof Parcelable;
		dest.writeInt(hasData ? 1 : 0);
		dest.writeBundle(mBundle);
		//有可能会出现非Parcelable的数据传递 只是单进程传递响应事件使用
		if (hasData) {
			dest.writeParcelable((Parcelable) mData, flags);
		}
	}
}
