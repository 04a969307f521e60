/*
 * Handles a result packet from the server and builds a DeviceMsgIds reply listing the stored last
 * message id of each app that is outside its quiet hours and still due a sync. decode() parses a
 * ResultMessage, process() returns its result code's ordinal or -1, and buildReply() reads the
 * database. A static cache shared by all instances holds, per app id, true while a sync is due and
 * false once sent.
 */
package com.baidu.music.push.engine;

import android.text.format.Time;

import com.baidu.music.push.datamodel.AppConfigDbHelper;
import com.baidu.music.push.datamodel.ConfigurationData;
import com.baidu.music.push.util.LogHelper2;
import com.chat.proto.PushMessages;
import com.chat.proto.ResultCode;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ProtoDndSyncMessage extends PushPacket {
	
	private PushMessages.DeviceMsgIds.MsgIdsBuilder msgIdsBuilder = null;
	
	protected ProtoDndSyncMessage(int sn, int type) {
		super(sn, type);
	}

	/**
	 * Replaced wholesale by each buildReply(), so app ids no longer returned by the query drop
	 * out.
	 */
	private static Map<Integer, Boolean> cache = new HashMap<Integer, Boolean>();

	@Override
	public final int decode(byte[] bytes) {
		int ret = -1;
		
		try {
			message = PushMessages.ResultMessage.parseFrom(bytes);
			ret = 0;
		} catch (InvalidProtocolBufferException e) {
			LogHelper2.logStackTrace(e);
			message = null;
			ret = -1;
		}
		
		return ret;
	}

	@Override
	public final int process() {
		int ret = -1;
		
		if(message != null) {
			PushMessages.ResultMessage resultMessage = (PushMessages.ResultMessage)message;
			ResultCode code = resultMessage.getResultCode();
			ret = code.ordinal();
		}
		
		return ret;
	}

	@Override
	public final byte[] buildReply() {
		
		AppConfigDbHelper dbHelper = new AppConfigDbHelper(PushMessages.getContext());
		List<ConfigurationData> list = dbHelper.queryByAppId(0);
		boolean found = !list.isEmpty();
		
		if(found) {
			// First pass: an unseen app starts as due, an app now in quiet hours is reset to due,
			// and any other app keeps its flag. An app already sent and still outside quiet hours
			// stays false and is skipped below.
			Map<Integer, Boolean> currentCache = new HashMap<Integer, Boolean>();
			for(int i = 0; i < list.size(); i++){
				boolean isInQuietHours = isInQuietHours(list.get(i));
				int appId = list.get(i).getAppId();
				
				if(cache.containsKey(appId)){
					if(isInQuietHours){//update cache
						currentCache.put(appId, true);
					}else{
						currentCache.put(appId,cache.get(appId));
					}
				}else{
					currentCache.put(appId,true);
				}
			}
			cache = currentCache;
			
			for(int i = 0; i < list.size(); i++){
				final ConfigurationData config = list.get(i);
				
				boolean isInQuietHours = isInQuietHours(config);
				if(isInQuietHours){
					continue;//quiet hours. no sync for this app
				}
				
				//not quiet hours. no sync for repeat app
				final int appId = config.getAppId();
				// After the first pass every app id in list has an entry, so this lookup finds a
				// value.
				if(!cache.get(appId)){
					continue;//already sync
				}
				
				// Created lazily, so when no app qualifies buildReply() returns null.
				if(msgIdsBuilder == null) {
					msgIdsBuilder = PushMessages.DeviceMsgIds.newBuilder();
					msgIdsBuilder.setDeviceId(PushMessages.getDeviceId(PushMessages.getContext()));
				}
				
				AppConfigDbHelper dbHelper2 = new AppConfigDbHelper(PushMessages.getContext());
				List<ConfigurationData> list2 = dbHelper2.queryByAppId(appId);
				boolean found2 = !list2.isEmpty();
				
				if(found2) {
					ConfigurationData config2 = list2.get(0);
					
					PushMessages.AppLastMsg.AppLastMsgBuilder appLastMsgBuilder = PushMessages.AppLastMsg.newBuilder();
					appLastMsgBuilder.setAppId(appId);
					appLastMsgBuilder.setLastMsgId(Long.parseLong(config2.getMsgId()));
					
					msgIdsBuilder.addAppMsgIds(appLastMsgBuilder.build());
				}
				
				cache.put(config.getAppId(), false);
			}
		}
		
		return msgIdsBuilder != null ? 
				msgIdsBuilder.build().toByteArray() : null;
	}
	
	/**
	 * Times are minutes since local midnight. When start < end the window lies strictly between
	 * them; when start > end it wraps past midnight: start 1320, end 420 gives true at 1380 and at
	 * 360. Equal bounds, or the exact boundary minutes, give false.
	 */
	private static boolean isInQuietHours(ConfigurationData config) {
		 //check time
		Time now = new Time();
		now.setToNow();
		int currentTime = now.hour * 60 + now.minute;
		long startTime = config.getStartTime();
		long endTime = config.getEndTime();
		
		return (startTime < endTime
				&& currentTime > startTime
				&& currentTime < endTime)
				|| (startTime > endTime
					&& (currentTime > startTime
						|| currentTime < endTime));
	}
}
