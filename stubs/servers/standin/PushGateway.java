package standin;

import com.chat.proto.DeviceConfig;
import com.chat.proto.PushMessages;
import com.chat.proto.ResultCode;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.MessageLite;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the MIS push gateway (push.example:443 in com.baidu.music.push.engine.SocketManager),
 * reached through the engine's test-gateway setting (PushServiceManager.setTestIp, the
 * /sdcard/PushTestGatewayIp_music.txt file). It speaks the engine's frames: a 12-byte
 * little-endian header (type u16, 0, 4, sn, body length) and a protobuf body. It answers register
 * (1) and heartbeat (4) with a ConfigResponse (type 2) under the request's sn, keeps the vendor push
 * token of the app configs (register and config sync 3; a sync gets no answer: the engine counts
 * every type 2 as a new registration, on which the app asks its vendor push again), records the
 * other frames (ack ids 9, bind user 17, empty 8, message acks 13), and delivers message batches
 * (type 12) to the devices registered for an app.
 */
public final class PushGateway {
    /** Seconds between heartbeats asked of the devices. */
    public static final int PING_INTERVAL = 300;

    /** One connected device. */
    public final class Device {
        final Socket socket;
        final OutputStream out;
        /** The device id sent in the register frame. */
        public volatile String deviceId;
        /** The vendor push token the device last sent in its app config (DeviceConfig device_token). */
        public volatile String deviceToken;
        /** The apps this device registered (DeviceConfig app ids). */
        public final List<Integer> appIds = new CopyOnWriteArrayList<>();
        /** Every frame type received, in order. */
        public final List<Integer> frames = new CopyOnWriteArrayList<>();

        Device(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        synchronized void write(int type, int sn, MessageLite body) throws IOException {
            byte[] b = body.toByteArray();
            ByteBuffer frame = ByteBuffer.allocate(12 + b.length).order(ByteOrder.LITTLE_ENDIAN);
            frame.putShort((short) type).put((byte) 0).put((byte) 4).putInt(sn).putInt(b.length).put(b);
            out.write(frame.array());
            out.flush();
        }
    }

    private ServerSocket server;
    private Thread acceptor;
    public final List<Device> devices = new CopyOnWriteArrayList<>();
    /** Message ids the devices acknowledged (type 13 frames). */
    public final List<Long> acked = new CopyOnWriteArrayList<>();
    private final AtomicLong nextMessageId = new AtomicLong(1000);
    private final AtomicInteger nextSn = new AtomicInteger(1);

    public synchronized PushGateway start(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        acceptor = new Thread(this::acceptLoop, "standin-push-gateway");
        acceptor.setDaemon(true);
        acceptor.start();
        return this;
    }

    public synchronized void stop() {
        try {
            if (server != null) {
                server.close();
            }
        } catch (IOException ignored) {
        }
        for (Device d : devices) {
            try {
                d.socket.close();
            } catch (IOException ignored) {
            }
        }
        devices.clear();
    }

    /** The host to write into the test-gateway setting. */
    public String host() {
        return "127.0.0.1";
    }

    public int port() {
        return server.getLocalPort();
    }

    /** The devices registered for an app. */
    public List<Device> devicesFor(int appId) {
        List<Device> out = new ArrayList<>();
        for (Device d : devices) {
            if (d.appIds.contains(appId)) {
                out.add(d);
            }
        }
        return out;
    }

    /**
     * Sends one message (its body as the app's receiver reads it, e.g.
     * {"type":1,"message":"..."}) in a type-12 batch to every device registered for the app.
     * Returns the message id, or -1 when no device has registered that app.
     */
    public long deliver(int appId, String messageBody) throws IOException {
        List<Device> targets = devicesFor(appId);
        if (targets.isEmpty()) {
            return -1;
        }
        long id = nextMessageId.incrementAndGet();
        PushMessages.MessageBatch batch = PushMessages.MessageBatch.newBuilder().addMsgs(
                PushMessages.Message2.newBuilder().setMessageId(id).setAppId(appId).setMessageBody(messageBody).build()).build();
        for (Device d : targets) {
            d.write(12, nextSn.incrementAndGet(), batch);
        }
        return id;
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                final Device device = new Device(server.accept());
                devices.add(device);
                Thread t = new Thread(() -> serve(device), "standin-push-device");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Device device) {
        try {
            DataInputStream in = new DataInputStream(device.socket.getInputStream());
            byte[] head = new byte[12];
            while (true) {
                in.readFully(head);
                ByteBuffer h = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
                int type = h.getShort(0) & 0xFFFF;
                int sn = h.getInt(4);
                byte[] body = new byte[h.getInt(8)];
                in.readFully(body);
                device.frames.add(type);
                switch (type) {
                    case 1: {
                        PushMessages.DeviceSyncRequest req = PushMessages.DeviceSyncRequest.parseFrom(body);
                        device.deviceId = firstString(req.getDeviceInfo().toByteString());
                        for (DeviceConfig config : req.getDeviceConfigList()) {
                            if (!device.appIds.contains(config.getAppId())) {
                                device.appIds.add(config.getAppId());
                            }
                            device.deviceToken = config.getDeviceToken();
                        }
                        device.write(2, sn, configResponse());
                        break;
                    }
                    case 3:
                        device.deviceToken = PushMessages.AppConfigRequest.parseFrom(body).getDeviceConfig().getDeviceToken();
                        break;
                    case 4:
                        device.write(2, sn, configResponse());
                        break;
                    case 13:
                        for (PushMessages.Ack ack : PushMessages.Acks.parseFrom(body).getAcksList()) {
                            acked.add(ack.getMessageId());
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (SocketException e) {
            // the device went away
        } catch (IOException e) {
            // end of stream
        } finally {
            devices.remove(device);
            try {
                device.socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static PushMessages.ConfigResponse configResponse() {
        return PushMessages.ConfigResponse.newBuilder().setPingInterval(PING_INTERVAL).setResultCode(ResultCode.SUCCESS).build();
    }

    /** Field 1 of a message as text (DeviceInfo's device id). */
    private static String firstString(ByteString bytes) throws IOException {
        CodedInputStream in = bytes.newCodedInput();
        int tag;
        while ((tag = in.readTag()) != 0) {
            if (tag == 10) {
                return in.readString();
            }
            in.skipField(tag);
        }
        return null;
    }
}
