/*
 * Decides what to do with one pushed message and reports the outcome. route() calls dispatch(),
 * which parses the content as JSON and checks the app's stored configuration: the app must exist,
 * have push enabled, be outside quiet hours and see a newer message id. When every check passes,
 * dispatch() records the new id and passes the message to handleMessage(), which sends it on
 * through NotificationMgr. route() then starts a MessageReceivedReport with the message type and
 * result code.
 */
package com.baidu.music.push.engine;

import android.text.format.Time;

import com.baidu.music.push.datamodel.AppConfigDbHelper;
import com.baidu.music.push.datamodel.ConfigurationData;
import com.baidu.music.push.report.MessageReceivedReport;
import com.baidu.music.push.service.NotificationMgr;
import com.baidu.music.push.util.LogHelper2;
import com.chat.proto.ResultCode;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushMessageRouter {

	private static LogHelper2 logger = new LogHelper2("Push Service PushMessageRouter");
	/**
	 * Static and shared by all calls: route() resets it to -1, handleMessage() sets it from the
	 * JSON type, and route() reads it for the report, so it reflects only the latest dispatch.
	 */
	private static int lastMessageType = -1;
	
	public static ResultCode route(final NotificationMgr manager, final int appId, final long msgId, String content) {
		lastMessageType = -1;
		ResultCode resultCode = dispatch(manager, appId, msgId, content);
		
		MessageReceivedReport report = new MessageReceivedReport(manager.getContext(), 
				lastMessageType,
				msgId,
				appId, 
				resultCode.ordinal(), 
				resultCode == ResultCode.DISTURBED);
		report.start();
		return resultCode;
	}
	
	private static ResultCode dispatch(final NotificationMgr manager, final int appId, final long msgId, String content) {
		logger.debug("process appId:" + appId + ",msgId:" + msgId + ",msg:" + content);
		ResultCode ret = ResultCode.ERROR;
		
		try {
			JSONObject jsonObject = new JSONObject(content);
			
			if(jsonObject.has("type")) {
				AppConfigDbHelper dbHelper = new AppConfigDbHelper(manager.getContext());
				List<ConfigurationData> list = dbHelper.queryByAppId(appId);
				boolean found = !list.isEmpty();
				
				if(!found) {
					ret = ResultCode.NOT_EXIST;
				} else {
					if(list.get(0).getPushEnable() == 0) {
						ret = ResultCode.DISABLED;
					} else {
						//check time
						Time now = new Time();
						now.setToNow();
						int currentTime = now.hour * 60 + now.minute;
						long startTime = list.get(0).getStartTime();
						long endTime = list.get(0).getEndTime();
						
						// Quiet-hours test in minutes since midnight: with start 1380 and end 360,
						// the minute 30 (00:30) is disturbed and 720 (12:00) is not.
						boolean result = (startTime < endTime
								&& currentTime > startTime
								&& currentTime < endTime)
								|| (startTime > endTime
									&& (currentTime > startTime
										|| currentTime < endTime));
						
						if(result) {
							ret = ResultCode.DISTURBED;
						} else {
							// A non-numeric stored id throws NumberFormatException, which the
							// handler below turns into ERROR.
							long lastMsgId = Long.parseLong(list.get(0).getMsgId());
							
							logger.debug("Last message id: " + lastMsgId);
							
							// Ids must increase per app: with a stored id of 105, ids 105 or lower
							// return ALREADY_HAVE and 106 passes.
							if(lastMsgId >= msgId) {
								logger.info(String.format("Last message id is no less than this message: %d ", msgId));
								ret = ResultCode.ALREADY_HAVE;
							} else {
								// The new id is stored before handling, so a message that
								// handleMessage() later rejects still counts as seen.
								list.get(0).setMsgId(String.valueOf(msgId));
								dbHelper.updateConfig(list.get(0));
							
								ret = handleMessage(manager, appId, msgId, list.get(0).getBaiduUid(), jsonObject);
								if(ret == null){
									ret = ResultCode.SUCCESS;
								}
							}
						}
					}
				}
			} else {
				// Content without a type key skips every stored-config check and goes to the
				// manager with msgId -2; lastMessageType is still -1 here.
				manager.sendMessage(lastMessageType, appId, -2, content, null, null);
				logger.debug("收到私信类消息：" + content);
				ret = ResultCode.SUCCESS;
			}
		} catch (JSONException e) {
			logger.error(String.format("Parse message json exception."));
			LogHelper2.logStackTrace(e);
			ret = ResultCode.ERROR;
		} catch (NumberFormatException e) {
			logger.error("Stored message id is not a number.");
			LogHelper2.logStackTrace(e);
			ret = ResultCode.ERROR;
		}
						
		return ret;
	}
	
	/**
	 * Returns NO_BAIDU_UID when the JSON carries a non-empty uid that differs from the stored one,
	 * ERROR for an unknown type, and null otherwise. A missing or empty uid is accepted. A missing
	 * type, notice or message key throws JSONException, which dispatch() turns into ERROR.
	 */
	private static ResultCode handleMessage(final NotificationMgr manager, 
			final int appId, 
			final long msgId,
			final String storeBaiduUid,
			final JSONObject jsonObject) throws JSONException{
		
		ResultCode ret = null;

		String receivedBaiduUid = null;
		try {
			receivedBaiduUid = jsonObject.getString("baidu_uid");
		} catch(JSONException e) {
			logger.info("baidu_uidis not exist");
		}

		if(receivedBaiduUid != null
			&& receivedBaiduUid.length() != 0
			&& !receivedBaiduUid.equals(storeBaiduUid)) {
			logger.info("wrong baidu uid, received baidu uid: " + receivedBaiduUid 
					+ "  Stored baidu UID:" + storeBaiduUid);
			ret = ResultCode.NO_BAIDU_UID;
		} else {
			String message = null;
			String notice = null;
			String subContent = null;
			
			lastMessageType = jsonObject.getInt("type");
			
			//Type: 0--通知， 1--消息
			if(lastMessageType == 0){
				JSONObject noticeObject = jsonObject.getJSONObject("notice");
				
				notice = noticeObject.getString("title");
				subContent = noticeObject.getString("content");
			}else if(lastMessageType == 1){
				message = jsonObject.getString("message");
			}else{
				ret = ResultCode.ERROR;
				return ret;
			}

			if(manager != null) {
				manager.sendMessage(lastMessageType, appId, msgId, message, notice, subContent);
			}
		}
		
		return ret;
	}
}
