/*
 * Holds one pushed message (id, app id and body) and produces the Ack that answers it. The message
 * constructor runs process() at once. The (sn, type) constructor leaves the fields empty until
 * decode() and process() run. fillMessage() copies the inherited status and the ids into
 * ackBuilder, so the ack reports whatever status is set when buildReply() or getMessage() is
 * called.
 */
package com.baidu.music.push.engine;

import com.baidu.music.push.util.LogHelper2;
import com.chat.proto.PushMessages;
import com.chat.proto.ResultCode;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class PushMessageItem extends PushPacket {
	
	private PushMessages.Ack.MessageResultBuilder ackBuilder = PushMessages.Ack.newBuilder();
	/**
	 * These stay 0, and the body stays null, until process() runs on a non-null message.
	 */
	private long msgId = 0;
	private int appId = 0;
	private String messageBody = null;

	public PushMessageItem(int sn, int type) {
		super(sn, type);
	}
	
	public PushMessageItem(GeneratedMessageLite msg) {
		super(0, 0);
		
		message = msg;
		
		process();
	}

	public final int getAppId() {
		return appId;
	}
	
	public final long getMsgId() {
		return msgId;
	}
	
	public final String getMessageBody() {
		return messageBody;
	}
	
	@Override
	public final int decode(byte[] bytes) {
		int ret = -1;
		
		try {
			message = PushMessages.Message2.parseFrom(bytes);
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
		if(message != null) {
			msgId = ((PushMessages.Message2)message).getMessageId();
			appId = ((PushMessages.Message2)message).getAppId();
			
			messageBody = ((PushMessages.Message2)message).getMessageBody();
		}
		
		return 0;
	}

	@Override
	public final byte[] buildReply() {
		
		fillMessage();
		
		return ackBuilder.build().toByteArray();
	}
	
	public final PushMessages.Ack getMessage() {
		
		fillMessage();
		
		return ackBuilder.build();
	}
	
	private void fillMessage() {
		if(message != null) {
			ackBuilder.setResultCode(status);
			ackBuilder.setMessageId(msgId);
			ackBuilder.setAppId(appId);
		} else {
			// With no message, only the ERROR code is set and the ack carries no ids.
			ackBuilder.setResultCode(ResultCode.ERROR);
		}
	}
}
