/*
 * Wraps a single app id in an AppIds protobuf and serializes it each time build() is called.
 */
package com.baidu.music.push.engine;

import com.chat.proto.PushMessages;

public final class ProtoAckIdMessage extends PushMessage {
	
	private PushMessages.AppIds.AppIdsBuilder message = null;

	public ProtoAckIdMessage(int appId) {
		
		message = PushMessages.AppIds.newBuilder();
		
		message.addAppId(appId);
	}

	@Override
	public final byte[] build() {
		
		return message.build().toByteArray();
	}
	
}
