/*
 * Runs the push service end to end against a gateway played by a loopback ServerSocket, with
 * Robolectric driving the service and the main looper. The test and service trade frames in a
 * fixed order: the service registers (type 1), the gateway answers (type 2) and a "registered"
 * broadcast follows; a batch (type 12) inside the quiet window is acked as disturbed (type 13) and
 * nothing is broadcast; turning the window off makes the service send a config sync (type 3); the
 * same kind of batch then becomes a broadcast, a success ack and a stored message id. Recorder
 * collects the broadcasts as they arrive.
 */
package com.baidu.music.push.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Time;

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
import org.robolectric.shadows.ShadowLooper;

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
 * The push service registers with a gateway on this machine (the test-gateway file), keeps a
 * message that arrives inside the app's quiet window from the app, and hands one that arrives
 * outside it to the app's push receiver, acknowledging each to the gateway.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushServiceTest {

    @Test
    public void registersThenWithholdsQuietHourMessagesAndDeliversOthers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Recorder receiver = new Recorder();
        // Listens for both app 5's message action and the service's ack action.
        IntentFilter filter = new IntentFilter("com.baidu.music.push.msg.5");
        filter.addAction("com.baidu.music.push.serv.ack");
        app.registerReceiver(receiver, filter);

        ServerSocket gateway = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        // Accept and every read fail after 10 s instead of blocking forever.
        gateway.setSoTimeout(10000);
        PushServiceManager.setTestIp("127.0.0.1", String.valueOf(gateway.getLocalPort()));
        // The quiet window (minutes of the day) is set around the engine's own clock, so the test
        // does not depend on the time of day it runs at.
        Time now = new Time();
        now.setToNow();
        // Minutes since midnight: at 14:05 this is 845, so the window below runs from 843 to 848
        // and contains the current time.
        int minute = now.hour * 60 + now.minute;
        AppPushConfig config = new AppPushConfig(app);
        config.setDeviceID("device-1");
        config.setAppId(5);
        config.setVersion("1.4.5");
        config.setChannelId("yyr");
        config.setDisableTimeValid(true);
        config.setDisableTimeStart(minute - 2);
        config.setDisableTimeEnd(minute + 3);
        PushServiceManager.startService(app, config);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(PushService.class.getName(), start.getComponent().getClassName());
        // Creates the service and delivers the start intent with flags 0 and start id 1.
        ServiceController<PushService> service = Robolectric.buildService(PushService.class, start).create().startCommand(0, 1);

        // Blocks until the service opens its connection.
        Socket socket = gateway.accept();
        socket.setSoTimeout(10000);
        DataInputStream in = new DataInputStream(socket.getInputStream());
        OutputStream out = socket.getOutputStream();

        // type 1: the device and the stored config of app 5
        int[] header = new int[2];
        PushMessages.DeviceSyncRequest register = PushMessages.DeviceSyncRequest.parseFrom(readFrame(in, header));
        assertEquals(1, header[0]);
        assertEquals("device-1", PushMessages.getDeviceId(app));
        assertTrue(register.getDeviceInfo().hasDeviceId());
        assertEquals(1, register.getDeviceConfigCount());
        DeviceConfig deviceConfig = register.getDeviceConfig(0);
        assertEquals(5, deviceConfig.getAppId());
        assertEquals("1.4.5", deviceConfig.getAppVersion());
        assertEquals("yyr", deviceConfig.getChannelId());
        // No message has been stored yet, so the last id sent is 0.
        assertEquals(0L, deviceConfig.getLastMsgId());
        assertEquals(minute - 2, (int) deviceConfig.getTimeRange().getBeginTime());

        // type 2 under the request's sn: registered
        writeFrame(out, 2, header[1], PushMessages.ConfigResponse.newBuilder()
                .setPingInterval(300).setResultCode(ResultCode.SUCCESS).build());
        // The reply was written under the request's serial number; waitFor pumps the main looper
        // until the broadcast arrives.
        waitFor(receiver, 1);
        assertEquals("registered 2", receiver.events.get(0));

        // type 12 inside the quiet window: acked as disturbed (type 13), nothing reaches the app
        String body = "{\"aps\":{\"title\":\"新歌\",\"alert\":\"听听看\"}}";
        // Message 100 is sent under serial number 7, while the current minute is inside the quiet
        // window.
        writeFrame(out, 12, 7, batch(100, body));
        PushMessages.Ack ack = PushMessages.Acks.parseFrom(readFrame(in, header)).getAcks(0);
        assertEquals(13, header[0]);
        // The ack answers under the same serial number 7.
        assertEquals(7, header[1]);
        assertEquals(ResultCode.DISTURBED, ack.getResultCode());
        assertEquals(100L, ack.getMessageId());
        assertEquals(5, ack.getAppId());

        // The app turns the window off (PushServiceManager's own setting); the engine syncs it (type 3)
        PushServiceManager.setDisbaleTime(app, false, 0, 0);
        // Runs pending main-looper work so the changed setting is acted on before the sync frame
        // is read.
        ShadowLooper.idleMainLooper();
        PushMessages.AppConfigRequest sync = PushMessages.AppConfigRequest.parseFrom(readFrame(in, header));
        assertEquals(3, header[0]);
        // Both bounds are 0 once the window is off.
        assertEquals(0L, sync.getDeviceConfig().getTimeRange().getBeginTime());
        assertEquals(0L, sync.getDeviceConfig().getTimeRange().getEndTime());

        // Now the batch becomes the broadcast the app's receiver (the manifest's MisPushReceiver) takes
        writeFrame(out, 12, 8, batch(101, body));
        waitFor(receiver, 2);
        // Type 1 and the original body come from the JSON wrapper, with the quoting from batch()
        // undone.
        assertEquals("message 101 1 " + body, receiver.events.get(1));
        ack = PushMessages.Acks.parseFrom(readFrame(in, header)).getAcks(0);
        assertEquals(8, header[1]);
        assertEquals(ResultCode.SUCCESS, ack.getResultCode());
        assertEquals(101L, ack.getMessageId());
        // The accepted id is saved under "push message id" in the "PushSDKVersion" preferences.
        assertEquals(101L, app.getSharedPreferences("PushSDKVersion", Context.MODE_PRIVATE).getLong("push message id", 0));

        // The service is destroyed before the sockets close.
        service.destroy();
        socket.close();
        gateway.close();
    }

    private static PushMessages.MessageBatch batch(long id, String body) {
        // JSONObject.quote escapes the body's own quotes so it fits as a JSON string value.
        return PushMessages.MessageBatch.newBuilder().addMsgs(PushMessages.Message2.newBuilder().setMessageId(id).setAppId(5)
                .setMessageBody("{\"type\":1,\"message\":" + org.json.JSONObject.quote(body) + "}").build()).build();
    }

    /** Frame header: type (2 bytes), 0, 4, sn (4 bytes), body length (4 bytes), little-endian. */
    private static byte[] readFrame(DataInputStream in, int[] typeAndSn) throws IOException {
        byte[] head = new byte[12];
        in.readFully(head);
        ByteBuffer buffer = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
        // Masking with 0xFFFF reads the type unsigned: a short of 0x8001 gives 32769, not a
        // negative number.
        typeAndSn[0] = buffer.getShort(0) & 0xFFFF;
        typeAndSn[1] = buffer.getInt(4);
        // The body length sits at offset 8; readFully then waits for exactly that many bytes, or
        // fails on the socket timeout.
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
        // Up to 200 rounds of 50 ms, about 10 s; each round drains the main looper, where
        // broadcasts are delivered.
        for (int i = 0; i < 200 && receiver.events.size() < events; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Checks the exact count, so an extra event fails the test as well.
        assertEquals(events, receiver.events.size());
    }

    /** Records the push broadcasts as they arrive (before any receiver's duplicate check). */
    public static class Recorder extends BroadcastReceiver {
        final List<String> events = new ArrayList<>();

        @Override
        public void onReceive(Context context, Intent intent) {
            // Message actions share this prefix; any other intent is recorded only if its ack type
            // is 2.
            if (intent.getAction().startsWith("com.baidu.music.push.msg")) {
                events.add("message " + intent.getLongExtra("message id", 0) + " " + intent.getIntExtra("message type", -1)
                        + " " + intent.getStringExtra("message custom"));
            } else if (intent.getIntExtra("ack type", 0) == 2) {
                events.add("registered " + intent.getIntExtra("ack type", 0));
            }
        }
    }
}
