/*
 * Decodes a type-776 frame body as a ChatMessage and exposes it through getChatManagerReply.
 * Because buildReply returns null, no ack frame is built for it.
 */
package com.baidu.music.push.engine;

import com.baidu.music.push.util.LogHelper2;
import com.chat.proto.PushMessages;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ProtoChatManagerMessage extends PushPacket {

    private PushMessages.ChatMessage chatManagerReply;

    static {
        new LogHelper2("Push Service ProtoChatManagerMessage");
    }

    public ProtoChatManagerMessage(int sn, int type) {
        super(sn, type);
    }

    @Override
    public final int decode(byte[] bodyBuffer) {
        try {
            // decode returns 0 on success and -1 when the bytes are not a valid ChatMessage.
            message = PushMessages.ChatMessage.parseFrom(bodyBuffer);
            return 0;
        } catch (InvalidProtocolBufferException e) {
            LogHelper2.logStackTrace(e);
            message = null;
        }

        return -1;
    }

    @Override
    public final int process() {
        if (message != null) {
            chatManagerReply = (PushMessages.ChatMessage) message;
        }
        // Returns 0 even when decoding failed, which leaves getChatManagerReply returning null.
        return 0;
    }

    @Override
    public final byte[] buildReply() {
        return null;
    }

    public final PushMessages.ChatMessage getChatManagerReply() {
        return chatManagerReply;
    }
}
