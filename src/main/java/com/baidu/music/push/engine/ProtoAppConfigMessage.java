/*
 * Builds an AppConfigRequest carrying one app's stored settings, read from the app-config database
 * when the object is constructed. The constructor fills the builder from the query result, and
 * build() later only serializes it. When the app has no stored row, message stays null and build()
 * returns null, so callers must handle a missing payload.
 */
package com.baidu.music.push.engine;

import android.content.Context;

import com.baidu.music.push.datamodel.AppConfigDbHelper;
import com.baidu.music.push.datamodel.ConfigurationData;
import com.chat.proto.DeviceConfig;
import com.chat.proto.PushMessages;
import com.chat.proto.TimeRange;

import java.util.List;

public final class ProtoAppConfigMessage extends PushMessage {
	
	private PushMessages.AppConfigRequest.Builder message = null;

	public ProtoAppConfigMessage(Context context, int appId) {
		
		AppConfigDbHelper dbHelper = new AppConfigDbHelper(context);
		
		List<ConfigurationData> list = dbHelper.queryByAppId(appId);
		boolean found = !list.isEmpty();

		if(found) {
			message = PushMessages.AppConfigRequest.newBuilder();
			
			// Only the first row is used, even if the query returns several.
			ConfigurationData config = list.get(0);
			
			DeviceConfig.Builder deviceConfigBuilder = DeviceConfig.newBuilder();
			deviceConfigBuilder.setAppId(appId);
			deviceConfigBuilder.setChannelId(config.getChannelId());
			deviceConfigBuilder.setBaiduUid(config.getBaiduUid());
			deviceConfigBuilder.setAppVersion(config.getAppVersion());
			// The flag is stored as an int; only 1 counts as enabled, so 0 or any other value
			// sends false.
			deviceConfigBuilder.setPushEnable(config.getPushEnable() == 1);
			deviceConfigBuilder.setDeviceToken(config.getDeviceToken());
			
			TimeRange.Builder timeRangeBuilder = TimeRange.newBuilder();
			timeRangeBuilder.setBeginTime(config.getStartTime());
			timeRangeBuilder.setEndTime(config.getEndTime());
			
			TimeRange timeRange = timeRangeBuilder.build();
			deviceConfigBuilder.setTimeRange(timeRange);
			
			DeviceConfig deviceConfig = deviceConfigBuilder.build();
			
			message.setDeviceConfig(deviceConfig);
		}
	}

	@Override
	public final byte[] build() {
		byte[] bytes = null;
		
		if(message != null) {
			bytes = message.build().toByteArray();
		}
		
		return bytes;
	}
	
}
