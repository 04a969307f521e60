package com.baidu.music.push.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;

import com.chat.proto.DeviceConfig;
import com.chat.proto.PushMessages;
import com.chat.proto.ResultCode;
import com.google.protobuf.MessageLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * The push service registers with a gateway on this machine (the test-gateway file) and hands a
 * pushed message batch to the app's push receiver.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushServiceTest {

    @Test
    public void registersWithGatewayAndDeliversMessageBatch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Recorder receiver = new Recorder();
        IntentFilter filter = new IntentFilter("com.baidu.music.push.msg.5");
        filter.addAction("com.baidu.music.push.serv.ack");
        app.registerReceiver(receiver, filter);

        ServerSocket gateway = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        gateway.setSoTimeout(10000);
        PushServiceManager.setTestIp("127.0.0.1", String.valueOf(gateway.getLocalPort()));
        AppPushConfig config = new AppPushConfig(app);
        config.setDeviceID("device-1");
        config.setAppId(5);
        config.setVersion("1.4.5");
        config.setChannelId("yyr");
        config.setDisableTimeValid(false);
        PushServiceManager.startService(app, config);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(PushService.class.getName(), start.getComponent().getClassName());
        ServiceController<PushService> service = Robolectric.buildService(PushService.class, start).create().startCommand(0, 1);

        Socket socket = gateway.accept();
        socket.setSoTimeout(10000);
        DataInputStream in = new DataInputStream(socket.getInputStream());
        OutputStream out = socket.getOutputStream();

        // type 1: the device and the stored config of app 5
        int[] header = new int[2];
        PushMessages.DeviceSyncRequest register = PushMessages.DeviceSyncRequest.parseFrom(readFrame(in, header));
        assertEquals(1, header[0]);
        assertEquals("device-1", PushMessages.getDeviceId2(app));
        assertTrue(register.getDeviceInfo().hasDeviceId());
        assertEquals(1, register.getDeviceConfigCount());
        DeviceConfig deviceConfig = register.getDeviceConfig(0);
        assertEquals(5, deviceConfig.getAppId());
        assertEquals("1.4.5", deviceConfig.getAppVersion());
        assertEquals("yyr", deviceConfig.getChannelId());
        assertEquals(0L, deviceConfig.getLastMsgId());

        // type 2 under the request's sn: registered
        writeFrame(out, 2, header[1], PushMessages.ConfigResponse.newBuilder()
                .setPingInterval(300).setResultCode(ResultCode.SUCCESS).build());
        waitFor(receiver, 1);
        assertEquals("registered device-1", receiver.events.get(0));

        // type 12: one message for app 5, answered with a type-13 ack
        String body = "{\"serverid\":10101,\"content\":\"0\"}";
        PushMessages.Message2 message = PushMessages.Message2.newBuilder().setMessageId(100).setAppId(5)
                .setMessageBody("{\"type\":1,\"message\":" + org.json.JSONObject.quote(body) + "}").build();
        writeFrame(out, 12, 7, PushMessages.MessageBatch.newBuilder().addMsgs(message).build());
        waitFor(receiver, 2);
        assertEquals("message 100 " + body, receiver.events.get(1));
        PushMessages.Ack ack = PushMessages.Acks.parseFrom(readFrame(in, header)).getAcks(0);
        assertEquals(13, header[0]);
        assertEquals(7, header[1]);
        assertEquals(ResultCode.SUCCESS, ack.getResultCode());
        assertEquals(100L, ack.getMessageId());
        assertEquals(5, ack.getAppId());

        service.destroy();
        socket.close();
        gateway.close();
    }

    /** Frame header: type (2 bytes), 0, 4, sn (4 bytes), body length (4 bytes), little-endian. */
    private static byte[] readFrame(DataInputStream in, int[] typeAndSn) throws IOException {
        byte[] head = new byte[12];
        in.readFully(head);
        ByteBuffer buffer = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
        typeAndSn[0] = buffer.getShort(0) & 0xFFFF;
        typeAndSn[1] = buffer.getInt(4);
        byte[] body = new byte[buffer.getInt(8)];
        in.readFully(body);
        return body;
    }

    private static void writeFrame(OutputStream out, int type, int sn, MessageLite message) throws IOException {
        byte[] body = message.toByteArray();
        ByteBuffer frame = ByteBuffer.allocate(12 + body.length).order(ByteOrder.LITTLE_ENDIAN);
        frame.putShort((short) type).put((byte) 0).put((byte) 4).putInt(sn).putInt(body.length).put(body);
        out.write(frame.array());
        out.flush();
    }

    private static void waitFor(Recorder receiver, int events) throws InterruptedException {
        for (int i = 0; i < 200 && receiver.events.size() < events; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(events, receiver.events.size());
    }

    public static class Recorder extends PushMessageReceiver {
        final List<String> events = new ArrayList<>();

        @Override
        public void onMessage(Context context, String json, long msgId) {
            events.add("message " + msgId + " " + json);
        }

        @Override
        public void onServerConnected(Context context, boolean clean, String json) {
        }

        @Override
        public void onAppRegistered(Context context, String json, String deviceId) {
            events.add("registered " + deviceId);
        }

        @Override
        public void onNotificationClicked(Context context, String title, String content, long msgId) {
        }

        @Override
        public void onReceiveLiveMessage(Context context, short type, Intent intent) {
        }
    }
}
