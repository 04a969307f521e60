/*
 * Frames and unframes the push protocol. Each frame is a 12-byte header, holding a little-endian
 * 16-bit type at offset 0, a 32-bit sn at offset 4 and a 32-bit body length at offset 8, followed
 * by the body. processIncoming reassembles frames split across reads in partialBuffer, parseHeader
 * picks the packet class for the type, and the decoded packet is processed and routed.
 * buildAckMessage answers whatever packet processIncoming left in currentMessage, so it must
 * follow that call. buildMessage frames outgoing requests with a random sn, and the consume
 * methods hand values to MessageEngine and clear them.
 */
package com.baidu.music.push.engine;

import com.baidu.music.push.datamodel.PushDefaults;
import com.baidu.music.push.service.NotificationMgr;
import com.baidu.music.push.util.LogHelper2;
import com.chat.proto.PushMessages;
import com.chat.proto.ResultCode;
import com.chat.proto.UserSession;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public final class MessageProcessor {
    private static LogHelper2 log = new LogHelper2("Push Service MessageProcessor");
    private PushMessage currentRequest;
    /**
     * Packet parsed from the last frame; it is null after an error or an incomplete frame, which
     * suppresses the ack.
     */
    private PushPacket currentMessage;
    private boolean intervalChanged = false;
    /**
     * Poll interval from the last type-2 frame; 600 until one arrives.
     */
    private int heartbeatInterval = 600;
    /**
     * appId of the register request whose sn matched the last type-2 frame; -1 at start.
     */
    private int pendingAppId = -1;
    /**
     * Bytes of a frame whose body has not fully arrived, header included; bodyLength then holds
     * that frame's body length.
     */
    private byte[] partialBuffer = null;
    private int bodyLength = 0;
    /**
     * Maps the random sn of each type-1 request to its appId, so a type-2 reply with the same sn
     * can be tied back to it.
     */
    private Map<Integer, Integer> requestAppIds = new HashMap<>();
    NotificationMgr notificationMgr = null;
    private Random random = new Random();

    public final boolean consumeIntervalChanged() {
        boolean bSaveChanged = intervalChanged;
        intervalChanged = false;
        return bSaveChanged;
    }

    /**
     * Also clears the flag, so calling this without consumeIntervalChanged still marks the change
     * as seen.
     */
    public final int consumeHeartbeatInterval() {
        intervalChanged = false;
        return heartbeatInterval;
    }

    /**
     * Returns the appId once and resets it to 0, not to the initial -1.
     */
    public final int consumePendingAppId() {
        int appId = pendingAppId;
        pendingAppId = 0;
        return appId;
    }

    /**
     * Returns the number of bytes of the given input that belong to the frame just handled when
     * more bytes follow it. It returns 0 when the input ended exactly at the frame's end, and -1
     * when the frame is incomplete, unknown or fails processing. Example: a 40-byte read whose
     * header gives body length 20 yields 32, leaving 8 bytes for the caller's next call.
     */
    public final int processIncoming(byte[] bytes, int size) {
        log.debug("Process Message start");
        int consumed = 0;

        // Frame assembly continues here: the saved bytes and the new read are joined and compared
        // with the full frame length, bodyLength + 12.
        if (partialBuffer != null) {
            byte[] totalBuffer = new byte[partialBuffer.length + size];
            System.arraycopy(partialBuffer, 0, totalBuffer, 0, partialBuffer.length);
            System.arraycopy(bytes, 0, totalBuffer, partialBuffer.length, size);
            if (bodyLength + 12 == partialBuffer.length + size) {
                log.debug("mBodylength + 12 == size + mTempBuffer.length");

                currentMessage = null;
                if (!parseHeader(totalBuffer)) {
                    log.debug("Receive Message error");
                    return -1;
                }
                bytes = totalBuffer;
            } else if (bodyLength + 12 > partialBuffer.length + size) {
                // Still short: keep everything and wait for the next read.
                partialBuffer = totalBuffer;
                log.debug("mBodylength + 12 > size + mTempBuffer.length");

                currentMessage = null;
                return -1;
            } else if ((bodyLength + 12) < (partialBuffer.length + size)) {
                log.debug("mBodylength + 12 < size");
                log.debug(String.format("mBodylength: %d", bodyLength));
                // consumed counts only bytes of the new read. With 10 saved bytes and body length
                // 20, the frame needs 22 more, and anything after them belongs to the next frame.
                consumed = bodyLength + 12 - partialBuffer.length;
                currentMessage = null;
                if (!parseHeader(totalBuffer)) {
                    log.debug("Receive Message error");
                    return -1;
                }
                bytes = totalBuffer;
            }
        } else {
            currentMessage = null;

            // A read shorter than 12 bytes with nothing saved is rejected and not kept.
            if (size < 12 || !parseHeader(bytes)) {
                log.debug("Receive Message error");
                return -1;
            }

            byte[] temp = new byte[4];
            System.arraycopy(bytes, 8, temp, 0, 4);
            // Body length is stored before the completeness check, so a later read can finish this
            // frame.
            bodyLength = readInt(temp);

            // The upper bound keeps bodyLength + 12 from overflowing int in the comparisons below.
            if (bodyLength < 0 || bodyLength > Integer.MAX_VALUE - 12) {
                log.debug(String.format("Receive Message invalid bodyLength: %d", bodyLength));
                bodyLength = 0;
                currentMessage = null;
                return -1;
            }

            // Incomplete body: the whole read, header included, is saved, and -1 tells the caller
            // to wait.
            if (bodyLength + 12 > size) {
                partialBuffer = new byte[size];
                System.arraycopy(bytes, 0, partialBuffer, 0, size);
                log.debug("bodyLength + 12 > size");
                log.debug(String.format("bodyLength: %d", bodyLength));
                currentMessage = null;
                return -1;
            } else if ((bodyLength + 12) < size) {
                log.debug("bodyLength + 12 < size");
                log.debug(String.format("bodyLength: %d", bodyLength));
                consumed = bodyLength + 12;
            }
        }

        // Reaching this point means a complete frame is in bytes, so nothing is carried over.
        partialBuffer = null;

        if (currentMessage != null) {
            int type = readType(bytes);
            log.debug(String.format("Receive message type %d", type));
            // The body always starts at offset 12, for joined buffers as well.
            byte[] bodyBuffer = new byte[bodyLength];
            System.arraycopy(bytes, 12, bodyBuffer, 0, bodyLength);
            currentMessage.decode(bodyBuffer);

            // A nonzero process() marks the body invalid, and -1 makes the caller drop the rest of
            // the buffer.
            if (currentMessage.process() != 0) {
                log.debug("Received message processed error!");
                consumed = -1;
            } else {
                log.debug(String.format("parse message successful, type %d", type));

                // Type 6 is a single pushed item and type 12 a list of them. Each item is routed
                // to the client, and its result is stored with setStatus before buildAckMessage
                // reads the packet.
                if (type == 6) {
                    PushMessageItem massItem = (PushMessageItem) currentMessage;
                    ResultCode code = PushMessageRouter.route(notificationMgr, massItem.getAppId(), massItem.getMsgId(), massItem.getMessageBody());
                    currentMessage.setStatus(code);
                } else if (type == 12) {
                    ProtoMessageListMessage list = (ProtoMessageListMessage) currentMessage;
                    for (PushMessageItem item : list.getMessages()) {
                        ResultCode code = PushMessageRouter.route(notificationMgr, item.getAppId(), item.getMsgId(), item.getMessageBody());
                        item.setStatus(code);
                        list.addMessage(item.getMessage());
                    }
                } else if (type == 2) {
                    // A new poll interval, which MessageEngine treats as the registration reply.
                    ProtoPollIntervalMessage polling = (ProtoPollIntervalMessage) currentMessage;
                    heartbeatInterval = polling.getPollIntervalSeconds();
                    intervalChanged = true;
                } else if ( type == 770 ){
                    ProtoEnterRoomAckMessage message = (ProtoEnterRoomAckMessage)currentMessage;
                    PushMessages.ChatMessage3 cm3 = message.getEnterRoomAck();
                    UserSession cs = cm3.getChatInfo();
                    // The session id is kept for later type-771 requests, which
                    // ProtoChatSendMessage builds from liveSessionId.
                    PushDefaults.liveSessionId = cs.getSessionId();
                    notificationMgr.sendLiveMessage(type, cm3.getChatContent(), cs);
                    currentMessage.setStatus(ResultCode.SUCCESS);
                    log.debug("FRONT_CHAT_MESSAGE"+type);
                } else if (type == 772) {//send
                    ProtoChatSendAckMessage message = (ProtoChatSendAckMessage)currentMessage;
                    PushMessages.ChatMessage2 cm2 = message.getAck();
                    UserSession cs = cm2.getChatInfo();
                    notificationMgr.sendLiveMessage(type, cm2.getChatContent(), cs);
                    currentMessage.setStatus(ResultCode.SUCCESS);
                    log.debug("FRONT_CHAT_MESSAGE"+type);
                } else if (type == 774) {//left
                    ProtoLeaveRoomAckMessage message = (ProtoLeaveRoomAckMessage)currentMessage;
                    PushMessages.ChatInfoResponse cir = message.getLeaveRoomAck();
                    notificationMgr.sendLiveMessage(type, null, cir.getChatInfo());
                    currentMessage.setStatus(ResultCode.SUCCESS);
                    log.debug("FRONT_CHAT_MESSAGE"+type);
                } else if (type == 775) {
                    ProtoReceiveChatMessage message = (ProtoReceiveChatMessage)currentMessage;
                    PushMessages.ChatPacket cp = message.getChat();
                    notificationMgr.sendLiveMessage(type, cp.getChatContent(), cp.getChatInfo());
                    currentMessage.setStatus(ResultCode.SUCCESS);
                    log.debug("FRONT_CHAT_MESSAGE"+type);
                } else if (type == 776) {
                    ProtoChatManagerMessage message = (ProtoChatManagerMessage)currentMessage;
                    PushMessages.ChatMessage chatMessage = message.getChatManagerReply();
                    notificationMgr.sendLiveMessage(type, chatMessage.getChatContent(), chatMessage.getChatInfo());
                    currentMessage.setStatus(ResultCode.SUCCESS);
                    log.debug("FRONT_CHAT_MESSAGE"+type);
                }
            }
        }

        return consumed;
    }

    /**
     * Sets currentMessage to a packet for the frame type. It returns false for fewer than 12 bytes
     * or an unknown type. A type-2 frame takes pendingAppId from the register request that used
     * the same sn.
     */
    private boolean parseHeader(byte[] bytes) {
        boolean canParse = false;

        if (bytes.length >= 12) {
            byte[] temp = new byte[4];
            int type = readType(bytes);
            System.arraycopy(bytes, 4, temp, 0, 4);
            int sn = readInt(temp);
            log.debug("service receive : type:" + type + ", sn:" + sn);

            switch (type) {
                case 2:
                    currentMessage = new ProtoPollIntervalMessage(sn, type);
                    if (requestAppIds.containsKey(sn)) {
                        Integer appId = requestAppIds.get(sn);
                        if (appId != null) {
                            pendingAppId = appId.intValue();
                        }
                    }
                    break;

                case 5:
                    currentMessage = new ProtoDndSyncMessage(sn, type);
                    break;

                case 6:
                    currentMessage = new PushMessageItem(sn, type);
                    break;

                case 12:
                    currentMessage = new ProtoMessageListMessage(sn, type);
                    break;
                case 770:
                    currentMessage = new ProtoEnterRoomAckMessage(sn, type);
                    break;
                case 772:
                    currentMessage = new ProtoChatSendAckMessage(sn, type);
                    break;
                case 774:
                    currentMessage = new ProtoLeaveRoomAckMessage(sn, type);
                    break;
                case 775:
                    currentMessage = new ProtoReceiveChatMessage(sn, type);
                    break;
                case 776:
                    currentMessage = new ProtoChatManagerMessage(sn, type);
                    break;

                default:
                    currentMessage = null;
                    log.debug("Receive Message Not Defined type:" + type);
                    return canParse;
            }

            canParse = true;
        }

        return canParse;
    }

    /**
     * Reads the first two bytes little-endian and zero-extended: bytes 0x02 0x03 give 770.
     */
    private static int readType(byte[] buf) {
        byte[] temp = new byte[2];
        System.arraycopy(buf, 0, temp, 0, 2);
        return readInt(temp);
    }

    /**
     * No frame is built when buildReply returns null. Ack types: 6 gets 7, 12 gets 13, 5 gets
     * 15, and anything else gets 0.
     */
    public final byte[] buildAckMessage() {
        byte[] result = null;
        if (currentMessage != null) {
            byte[] body = currentMessage.buildReply();
            if (body != null) {
                int type = currentMessage.getType();
                log.debug("getAckType msgType:" + type);

                // map the received message type to its ack type
                int ackTypeNew = 0;
                switch (type) {
                    case 6:
                        ackTypeNew = 7;
                        break;
                    case 12:
                        ackTypeNew = 13;
                        break;
                    case 5:
                        ackTypeNew = 15;
                        break;
                    default:
                        break;

                }
                // The ack reuses the received frame's sn, and its type follows the table above.
                int sn = currentMessage.getSn();
                byte[] head = buildHeader((short) ackTypeNew, body.length, sn);
                result = new byte[body.length + 12];
                System.arraycopy(head, 0, result, 0, 12);
                System.arraycopy(body, 0, result, 12, body.length);
            }
        }

        return result;
    }

    /**
     * Each request gets a fresh random sn, and only type-1 requests record it. Unlisted types give
     * null, as does a request whose build() returns null.
     */
    public final byte[] buildMessage(short type, int appID, String arg) {
        byte[] result = null;
        int requestId = random.nextInt();

        switch (type) {
            case 1:
                currentRequest = new ProtoRegisterMessage(notificationMgr.getContext(), appID);
                requestAppIds.put(requestId, appID);
                break;

            case 9:
                currentRequest = new ProtoAckIdMessage(appID);
                break;

            case 4:
                currentRequest = new ProtoHeartbeatMessage();
                break;

            case 3:
                currentRequest = new ProtoAppConfigMessage(notificationMgr.getContext(), appID);
                break;

            case 17:
                currentRequest = new ProtoBindUserMessage(notificationMgr.getContext(), appID, arg);
                break;

            case 8:
                currentRequest = new ProtoEmptyMessage();
                break;

            case 769:
                currentRequest = new ProtoEnterRoomMessage(arg);
                break;
            case 771:
                currentRequest = new ProtoChatSendMessage(arg);
                break;
            case 773:
                currentRequest = new ProtoLeaveRoomMessage();
                break;

            default:
                currentRequest = null;
                break;
        }

        if (currentRequest != null) {
            byte[] body = currentRequest.build();
            if (body != null) {
                byte[] head = buildHeader(type, body.length, requestId);
                result = new byte[body.length + 12];
                System.arraycopy(head, 0, result, 0, 12);
                System.arraycopy(body, 0, result, 12, body.length);
            }
        }

        return result;
    }

    /**
     * Writes the type and both ints little-endian; byte 2 stays 0 and byte 3 is always 4. Example:
     * type 771, sn 1 and body length 5 give 03 03 00 04 01 00 00 00 05 00 00 00.
     */
    private static byte[] buildHeader(short type, int bodyLength, int sn) {
        byte[] result = new byte[12];
        byte[] temp = new byte[2];
        temp[1] = (byte) (type >>> 8);
        temp[0] = (byte) type;
        System.arraycopy(temp, 0, result, 0, 2);

        result[3] = (byte) 4;

        temp = intToBytes(sn);
        System.arraycopy(temp, 0, result, 4, 4);

        temp = intToBytes(bodyLength);
        System.arraycopy(temp, 0, result, 8, 4);

        return result;
    }

    private static byte[] intToBytes(int value) {
        byte[] temp = new byte[4];
        temp[3] = (byte) (value >> 24);
        temp[2] = (byte) (value >>> 16);
        temp[1] = (byte) (value >>> 8);
        temp[0] = (byte) value;
        return temp;
    }

    /**
     * Little-endian; a buffer shorter than 4 bytes is padded with zero high bytes, so {1, 2} reads
     * as 513.
     */
    private static int readInt(byte buf[]) {
        byte[] temp = new byte[4];
        for (int i = 0, j = 0; i < 4; i++) {
            if (j < buf.length) {
                temp[i] = buf[j++];
            } else {
                temp[i] = 0;
            }
        }

        return (((temp[3] & 0xFF) << 24) + ((temp[2] & 0xFF) << 16) + ((temp[1] & 0xFF) << 8) + ((temp[0] & 0xFF) << 0));
    }
}
