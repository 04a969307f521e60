/*
 * Reads a ConfigResponse to learn how often the client should ping the server. process() takes the
 * ping interval when one is present and returns the result code's ordinal, or -1 when decode
 * failed. getPollIntervalSeconds() then gives the interval. No reply is sent.
 */
package com.baidu.music.push.engine;

import com.baidu.music.push.util.LogHelper2;
import com.chat.proto.PushMessages;
import com.chat.proto.ResultCode;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ProtoPollIntervalMessage extends PushPacket {

	/**
	 * The 600-second default remains when the response has no ping interval or decoding failed.
	 */
	private int pollIntervalSeconds = 600;

	protected ProtoPollIntervalMessage(int sn, int type) {
		super(sn, type);
	}
	
	@Override
	public final int decode(byte[] bytes) {
		int ret = -1;
		
		try {
			message = PushMessages.ConfigResponse.parseFrom(bytes);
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

		if(this.message == null) {
		} else {
			PushMessages.ConfigResponse configResponse = (PushMessages.ConfigResponse)this.message;

			if(configResponse == null) {
			} else {
				if(configResponse.hasPingInterval()) {
					this.pollIntervalSeconds = configResponse.getPingInterval();
				}

				// A response that carries no result code is reported as ERROR.
				ResultCode resultCode = ResultCode.ERROR;

				if(configResponse.hasResultCode()) {
					resultCode = configResponse.getResultCode();
				}
				
				ret = resultCode.ordinal();
			}
		}
		
		return ret;
	}

	@Override
	public final byte[] buildReply() {
		
		return null;
	}
	
	public final int getPollIntervalSeconds() {
		return pollIntervalSeconds;
	}
}
