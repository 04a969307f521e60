/*
 * Builds a QueryMessage that carries one text message for an app, tagged with this device's id and
 * the uid stored for that app. The fields are filled only when the app has a stored configuration;
 * otherwise build() serializes an empty QueryMessage.
 */
package com.baidu.music.push.engine;

import android.content.Context;

import com.baidu.music.push.datamodel.AppConfigDbHelper;
import com.baidu.music.push.datamodel.ConfigurationData;
import com.chat.proto.PushMessages;

import java.util.List;

public final class ProtoBindUserMessage extends PushMessage {

	private PushMessages.QueryMessage.Builder message = null;
	
	public ProtoBindUserMessage(Context context, int appId, 
			String message) {

		if(this.message == null) {
			this.message = PushMessages.QueryMessage.newBuilder();
		}
		
		AppConfigDbHelper dbHelper = new AppConfigDbHelper(context);
	
		List<ConfigurationData> list = dbHelper.queryByAppId(appId);
		boolean found = !list.isEmpty();
		
		if(found) {
			ConfigurationData config = list.get(0);
			
			// this.message is the builder field, while the bare message passed to addMsgList below
			// is the constructor's String parameter.
			this.message.setDeviceId(PushMessages.getDeviceId(context));
			this.message.setUid(config.getBaiduUid());
			this.message.setAppId(appId);
			this.message.setMsgType(1);
			this.message.addMsgList(message);
		}
	}

	@Override
	public final byte[] build() {
		return this.message.build().toByteArray();
	}
}
