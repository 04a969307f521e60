/*
 * Reads the server's reply to an enter-room request. decode() parses the bytes into the inherited
 * message field and returns 0, or -1 when parsing fails. process() must then run to store the
 * reply and report whether it succeeded. buildReply() returns null, so nothing is sent back.
 */
package com.baidu.music.push.engine;

import com.baidu.music.push.util.LogHelper2;
import com.chat.proto.PushMessages;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parses an enter-room reply as ChatMessage3. getEnterRoomAck() stays null until process() runs on
 * a decoded message.
 */
public final class ProtoEnterRoomAckMessage extends PushPacket {

	private static LogHelper2 logger = new LogHelper2("Push Service ProtoEnterRoomAckMessage");
	
	protected ProtoEnterRoomAckMessage(int sn, int type) {
		super(sn, type);
	}

	private PushMessages.ChatMessage3 enterRoomAck;
	
	@Override
	public final int decode(byte[] bytes) {
		int ret = -1;
		
		logger.debug("parse");
		
		try {
			message = PushMessages.ChatMessage3.parseFrom(bytes);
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
		logger.debug("ProtoEnterRoomAckMessage process");
		int ret = -1;
		
		if(message == null) {
		} else {
			enterRoomAck = (PushMessages.ChatMessage3)message;
		
			// Success needs non-empty chat content. A reply with empty content is still stored and
			// returned by getEnterRoomAck(), but process() returns -1.
			if(enterRoomAck != null && (enterRoomAck.getChatContent() != null && !enterRoomAck.getChatContent().isEmpty())) {
					ret = 0;
			}
		}
		
		return ret;
	}

	@Override
	public final byte[] buildReply() {
		return null;
	}
	
	public final PushMessages.ChatMessage3 getEnterRoomAck() {
		return enterRoomAck;
	}
}
