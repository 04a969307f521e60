/*
 * Serializes an empty ReserveMessage; the builder is static, so every instance shares the one
 * created first.
 */
package com.baidu.music.push.engine;

import com.chat.proto.PushMessages;

public final class ProtoHeartbeatMessage extends PushMessage {

	private static PushMessages.ReserveMessage.ReserveBuilder message = null;
	
	public ProtoHeartbeatMessage() {
		if(message == null) {
			message = PushMessages.ReserveMessage.newBuilder();
		}
	}

	@Override
	public final byte[] build() {
		
		return message.build().toByteArray();
	}
}
