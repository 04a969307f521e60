/*
 * Builds a ChatMessageAck holding a chat text plus a user session for the current live room. The
 * room and user ids are read from PushDefaults once, when the constructor runs, and build() only
 * serializes the builder.
 */
package com.baidu.music.push.engine;

import com.baidu.music.push.datamodel.PushDefaults;
import com.baidu.music.push.util.LogHelper2;
import com.chat.proto.PushMessages;
import com.chat.proto.UserSession;

public final class ProtoEnterRoomMessage extends PushMessage {

	private static LogHelper2 logger = new LogHelper2("Push Service ProtoEnterRoomMessage");
	
	private PushMessages.ChatMessageAck.ChatMessageAckBuilder message = null;
	
	public ProtoEnterRoomMessage(String string) {
		logger.debug("ProtoEnterRoomMessage");
		
		if(message == null) {
			message = PushMessages.ChatMessageAck.newBuilder();
		}
		
		UserSession.UserSessionBuilder chatInfo = com.chat.proto.UserSession.newBuilder();
		
		chatInfo.setRoomId(PushDefaults.liveRoomId);
		// The session id is sent as 0 here, while the leave request sends
		// PushDefaults.liveSessionId.
		chatInfo.setSessionId(0);
		chatInfo.setUserId(PushDefaults.liveUserId);
		
		com.chat.proto.UserSession userSession = chatInfo.build();
		
		message.setChatContent(string);
		message.setChatInfo(userSession);
		
		logger.debug("ProtoEnterRoomMessage userId:" + userSession.getUserId() + "|" + userSession.getRoomId() + "|" + userSession.getSessionId() + "|" + string);
	}

	@Override
	public final byte[] build() {
		logger.debug("ProtoEnterRoomMessage build");
		
		return message.build().toByteArray();
	}
}
