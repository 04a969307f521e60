/*
 * Receives a batch of pushed messages and answers with acknowledgements. decode() parses a
 * MessageBatch. The caller then reads getMessages(), handles each item, and passes that item's Ack
 * to addMessage(); buildReply() serializes all acks gathered so far. process() does no work.
 */
package com.baidu.music.push.engine;

import com.baidu.music.push.util.LogHelper2;
import com.chat.proto.PushMessages;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

/**
 * Decodes a MessageBatch and collects one ack per handled message into acksBuilder for the reply.
 */
public final class ProtoMessageListMessage extends PushPacket {
	
	private PushMessages.Acks.AcksBuilder acksBuilder = PushMessages.Acks.newBuilder();
	
	protected ProtoMessageListMessage(int sn, int type) {
		super(sn, type);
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
	public final int process() {
		return 0;
	}

	@Override
	public final byte[] buildReply() {
		return acksBuilder.build().toByteArray();
	}
	
	/**
	 * Wraps each Message2 in a new PushMessageItem, whose constructor copies out its ids and body.
	 * This needs a successful decode first, since message is cast and read without a check.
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
		acksBuilder.addAcks(messageResult);
	}
}
