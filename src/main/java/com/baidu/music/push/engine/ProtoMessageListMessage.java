package com.baidu.music.push.engine;

import com.baidu.music.push.util.LogHelper2;
import com.chat.proto.PushMessages;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

/**
 * Decodes a MessageBatch and collects one ack per handled message into message2 for the reply.
 */
public final class ProtoMessageListMessage extends PushPacket {
	
	private PushMessages.Acks.AcksBuilder message2 = PushMessages.Acks.newBuilder();
	
	protected ProtoMessageListMessage(int serviceId, int apiId) {
		super(serviceId, apiId);
	}

	@Override
	public final int decode(byte[] bytes) {
		int ret = -1;
		
		try {
			message = PushMessages.MessageBatch.parseFrom(bytes);
			ret = 0;
		} catch (InvalidProtocolBufferException e) {
			LogHelper2.logStackTrace(e);
			message = null;
			ret = -1;
		}
		
		return ret;
	}

	@Override
	public final int getSize() {
		// Always 0. Success is judged from decode() alone.
		return 0;
	}

	@Override
	public final byte[] toByteArray2() {
		// The reply holds every ack added since construction, or none.
		return message2.build().toByteArray();
	}
	
	/**
	 * Call only after decode() returned 0. The message is cast and read directly.
	 */
	public final List<PushMessageItem> getMessages() {
		List<PushMessageItem> list = new ArrayList<PushMessageItem>();
		
		PushMessages.MessageBatch messageBatch = (PushMessages.MessageBatch)message;
		List<PushMessages.Message2> list2 = messageBatch.getMsgsList();
		
		for(PushMessages.Message2 msg : list2) {
			PushMessageItem item = new PushMessageItem(msg);
			
			list.add(item);
		}
		
		return list;
	}

	public final void addMessage(PushMessages.Ack messageResult) {
		message2.addAcks(messageResult);
	}
}
