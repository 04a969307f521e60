/*
 * Decodes a type-772 frame body as a ChatMessage2 and accepts it in process() only when it carries
 * non-empty chat content. getAck then returns it, and buildReply returning null means no ack frame
 * is sent back.
 */
package com.baidu.music.push.engine;

import com.baidu.music.push.util.LogHelper2;
import com.chat.proto.PushMessages;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ProtoChatSendAckMessage extends PushPacket {

    private static LogHelper2 log = new LogHelper2("Push Service ProtoChatSendAckMessage");
    private PushMessages.ChatMessage2 sendAck;

    protected ProtoChatSendAckMessage(int sn, int type) {
        super(sn, type);

    }

    @Override
    public final int decode(byte[] bodyBuffer) {
        log.debug("ProtoChatSendAckMessage parse");
        try {
            message = PushMessages.ChatMessage2.parseFrom(bodyBuffer);
            return 0;
        } catch (InvalidProtocolBufferException e) {
            LogHelper2.logStackTrace(e);
            message = null;
        }
        return -1;
    }

    @Override
    public final int process() {
        log.debug("ProtoChatSendAckMessage process");

        // A failed decode makes process() return -1, which MessageProcessor treats as an invalid
        // frame.
        if (message == null) {
            return -1;
        }

        sendAck = (PushMessages.ChatMessage2) message;
        // An ack with empty content is rejected too, although sendAck has already been assigned by
        // then.
        if ((sendAck != null) && (sendAck.getChatContent() != null) && (!sendAck.getChatContent().isEmpty())) {
            return 0;
        }

        return -1;
    }

    @Override
    public final byte[] buildReply() {
        log.debug("ProtoChatSendAckMessage buildReply");
        return null;
    }
    public final PushMessages.ChatMessage2 getAck(){
        return sendAck;
    }

}
