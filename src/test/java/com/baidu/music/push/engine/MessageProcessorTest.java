/*
 * Checks how MessageProcessor puts frames back together across reads and answers one ack per
 * message, and how SocketManager reports a select timeout. frame() builds the wire format: a
 * 12-byte little-endian header (header length, the bytes 0 and 4, serial number, body length) and
 * then a protobuf body. processorForApp5 stores a config row, so app 5 is known with last message
 * id 100 and app 6 is not.
 */
package com.baidu.music.push.engine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.baidu.music.push.datamodel.AppConfigDbHelper;
import com.baidu.music.push.datamodel.ConfigurationData;
import com.baidu.music.push.service.NotificationMgr;
import com.chat.proto.PushMessages;
import com.chat.proto.ResultCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;

/**
 * Frames that arrive in pieces, the message ids a batch is checked against, and the select timeout
 * the socket waits for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageProcessorTest {

    @Test
    public void batchSplitAcrossReadsIsRoutedAndAckedPerMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Stores app 5's config before the processor gets any bytes.
        MessageProcessor processor = processorForApp5(app);

        // id 100 is already stored, 101 is new, app 6 has no config
        byte[] body = PushMessages.MessageBatch.newBuilder()
                .addMsgs(message(100, 5, "old"))
                .addMsgs(message(101, 5, "new"))
                .addMsgs(message(102, 6, "other"))
                .build().toByteArray();
        byte[] bytes = frame(9, body);
        // 20 bytes are the 12-byte header plus 8 body bytes, so the frame is incomplete and the
        // call returns -1.
        assertEquals(-1, processor.processIncoming(Arrays.copyOfRange(bytes, 0, 20), 20));
        // The rest of the frame completes it; 0 means the read ended exactly at the frame's end.
        assertEquals(0, processor.processIncoming(Arrays.copyOfRange(bytes, 20, bytes.length), bytes.length - 20));

        byte[] reply = processor.buildAckMessage();
        // The ack reuses the frame layout: type 13 at offset 0 and the batch's serial number 9 at
        // offset 4, with the body from offset 12.
        ByteBuffer head = ByteBuffer.wrap(reply).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(13, head.getShort(0));
        assertEquals(9, head.getInt(4));
        List<PushMessages.Ack> acks = PushMessages.Acks.parseFrom(Arrays.copyOfRange(reply, 12, reply.length)).getAcksList();
        // One ack per message in batch order: 100 equals the stored id, 101 is new, and app 6 has
        // no stored config.
        assertEquals(Arrays.asList(ResultCode.ALREADY_HAVE, ResultCode.SUCCESS, ResultCode.NOT_EXIST),
                Arrays.asList(acks.get(0).getResultCode(), acks.get(1).getResultCode(), acks.get(2).getResultCode()));
        assertEquals(101L, acks.get(1).getMessageId());
        // The accepted message moves app 5's stored id forward from 100 to 101.
        assertEquals("101", new AppConfigDbHelper(app).queryByAppId(5).get(0).getMsgId());

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only message 101 is broadcast; the action ends with app id 5, and the extras carry the
        // id and the body's "message" text.
        assertEquals(1, sent.size());
        assertEquals("com.baidu.music.push.msg.5", sent.get(0).getAction());
        assertEquals(101L, sent.get(0).getLongExtra("message id", 0));
        assertEquals("new", sent.get(0).getStringExtra("message custom"));
    }

    @Test
    public void frameCompletedByReadThatStartsTheNextIsStillRouted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MessageProcessor processor = processorForApp5(app);

        byte[] first = frame(9, PushMessages.MessageBatch.newBuilder().addMsgs(message(101, 5, "one")).build().toByteArray());
        byte[] second = frame(10, PushMessages.MessageBatch.newBuilder().addMsgs(message(102, 5, "two")).build().toByteArray());
        // The read holds the rest of the first frame followed by the whole second frame.
        byte[] read = new byte[first.length - 20 + second.length];
        System.arraycopy(first, 20, read, 0, first.length - 20);
        System.arraycopy(second, 0, read, first.length - 20, second.length);
        assertEquals(-1, processor.processIncoming(Arrays.copyOfRange(first, 0, 20), 20));
        // The test expects the offset where the second frame starts inside this read, and then
        // passes the second frame again on its own.
        assertEquals(first.length - 20, processor.processIncoming(read, read.length));
        assertEquals(0, processor.processIncoming(second, second.length));

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Both messages reach the app in order; 102 is newer than the stored 101.
        assertEquals(2, sent.size());
        assertEquals("one", sent.get(0).getStringExtra("message custom"));
        assertEquals("two", sent.get(1).getStringExtra("message custom"));
    }

    @Test
    public void quickSelectTurnedOffWaitsTheNormalInterval() throws Exception {
        // An ephemeral loopback port with a backlog of 1; the connection is never accepted by the
        // test.
        ServerSocket gateway = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        // A one-element array lets the listener write the result; it stays null if onSelectTimeout
        // never runs, which also fails the assertion.
        final Boolean[] timedOutQuick = new Boolean[1];
        final SocketManager socket = new SocketManager("127.0.0.1", 0, new SocketListener() {
            @Override
            public void onConnectionChanged(boolean connected) {
            }

            @Override
            public void onDataReceived(byte[] data, int size) {
            }

            @Override
            public void onSelectTimeout(boolean quickSelect) {
                timedOutQuick[0] = quickSelect;
            }
        });
        // The manager was built with port 0; this points it at the port the gateway actually got.
        socket.setAddress("127.0.0.1", gateway.getLocalPort());
        // The normal select interval is 1 s here, against the 2-minute quick select.
        socket.setTimeoutSeconds(1);
        socket.connect();
        socket.setQuickSelect(false);
        Thread poll = new Thread(new Runnable() {
            @Override
            public void run() {
                socket.pollEvents();
            }
        });
        poll.start();
        // Waits at most 10 s for the poll thread before closing the channel.
        poll.join(10000);
        socket.closeChannel();
        poll.join();
        gateway.close();
        // the 1 s interval ran out, not the 2-minute quick select
        assertEquals(Boolean.FALSE, timedOutQuick[0]);
    }

    /** A processor whose app 5 has message id 100 stored. */
    private static MessageProcessor processorForApp5(Application app) {
        // Last message id "100" for app 5 is what makes message 100 count as already had.
        ConfigurationData config = new ConfigurationData();
        config.setAppId(5);
        config.setMsgId("100");
        new AppConfigDbHelper(app).insertConfig(config);
        MessageProcessor processor = new MessageProcessor();
        // The processor's notification manager is assigned directly, with null as its second
        // argument.
        processor.notificationMgr = new NotificationMgr(app, null);
        return processor;
    }

    private static byte[] frame(int sn, byte[] body) {
        ByteBuffer frame = ByteBuffer.allocate(12 + body.length).order(ByteOrder.LITTLE_ENDIAN);
        // Header order: length 12 as a short, the bytes 0 and 4, the serial number, then the body
        // length.
        frame.putShort((short) 12).put((byte) 0).put((byte) 4).putInt(sn).putInt(body.length).put(body);
        return frame.array();
    }

    private static PushMessages.Message2 message(long id, int appId, String text) {
        // The text is inserted into the JSON without escaping, so test strings must not contain
        // quotes.
        return PushMessages.Message2.newBuilder().setMessageId(id).setAppId(appId)
                .setMessageBody("{\"type\":1,\"message\":\"" + text + "\"}").build();
    }
}
