/*
 * Sends an empty Reserve protobuf, creating a fresh builder on every build() call.
 */
package com.baidu.music.push.engine;

import com.chat.proto.PushMessages;

public final class ProtoEmptyMessage extends PushMessage {
	
	public ProtoEmptyMessage() {
	}

	@Override
	public final byte[] build() {
		
		return PushMessages.Reserve.newBuilder().build().toByteArray();
	}
}
