/*
 * Keeps the host app's push settings in the private "PushSDKVersion" preferences file. The
 * constructor loads every key once and falls back to the field defaults when a key is missing.
 * Setters change only the in-memory copy until savePushConfig writes all keys back in one commit.
 * The device id is handled apart: setDeviceID writes straight to its own file, using the context
 * saved at construction.
 */
package com.baidu.music.push.service;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPushConfig {
	private int appId = 0;
	private String channelId = "";
	private String baiduUid = "";
	private String version = null;
	private boolean pushEnable = true;
	private boolean disableTimeValid = true;
	/**
	 * 1320 and 480 apply only when no start or end is stored, because the constructor passes the
	 * current field values as the fallbacks.
	 */
	private long disableTimeStart = 1320;
	private long disableTimeEnd = 480;
	private String proxyIp = null;
	private int proxyPort = 0;

	private Context context = null;
	private String thirdPartySdkVersion = "";
	private String deviceToken = null;

	public AppPushConfig(Context ctx) {
		this.context = ctx;
		// These key strings must match the ones in savePushConfig exactly, spaces included, or
		// saved values are never read back.
		SharedPreferences settings = ctx.getSharedPreferences("PushSDKVersion", Context.MODE_PRIVATE);
		this.appId = settings.getInt("appid", 0);
		this.channelId = settings.getString("channel id", "");
		this.baiduUid = settings.getString("baidu uid", "");
		// Version and proxy ip default to null, unlike the other strings, so a caller of
		// getVersion must allow for a missing value.
		this.version = settings.getString("app version", null);
		this.pushEnable = settings.getBoolean("push enable", true);
		this.disableTimeValid = settings.getBoolean("disable time valid", true);
		this.disableTimeStart = settings.getLong("disable time start", this.disableTimeStart);
		this.disableTimeEnd = settings.getLong("disable time end", this.disableTimeEnd);
		this.proxyIp = settings.getString("proxy ip", null);
		this.proxyPort = settings.getInt("proxy port", 0);
		this.thirdPartySdkVersion = settings.getString("third_party_sdk_version", "");
		this.deviceToken = settings.getString("device_token", null);
	}

	/**
	 * Takes its own context rather than the stored one; any context of the same app opens the same
	 * private file.
	 */
	public void savePushConfig(Context ctx) {
		SharedPreferences settings = ctx.getSharedPreferences("PushSDKVersion", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("appid", this.appId);
		editor.putString("channel id", this.channelId);
		editor.putString("baidu uid", this.baiduUid);
		// putString with null removes the key, so a null version, proxy ip or device token reads
		// back as the constructor's null default.
		editor.putString("app version", this.version);
		editor.putBoolean("push enable", this.pushEnable);
		editor.putBoolean("disable time valid", this.disableTimeValid);
		editor.putLong("disable time start", this.disableTimeStart);
		editor.putLong("disable time end", this.disableTimeEnd);
		editor.putString("proxy ip", this.proxyIp);
		editor.putInt("proxy port", this.proxyPort);
		editor.putString("third_party_sdk_version", this.thirdPartySdkVersion);
		editor.putString("device_token", this.deviceToken);
		// commit writes synchronously and blocks the calling thread until the file is saved.
		editor.commit();
	}

	public int getAppId() {
		return this.appId;
	}

	public void setAppId(int appid) {
		this.appId = appid;
	}

	public String getVersion() {
		return this.version;
	}

	public void setVersion(String ver) {
		this.version = ver;
	}

	public boolean isPushEnable() {
		return this.pushEnable;
	}

	public void enablePush(boolean enable) {
		this.pushEnable = enable;
	}

	public boolean isDisableTimeValid() {
		return this.disableTimeValid;
	}

	public void setDisableTimeValid(boolean disableTimeValid) {
		this.disableTimeValid = disableTimeValid;
	}

	public long getDisableTimeStart() {
		return this.disableTimeStart;
	}

	public void setDisableTimeStart(long disableTimeStart) {
		this.disableTimeStart = disableTimeStart;
	}

	public long getDisableTimeEnd() {
		return this.disableTimeEnd;
	}

	public void setDisableTimeEnd(long disableTimeEnd) {
		this.disableTimeEnd = disableTimeEnd;
	}

	/**
	 * Proxy values reach storage only when savePushConfig is called afterwards.
	 */
	public void setProxyIp(String proxyIp) {
		this.proxyIp = proxyIp;
	}

	public void setProxyPort(int proxyPort) {
		this.proxyPort = proxyPort;
	}

	public String getBaiduUID() {
		return this.baiduUid;
	}

	public void setBaiduUID(String baiduUID) {
		this.baiduUid = baiduUID;
	}

	/**
	 * The device id goes to the separate "PushDeviceUID" file, opened with MODE_PRIVATE. It is
	 * written immediately and not kept in a field. Without a context, nothing is saved.
	 */
	public void setDeviceID(String deviceID) {
		if (this.context != null) {
			SharedPreferences settings = this.context.getSharedPreferences("PushDeviceUID", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("Push Device ID", deviceID);
			editor.commit();
		}
	}

	public String getChannelId() {
		return this.channelId;
	}

	public void setChannelId(String channelID) {
		this.channelId = channelID;
	}

	public String getThirdPartySdkVersion() {
		return this.thirdPartySdkVersion;
	}

	public void setThirdPartySdkVersion(String third_party_sdk_version) {
		this.thirdPartySdkVersion = third_party_sdk_version;
	}

	public String getDeviceToken() {
		return this.deviceToken;
	}

	public void setDeviceToken(String strDeviceToken) {
		this.deviceToken = strDeviceToken;
	}
}
