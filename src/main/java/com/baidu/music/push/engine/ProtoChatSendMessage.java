package com.baidu.music.push.engine;

import com.baidu.music.push.datamodel.PushDefaults;
import com.baidu.music.push.util.LogHelper2;
import com.chat.proto.PushMessages;
import com.chat.proto.UserSession;

public final class ProtoChatSendMessage extends PushMessage {

    private static LogHelper2 log = new LogHelper2("Push Service ProtoChatSendMessage");
    private PushMessages.ChatMessageV2.ChatMessageV2Builder builder = null;

    /**
     * Room id comes from liveRoomId and user id from liveUserId, which onLiveMessage sets. The
     * session id comes from liveSessionId, which a type-770 ack sets. All three are
     * read once, here.
     */
    public ProtoChatSendMessage(String json) {
        log.debug("ProtoChatSendMessage");
        if( builder == null ){
            builder = PushMessages.ChatMessageV2.newBuilder();
        }
        UserSession.UserSessionBuilder subBulider = UserSession.newBuilder();
        subBulider.setRoomId(PushDefaults.liveRoomId);
        subBulider.setUserId(PushDefaults.liveUserId);
        subBulider.setSessionId(PushDefaults.liveSessionId);
        log.debug("ProtoChatSendMessage userId:" + subBulider.getUserId()+"|"+subBulider.getRoomId()+"|"+subBulider.getSessionId()+"|"+json);
        UserSession chatInfo = subBulider.build();
        builder.setChatInfo(chatInfo);
        builder.setChatContent(json);
    }

    /**
     * Serializes what the constructor set, so later changes to PushDefaults are not reflected.
     */
    @Override
    public final byte[] build() {
        log.debug("ProtoChatSendMessage");
        return builder.build().toByteArray();
    }

}
