/*
 * Builds the DeviceSyncRequest that registers this device with the push server. It carries the
 * device identity, one DeviceConfig per stored row for the app, the current network type and the
 * local time of day. All of it is gathered in the constructor from Android system services and the
 * app-config database; build() only serializes. addConfiguration() appends to the same builder, so
 * it depends on the constructor having created message first.
 */
package com.baidu.music.push.engine;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.format.Time;

import com.baidu.music.push.datamodel.AppConfigDbHelper;
import com.baidu.music.push.datamodel.ConfigurationData;
import com.baidu.music.push.util.LogHelper2;
import com.chat.proto.DeviceConfig;
import com.chat.proto.DeviceInfo;
import com.chat.proto.NetworkType;
import com.chat.proto.PushMessages;
import com.chat.proto.Platform;
import com.chat.proto.TimeRange;

import java.util.List;

public final class ProtoRegisterMessage extends PushMessage {
	
	private static LogHelper2 logger = new LogHelper2("ProtoRegisterMessage");
	
	private PushMessages.DeviceSyncRequest.Builder message = null;

	public ProtoRegisterMessage(Context context, int appId) {

		String deviceId = PushMessages.getDeviceId(context);
		
		DeviceInfo.Builder deviceInfoBuilder = com.chat.proto.DeviceInfo.newBuilder();
		
		deviceInfoBuilder.setDeviceId(deviceId);
		
		TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		// getDeviceId() may return null, which is sent as an empty string.
		String imei = telephonyManager.getDeviceId();
		
		if(imei != null) {
			deviceInfoBuilder.setImei(imei);
		} else {
			deviceInfoBuilder.setImei("");
		}

		try {
			deviceInfoBuilder.setDeviceBrands(android.os.Build.BRAND);
		} catch (Exception e) {
			deviceInfoBuilder.setDeviceBrands("");
			e.printStackTrace();
		}
	
		try {
			deviceInfoBuilder.setHardwareModel(android.os.Build.MODEL);
		} catch (Exception e) {
			deviceInfoBuilder.setHardwareModel("");
			e.printStackTrace();
		}
		
		deviceInfoBuilder.setDeviceType(Platform.ANDROID);
		
		// Created after the device info is built and before addConfiguration() runs, which needs
		// it.
		message = PushMessages.DeviceSyncRequest.newBuilder();
		
		DeviceInfo deviceInfo = deviceInfoBuilder.build();
			
		message.setDeviceInfo(deviceInfo);
		
		AppConfigDbHelper dbHelper = new AppConfigDbHelper(context);
		
		List<ConfigurationData> list = dbHelper.queryByAppId(appId);
		boolean found = !list.isEmpty();
		
		// Each returned row becomes its own DeviceConfig. An empty result still sends the device
		// and network info, with no configs.
		if(found) {
			int c = list.size();
			
			for(int i = 0; i < c; i++) {
				ConfigurationData d = list.get(i);
				
				addConfiguration(d);
			}
		} else {
			logger.error("Database error, no record found!");
		}
		
		NetworkType networkType = NetworkType.MOBILE_UNKNOWN;
		
		ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfoMobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo networkInfoWifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		
		// Wi-Fi takes precedence when both links report connected. An unlisted mobile subtype,
		// such as HSUPA, or no connection at all, is reported as MOBILE_UNKNOWN.
		if(networkInfoWifi != null && networkInfoWifi.isConnected()) {
			networkType = NetworkType.WIFI;
		} else if(networkInfoMobile != null && networkInfoMobile.isConnected()) {
			int subType = networkInfoMobile.getSubtype();
			
			if(subType == TelephonyManager.NETWORK_TYPE_GPRS ||
			   subType == TelephonyManager.NETWORK_TYPE_CDMA ||
			   subType == TelephonyManager.NETWORK_TYPE_EDGE) { //2G
				networkType = NetworkType.MOBILE_TSG;
			} else if(subType == TelephonyManager.NETWORK_TYPE_HSPA ||
					  subType == TelephonyManager.NETWORK_TYPE_HSDPA ||
					  subType == TelephonyManager.NETWORK_TYPE_UMTS ||
					  subType == TelephonyManager.NETWORK_TYPE_EVDO_0 ||
					  subType == TelephonyManager.NETWORK_TYPE_EVDO_A ||
					  subType == TelephonyManager.NETWORK_TYPE_EVDO_B) { //3G
				networkType = NetworkType.MOBILE_TTG;
			} else if(subType == TelephonyManager.NETWORK_TYPE_LTE) { //4G
				networkType = NetworkType.MOBILE_TFG;
			} else {
				networkType = NetworkType.MOBILE_UNKNOWN;
			}
		} else {
			networkType = NetworkType.MOBILE_UNKNOWN;
		}
		
		message.setNetworkType(networkType);
		
		Time now = new Time();
		now.setToNow();
		
		// Minutes since local midnight, the same unit as the stored quiet-hours range; 14:30 gives
		// 870.
		int currentTime = now.hour * 60 + now.minute;
		
		message.setClientTime(currentTime);
	}
	
	/**
	 * Copies one stored row into a DeviceConfig and appends it to message. A non-numeric stored
	 * message id is logged, and the last-message-id field is left unset rather than failing the
	 * request. The method always returns true.
	 */
	private boolean addConfiguration(ConfigurationData config) {
		int appId = config.getAppId();

		DeviceConfig.Builder deviceConfigBuilder = DeviceConfig.newBuilder();
		deviceConfigBuilder.setAppId(appId);
		deviceConfigBuilder.setChannelId(config.getChannelId());
		deviceConfigBuilder.setBaiduUid(config.getBaiduUid());
		deviceConfigBuilder.setAppVersion(config.getAppVersion());
		// Only a stored value of 1 means push is enabled.
		deviceConfigBuilder.setPushEnable(config.getPushEnable() == 1);
		deviceConfigBuilder.setThirdPartySdkVersion(config.getThirdPartySdkVersion());
		deviceConfigBuilder.setDeviceToken(config.getDeviceToken());
		
		TimeRange.Builder timeRangeBuilder = TimeRange.newBuilder();
		timeRangeBuilder.setBeginTime(config.getStartTime());
		timeRangeBuilder.setEndTime(config.getEndTime());
		
		TimeRange timeRange = timeRangeBuilder.build();
		deviceConfigBuilder.setTimeRange(timeRange);
		
		try {
			deviceConfigBuilder.setLastMsgId(Long.parseLong(config.getMsgId()));
		} catch(NumberFormatException ex) {
			LogHelper2.logStackTrace(ex);
		}
		
		logger.info("App Id:" + config.getAppId());
		logger.info("Last Message Id:" + config.getMsgId());
		
		DeviceConfig deviceConfig = deviceConfigBuilder.build();
		
		message.addDeviceConfig(deviceConfig);
		
		return true;
	}

	@Override
	public final byte[] build() {
		byte[] bytes = null;
		
		// The constructor always assigns message, so this check passes for any constructed object.
		if(message != null) {
			bytes = message.build().toByteArray();
		}
		
		return bytes;
	}
}
