package com.baidu.music.push.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.music.push.util.LogHelper2;

public class ConfigurationData implements Parcelable {
	private static LogHelper2 logger = new LogHelper2("ConfigurationData");
	/**
	 * Zero is the unset id; AppConfigDbHelper.queryByAppId treats 0 as a request for every row.
	 */
	private int appId = 0;
	private String channelId = "";
	private String baiduUid = "";
	private String packageName = "";
	private String appVersion = "1.0.0.0";
	private String msgId = "0";
	/**
	 * Kept as an int, matching the integer push_enable column it is stored in; new objects start
	 * at 1.
	 */
	private int pushEnable = 1;
	/**
	 * Held as long here, but the database column path narrows both times to int, so values outside
	 * int range do not survive a save and reload.
	 */
	private long startTime = 0;
	private long endTime = 0;
	private String thirdPartySdkVersion = "";
	private String deviceToken = "";

	public final int getAppId() {
		return appId;
	}

	public final void setAppId(int appId) {
		this.appId = appId;
	}

	public final String getPackageName() {
		return packageName;
	}

	public final void setPackageName(String strPackage_name) {
		packageName = strPackage_name;
	}

	public final String getAppVersion() {
		return appVersion;
	}

	public final void setAppVersion(String strApp_version) {
		appVersion = strApp_version;
	}

	public final String getMsgId() {
		return msgId;
	}

	public final void setMsgId(String strLast_message_id) {
		msgId = strLast_message_id;
	}

	public final int getPushEnable() {
		return pushEnable;
	}

	public final void setPushEnable(int iPush_enable) {
		pushEnable = iPush_enable;
	}

	public final long getStartTime() {
		return startTime;
	}

	public final void setStartTime(long lStart_time) {
		startTime = lStart_time;
	}

	public final long getEndTime() {
		return endTime;
	}

	public final void setEndTime(long lEnd_time) {
		endTime = lEnd_time;
	}

	public final String getBaiduUid() {
		return baiduUid;
	}

	public final void setBaiduUid(String strBaidu_uid) {
		baiduUid = strBaidu_uid;
	}

	public final String getChannelId() {
		return channelId;
	}

	public final void setChannelId(String strChannel_id) {
		channelId = strChannel_id;
	}

	public final String getThirdPartySdkVersion() {
		return thirdPartySdkVersion;
	}

	public final void setThirdPartySdkVersion(String third_party_sdk_version) {
		thirdPartySdkVersion = third_party_sdk_version;
	}

	public final String getDeviceToken() {
		return deviceToken;
	}

	public final void setDeviceToken(String strDeviceToken) {
		deviceToken = strDeviceToken;
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them: one int, five strings, one int,
	 * two longs, then two strings. Adding or moving a field means changing both sides, or every
	 * later value is read from the wrong slot.
	 */
	public static final Parcelable.Creator<ConfigurationData> CREATOR = new Parcelable.Creator() {
		@Override
		public final ConfigurationData createFromParcel(Parcel in) {
			ConfigurationData data = new ConfigurationData();

			data.setAppId(in.readInt());
			data.setChannelId(in.readString());
			data.setBaiduUid(in.readString());
			data.setPackageName(in.readString());
			data.setAppVersion(in.readString());
			data.setMsgId(in.readString());
			data.setPushEnable(in.readInt());
			data.setStartTime(in.readLong());
			data.setEndTime(in.readLong());
			data.setThirdPartySdkVersion(in.readString());
			data.setDeviceToken(in.readString());

			// Logs every field, the device token included, at debug level each time an object is
			// unpacked.
			logger.debug("createFromParcel "  
					+ " appId:" + data.getAppId() 
					+ " channelId:" + data.getChannelId() 
					+ " baiduUID:" + data.getBaiduUid() 
					+ " PackageName:" + data.getPackageName() 
					+ " AppVersion:" + data.getAppVersion() 
					+ " MsgId:" + data.getMsgId() 
					+ " isPushEnable:" + data.getPushEnable() 
					+ " StartTime:" + data.getStartTime() 
					+ " EndTime:" + data.getEndTime() 
					+ " strThird_party_sdk_version:" + data.getThirdPartySdkVersion() 
					+ " strDeviceToken:"+ data.getDeviceToken());

			return data;
		}

		@Override
		public final ConfigurationData[] newArray(int size) {
			return new ConfigurationData[size];
		}
	};

	@Override
	public int describeContents() {
		// Returns 0 because no field holds a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A null destination is skipped silently, so nothing is written and nothing is thrown.
		if (dest != null) {
			dest.writeInt(appId);
			dest.writeString(channelId);
			dest.writeString(baiduUid);
			dest.writeString(packageName);
			dest.writeString(appVersion);
			dest.writeString(msgId);
			dest.writeInt(pushEnable);
			dest.writeLong(startTime);
			dest.writeLong(endTime);
			dest.writeString(thirdPartySdkVersion);
			dest.writeString(deviceToken);

			logger.debug("writeToParcel "
					+ " appId:" + appId 
					+ " channelId:" + channelId 
					+ "baiduUID:" + baiduUid
					+ " PackageName:" + packageName 
					+ " AppVersion:" + appVersion 
					+ " MsgId:" + msgId 
					+ " isPushEnable:" + pushEnable 
					+ " startTime:" + startTime 
					+ " endTime:" + endTime 
					+ " strThird_party_sdk_version:" + thirdPartySdkVersion 
					+ " strDeviceToken:" + deviceToken);
		}
	}
}
