/*
 * Reads the server's reply to a leave-room request. decode() parses the bytes into the inherited
 * message field, returning 0, or -1 when parsing fails. process() returns 0 whenever decode
 * succeeded, without checking the reply's content, and -1 otherwise. No reply packet is built.
 */
package com.baidu.music.push.engine;

import com.baidu.music.push.util.LogHelper2;
import com.chat.proto.PushMessages;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parses a leave-room reply as ChatInfoResponse. getLeaveRoomAck() stays null until process() has
 * run.
 */
public final class ProtoLeaveRoomAckMessage extends PushPacket {

	private static LogHelper2 logger = new LogHelper2("Push Service ProtoLeaveRoomAckMessage");
	
	protected ProtoLeaveRoomAckMessage(int sn, int type) {
		super(sn, type);
		
		logger.debug("ProtoLeaveRoomAckMessage");
	}

	private PushMessages.ChatInfoResponse leaveRoomAck;
	
	@Override
	public final int decode(byte[] bytes) {
		int ret = -1;
		
		logger.debug("parse");
		
		try {
			message = PushMessages.ChatInfoResponse.parseFrom(bytes);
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
		logger.debug("ProtoLeaveRoomAckMessage process");
		int ret = -1;
		
		if(message == null) {
		} else {
			// A successful cast of a non-null message is never null, so reaching this branch means
			// success.
			leaveRoomAck = (PushMessages.ChatInfoResponse)message;
		
			if(leaveRoomAck != null) {
					ret = 0;
			}
		}
		
		return ret;
	}

	@Override
	public final byte[] buildReply() {
		return null;
	}
	
	public final PushMessages.ChatInfoResponse getLeaveRoomAck() {
		return leaveRoomAck;
	}
}
