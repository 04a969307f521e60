/*
 * Records a tab switch as two strings, the current tab and the target tab, kept in the shared
 * bundle. Because the values live in the bundle, they survive parceling through BaseMessage
 * without extra write code. create fills both values in a single chained call.
 */
package com.ralnozo.musician.message.home;

import android.os.Parcel;
import android.support.annotation.NonNull;

/**
 * 发现页面, 主界面 TabLayout改变
 */

public class TabChangeHomeMsg extends HomeMsg {

	/**
	 * Prefixing with the simple class name gives keys such as "TabChangeHomeMsgKEY_CURRENT_TAG",
	 * which cannot collide with BaseMessage's bare keys in the same bundle.
	 */
	private static final String KEY_CURRENT_TAG = TabChangeHomeMsg.class.getSimpleName() + "KEY_CURRENT_TAG";
	private static final String KEY_TO_TAG = TabChangeHomeMsg.class.getSimpleName() + "KEY_TO_TAG";

	/**
	 * create("a", "b") gives getCurrentTab() == "a" and getChangeToTab() == "b".
	 */
	public static TabChangeHomeMsg create(String currentTab, String toTab) {
		return new TabChangeHomeMsg().setCurrentTab(currentTab).setToPosition(toTab);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
	}

	public TabChangeHomeMsg() {
		super();
	}

	protected TabChangeHomeMsg(Parcel in) {
		super(in);
	}

	public String getChangeToTab() {
		// Returns null if setToPosition was never called.
		return getBundle().getString(KEY_TO_TAG);
	}

	public String getCurrentTab() {
		return getBundle().getString(KEY_CURRENT_TAG);
	}

	public TabChangeHomeMsg setCurrentTab(@NonNull String currentTab) {
		getBundle().putString(KEY_CURRENT_TAG, currentTab);
		return this;
	}

	public TabChangeHomeMsg setToPosition(@NonNull String toTab) {
		// Stores the value under KEY_TO_TAG, which is the key getChangeToTab reads.
		getBundle().putString(KEY_TO_TAG, toTab);
		return this;
	}

	public static final Creator<TabChangeHomeMsg> CREATOR = new Creator<TabChangeHomeMsg>() {
		@Override
		public TabChangeHomeMsg createFromParcel(Parcel source) {
			return new TabChangeHomeMsg(source);
		}

		@Override
		public TabChangeHomeMsg[] newArray(int size) {
			return new TabChangeHomeMsg[size];
		}
	};
}
