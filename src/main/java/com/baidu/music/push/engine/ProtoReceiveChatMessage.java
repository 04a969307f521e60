/*
 * Decodes an incoming ChatPacket. decode() returns 0, or -1 when parsing fails. process() stores
 * the parsed packet for getChat() and returns 0 even after a failed decode, in which case
 * getChat() stays null.
 */
package com.baidu.music.push.engine;

import com.baidu.music.push.util.LogHelper2;
import com.chat.proto.PushMessages;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Incoming chat packet. No reply is sent, since buildReply() returns null.
 */
public final class ProtoReceiveChatMessage extends PushPacket {
	
	private static LogHelper2 logger = new LogHelper2("Push Service ProtoReceiveChatMessage");
	
	public ProtoReceiveChatMessage(int sn, int type) {
		super(sn, type);
	}
	
	private PushMessages.ChatPacket chat;

	@Override
	public final int decode(byte[] bytes) {
		int ret = -1;
		
		logger.debug("parse");
		
		try {
			message = PushMessages.ChatPacket.parseFrom(bytes);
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
		logger.debug("process");

		if(message != null) {
			chat = (PushMessages.ChatPacket)message;
		}

		// Because the result is fixed, callers must check decode()'s return value or test
		// getChat() for null to detect failure.
		return 0;
	}

	@Override
	public final byte[] buildReply() {
		logger.debug("buildReply");
		
		return null;
	}
	
	public final PushMessages.ChatPacket getChat() {
		return chat;
	}
	
}
