/*
 * Builds a ChatInfoRequest naming the current live room, user and session, read from PushDefaults
 * at construction; build() only serializes it.
 */
package com.baidu.music.push.engine;

import com.baidu.music.push.datamodel.PushDefaults;
import com.baidu.music.push.util.LogHelper2;
import com.chat.proto.PushMessages;
import com.chat.proto.UserSession;

public final class ProtoLeaveRoomMessage extends PushMessage {

	private static LogHelper2 logger = new LogHelper2("Push Service ProtoLeaveRoomMessage");
	
	private PushMessages.ChatInfoRequest.ChatInfoRequestBuilder message = null;
	
	public ProtoLeaveRoomMessage() {
		logger.debug("ProtoLeaveRoomMessage");
		
		if(message == null) {
			message = PushMessages.ChatInfoRequest.newBuilder();
		}
		
		UserSession.UserSessionBuilder chatInfo = com.chat.proto.UserSession.newBuilder();
		chatInfo.setRoomId(PushDefaults.liveRoomId);
		chatInfo.setUserId(PushDefaults.liveUserId);
		chatInfo.setSessionId(PushDefaults.liveSessionId);
		
		// The setter that takes a builder builds it immediately, so later changes to PushDefaults
		// do not affect this message.
		message.setChatInfo(chatInfo);
		logger.debug("ProtoLeaveRoomMessage:" + chatInfo.getUserId() + chatInfo.getRoomId() + chatInfo.getSessionId());
	}

	@Override
	public final byte[] build() {
		
		return message.build().toByteArray();
	}
}
