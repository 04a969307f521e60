/*
 * Keeps a push-server connection alive on its own thread and passes requests and replies between
 * client commands, SocketManager and MessageProcessor. run() reads the proxy settings, connects,
 * and polls socket events until shutdown() sets stopped or a callback sets reconnectRequested; it
 * then closes the channel and repeats while a reconnect is wanted. onConnectionChanged,
 * onDataReceived and onSelectTimeout update the connected, registered and reconnect flags, and
 * advanceState turns those flags into the EngineState sequence. setNotificationMgr must be called
 * before the engine runs, because many paths report through notificationMgr without a null check.
 */
package com.baidu.music.push.engine;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.music.push.datamodel.PushDefaults;
import com.baidu.music.push.service.NotificationMgr;
import com.baidu.music.push.util.LogHelper2;
import com.baidu.music.push.util.ServiceHelper;
import com.chat.proto.PushMessages;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MessageEngine implements PushCommandListener, SocketListener, Runnable {
    private static LogHelper2 log = new LogHelper2("Push Service MessageEngine");
    /**
     * Runs run(). A finished thread cannot be started again, so start() replaces it through init()
     * when start throws.
     */
    private Thread bumpThread = null;
    private SocketManager socketManager = null;
    /**
     * Set by shutdown() and cleared when start() rebuilds the thread; the poll loop in run() and
     * advanceState both test it.
     */
    private AtomicBoolean stopped = new AtomicBoolean(false);
    /**
     * Stays -1 until the first type-2 frame delivers an interval. registered only turns true after
     * that assignment, so sendHeartbeat does not see the initial -1.
     */
    private int heartbeatInterval = -1;
    private MessageProcessor processor = null;
    /**
     * connected holds the last onConnectionChanged result. registered turns true when the server
     * answers with a poll interval, and false on a disconnect, a proxy change or shutdown.
     */
    private boolean connected = false;
    private boolean registered = false;
    /**
     * When true, the inner poll loop ends and run() reconnects. Disconnects, select timeouts and
     * proxy changes set it; a successful connect and shutdown() clear it.
     */
    private AtomicBoolean reconnectRequested = new AtomicBoolean(false);
    private EngineState state = EngineState.CONNECT_CLOSED;
    private NotificationMgr notificationMgr = null;

    public MessageEngine() {
        init();
    }

    /**
     * Only records the address; the socket opens on the next pass of run(). A port that fails to
     * parse, such as null or "abc", falls back to 10088.
     */
    public final void connect(String ip, String port) {
        int portInt;

        try {
            portInt = Integer.parseInt(port);
        } catch (Exception e) {
            log.error("" + e.getMessage());
            log.debug("port is null, set test ip and port error!  " + e.getMessage());
            portInt = 10088;
        }

        socketManager.setAddress(ip, portInt);
    }

    /**
     * Returns true when the stored proxy differs from the one in use. It then forces a reconnect
     * by dropping registration and closing the channel, and callers skip sending on the old
     * connection.
     */
    private boolean tryConnectToProxy() {
        boolean proxyChanged = connectToProxy();
        if (proxyChanged) {
            reconnectRequested.set(true);
            registered = false;
            socketManager.closeChannel();
        }

        return proxyChanged;
    }

    private boolean connectToProxy() {
        // Missing preferences give a null ip and port 0, which are passed to updateProxy
        // unchanged.
        SharedPreferences sharedPreferences = notificationMgr.getContext()
                .getSharedPreferences("PushSDKVersion", Context.MODE_WORLD_READABLE);
        String proxyIp = sharedPreferences.getString("proxy ip", null);
        int proxyPort = sharedPreferences.getInt("proxy port", 0);
        return socketManager.updateProxy(proxyIp, proxyPort);
    }

    /**
     * Creates a thread only when none exists, so a finished thread is kept here and replaced later
     * in start(). Each call builds a new MessageProcessor and SocketManager with the default host
     * and port. processor gets whatever notificationMgr holds at that moment, which is null during
     * construction.
     */
    private void init() {
        if (bumpThread == null) {
            bumpThread = new Thread(this);
        } else {
            log.info("Init() mBumpThread is not null!");
        }

        processor = new MessageProcessor();
        processor.notificationMgr = notificationMgr;

        socketManager = new SocketManager("push.example", 443, this);
    }

    public final boolean isRunning() {
        return bumpThread != null && bumpThread.isAlive();
    }

    /**
     * A thread that has already run throws IllegalThreadStateException. The recovery shuts the old
     * loop down, waits up to 500 ms for it, clears stopped and starts a fresh thread from init();
     * onCheckTimeout reaches this path after its own init() keeps the dead thread.
     */
    public final void start() {
        if (bumpThread != null) {
            try {
                bumpThread.start();
            } catch (IllegalThreadStateException e) {
                log.error("Thread has already started");
                log.error("Thread state is: " + bumpThread.getState());

                shutdown();
                try {
                    bumpThread.join(500);
                } catch (InterruptedException e1) {
                    LogHelper2.logStackTrace(e1);
                }
                bumpThread = null;
                stopped.set(false);

                init();
                bumpThread.start();
            }
        }
    }

    /**
     * Sends a type-8 frame with the synchronous retries while still connected, then stops the loop
     * and closes the selector. The client is told the server is not connected even if the send
     * failed.
     */
    public final void shutdown() {
        sendMessage((short) 8, 0, true, null);
        stopped.set(true);
        reconnectRequested.set(false);
        registered = false;
        socketManager.closeSelector();

        notificationMgr.sendACKMessage2Client(3, "Server Not Connected!", 0);
    }

    public final void setNotificationMgr(NotificationMgr notificationMgr) {
        processor.notificationMgr = notificationMgr;
        this.notificationMgr = notificationMgr;
    }

    /**
     * Status codes sent to the client: 2 for registered, 1 for connected only, 3 for not
     * connected; nothing is sent in KEEP_ALIVE.
     */
    public final void reportConnectionStatus() {
        if (state != EngineState.KEEP_ALIVE) {
            if (registered) {
                notificationMgr.sendACKMessage2Client(2, "Server Connected!", 0);
            } else if (connected) {
                notificationMgr.sendACKMessage2Client(1, "Server Connected!", 0);
            } else {
                notificationMgr.sendACKMessage2Client(3, "Server Not Connected!", 0);
            }
        }
    }

    @Override
    public final void run() {
        if (socketManager == null) {
            return;
        }

        // Each pass of the outer loop rereads the proxy and opens a new connection. It repeats
        // only while reconnectRequested is still true after the inner loop ends.
        do {
            connectToProxy();

            socketManager.connect();

            while (!stopped.get() && !reconnectRequested.get()) {
                // The restart alarm is armed before each poll once registered, and cancelAlarm is
                // called after the poll returns.
                if (registered) {
                    sendHeartbeat();
                }

                socketManager.pollEvents();
                ServiceHelper.cancelAlarm(PushMessages.getContext());
                advanceState();
            }
            socketManager.closeChannel();
        } while (reconnectRequested.get());
    }

    /**
     * On success, a type-1 register frame with appId 0 is written at once. If that write fails,
     * the connection is treated as lost and falls into the reconnect branch below.
     */
    @Override
    public final void onConnectionChanged(boolean success) {
        connected = success;
        if (connected) {
            log.info("Server connected!");
            reconnectRequested.set(false);
            advanceState();

            if (!sendMessageType((short) 1)) {
                connected = false;
            }

            if (connected) {
                notificationMgr.sendACKMessage2Client(1, "Server Connected!", 0);
            }
        }

        // Any failure, including a failed register write, requests a reconnect and drops
        // registration.
        if (!connected) {
            reconnectRequested.set(true);
            registered = false;
            notificationMgr.sendACKMessage2Client(3, "Server Not Connected!", 0);
            log.info("Server disconnected! Need to reconnect!");
        }
    }

    /**
     * One read may hold several frames. processIncoming returns the first frame's length when more
     * bytes follow, 0 when the buffer was exactly one frame, and -1 when the frame is incomplete
     * or invalid, so the loop repeats only on positive values. Example: 30 bytes holding a frame
     * with an 8-byte body give pos 20, and the last 10 bytes are copied into a new array for the
     * next pass.
     */
    @Override
    public final void onDataReceived(byte[] buffer, int size) {
        log.debug("notifyDataCommingFromSocket: size: "+size);

        if (buffer == null || size <= 0 || processor == null) {
            log.error("MessageEngine notifyDataCommingFromSocket 内部逻辑错误！");
            return;
        }

        int pos = 0;
        byte[] remain = buffer;
        byte[] output = remain;
        do {
            try {
                pos = processor.processIncoming(remain, size);
                log.debug(String.format("notifyDataCommingFromSocket pos: %d", pos));
                // A type-2 frame carries the poll interval. Receiving it is what marks the device
                // registered and reports the appId of the matching register request.
                if (processor.consumeIntervalChanged()) {
                    int hbInt = processor.consumeHeartbeatInterval();
                    if (hbInt != heartbeatInterval) {
                        heartbeatInterval = hbInt;
                    }
                    // The interval becomes the select timeout; zero or negative values leave the
                    // previous timeout in place.
                    if (heartbeatInterval > 0) {
                        socketManager.setTimeoutSeconds(heartbeatInterval);
                    }

                    registered = true;
                    sendHeartbeat();

                    int appId = processor.consumePendingAppId();
                    notificationMgr.sendACKMessage2Client(2, "Server Connected and Registered!", appId);
                }

                // The ack for the frame just parsed is written immediately. If that write fails,
                // the rest of this read is dropped.
                byte[] reply = processor.buildAckMessage();
                if (reply != null && !socketManager.writeNow(reply, reply.length)) {
                    return;
                }

                if ( pos > 0 ) {
                    size -= pos;
                    remain = new byte[size];
                    System.arraycopy(output, pos, remain, 0, size);
                    output  = remain;
                }
            } catch (Exception e) {
                LogHelper2.logStackTrace(e);
                // Setting pos to 0 ends the loop, so bytes after a failing frame are not parsed.
                pos = 0;
            }
        } while ( pos >0 );
    }

    /**
     * Outside SERVER_CONNECTED, a timeout sends a type-4 heartbeat and switches to quick select. A
     * forced timeout, a failed heartbeat, or a timeout while connected but not yet registered
     * requests a reconnect.
     */
    @Override
    public final void onSelectTimeout(boolean bForceConnect) {
        if (bForceConnect) {
            reconnectRequested.set(true);
        } else if (state != EngineState.SERVER_CONNECTED && sendMessageType((short) 4)) {
            socketManager.setQuickSelect(true);
        } else {
            reconnectRequested.set(true);
        }
    }

    /**
     * Moves CONNECT_CLOSED to SERVER_CONNECTED, then to DEVICE_REGISTERED once registered is true,
     * then to KEEP_ALIVE, where it stays. A pending reconnect or stop resets the state to
     * CONNECT_CLOSED.
     */
    private void advanceState() {
        if (reconnectRequested.get() || stopped.get()) {
            state = EngineState.CONNECT_CLOSED;
        } else {
            switch (state) {
                case CONNECT_CLOSED:
                    state = EngineState.SERVER_CONNECTED;
                    break;

                case SERVER_CONNECTED:
                    if (registered) {
                        state = EngineState.DEVICE_REGISTERED;
                    }
                    break;

                case DEVICE_REGISTERED:
                    state = EngineState.KEEP_ALIVE;
                    break;

                case KEEP_ALIVE:
                    state = EngineState.KEEP_ALIVE;
                    break;
            }
        }

        log.info("Current state: " + state.toString());
    }

    private boolean sendMessageType(short messageType) {
        return sendMessage(messageType, 0, false, null);
    }

    /**
     * Returns false without writing when not connected. The synchronous form queues the frame,
     * retrying up to 5 times with a 400 ms sleep after each failure, about 2 s at most; the other
     * form writes once through writeNow. A type that buildMessage cannot build reports status 0 to
     * the client.
     */
    private boolean sendMessage(short messageType, int appId, boolean synchronous, String arg) {
        log.info(String.format("prepare to send message, appId: %d, type: %d", appId, messageType));
        boolean success = false;
        if (connected) {
            byte[] requestMsg = processor.buildMessage(messageType, appId, arg);
            if (requestMsg != null) {
                if (synchronous) {
                    int cycle = 5;
                    do {
                        if (socketManager.queueWrite(requestMsg, requestMsg.length)) {
                            success = true;
                            break;
                        } else {
                            try {
                                Thread.sleep(400);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        cycle--;
                    } while (cycle > 0);
                } else {
                    success = socketManager.writeNow(requestMsg, requestMsg.length);
                }

                if (!success) {
                    log.error(String.format("failed to send message on socket, appId: %d, type: %d", appId, messageType));
                } else {
                    log.info(String.format("send message on socket successfully, appId: %d, type: %d, buffer length: %d", appId,
                            messageType, requestMsg.length));
                }
            } else {
                log.error(String.format("prepare send message error, appId: %d, type: %d", appId, messageType));
                notificationMgr.sendACKMessage2Client(0, "prepare send message error!", 0);
            }
        } else {
            log.error(String.format("failed to send message on socket, not connectedappId: %d, type: %d", appId, messageType));
        }

        return success;
    }

    /**
     * A type-3 config request goes out only when the proxy is unchanged and the device is
     * registered; otherwise nothing is sent for this appId.
     */
    @Override
    public final void onSyncConfig(int appId) {
        log.debug("onSyncConfigCommand, CurrentState: " + state);
        boolean prx = tryConnectToProxy();
        if (!prx && (state == EngineState.DEVICE_REGISTERED || state == EngineState.KEEP_ALIVE)) {
            sendMessage((short) 3, appId, true, null);
        }
    }

    /**
     * Same gate as onSyncConfig, sending a type-1 register frame for this appId. Its sn is
     * remembered, so the type-2 reply reports this appId.
     */
    @Override
    public final void onAppStart(int appId) {
        log.debug("onAppStartCommand, CurrentState: " + state);
        boolean prx = tryConnectToProxy();
        if (!prx && (state == EngineState.DEVICE_REGISTERED || state == EngineState.KEEP_ALIVE)) {
            sendMessage((short)1, appId, true, null);
        }
    }

    @Override
    public final void onAppRemoved(int appId) {
        log.debug("onAppRemoved");
        sendMessage((short) 9, appId, true, null);
    }

    /**
     * When the network returns while the state is CONNECT_CLOSED, notifyAll wakes any thread
     * waiting on the socketManager monitor.
     */
    @Override
    public final void onConnectivityChanged(boolean wifiConnected, boolean mobileConnected) {
        log.debug("onConnectivityChange");
        if ((wifiConnected || mobileConnected) && state == EngineState.CONNECT_CLOSED) {
            synchronized (socketManager) {
                socketManager.notifyAll();
                log.info("mSocketManager.notifyAll()");
            }
            if (wifiConnected) {
                log.info("wifi connected");
            }
            if (mobileConnected) {
                log.info("mobile data connected");
            }
        }
    }

    /**
     * A dead engine thread is restarted. A live one that is not yet registered wakes waiters on
     * socketManager, and a registered one asks the socket layer to wake if idle.
     */
    @Override
    public final void onCheckTimeout() {
        log.debug("onCheckTimeout");
        log.debug("Thread state is: " + bumpThread.getState());
        if (!isRunning()) {
            log.debug("MessageEngine is not alive, restart");
            init();
            start();
        } else {
            log.debug("Current ProcessState: " + state.toString());
            if (state != EngineState.DEVICE_REGISTERED && state != EngineState.KEEP_ALIVE) {
                synchronized (socketManager) {
                    socketManager.notifyAll();
                    log.info("mSocketManager.notifyAll()");
                }
                log.debug("MessageEngine do nothing");
            } else {
                log.debug("MessageEngine CheckTimeout");
                socketManager.wakeUpIfIdle();
            }
        }
    }

    @Override
    public final void onCustomCommand(int appId, String message) {
        try {
            sendMessage((short) 17, appId, true, message);
        } catch (Exception e) {
            LogHelper2.logStackTrace(e);
        }
    }

    @Override
    public final void onLiveMessage(int appId, String json, short type, long roomId, long userId) {
        boolean ret = false;
        try {
            log.debug("onLiveMessage message:" + json);
            // These must be stored before sendMessage, because ProtoChatSendMessage reads
            // liveRoomId and liveUserId when a type-771 request is built.
            PushDefaults.liveAppId = appId;
            PushDefaults.liveRoomId = roomId;
            PushDefaults.liveUserId = userId;
            // type goes straight to buildMessage, so among live requests only 769, 771 and 773
            // build a frame.
            ret = sendMessage(type, appId, true, json);
        } catch (Exception e) {
            LogHelper2.logStackTrace(e);
        }

        // report a failed chat request to the client with the matching ack type
        if( !ret && notificationMgr!=null ){
            switch (type) {
                case 769:
                    notificationMgr.sendLiveMessage(770, "{\"ret_code\": -100}", null);
                    break;
                case 771:
                    notificationMgr.sendLiveMessage(772, "{\"ret_code\": -100}", null);
                    break;
                case 773:
                    notificationMgr.sendLiveMessage(774, "{\"ret_code\": -100}", null);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Writes nothing to the socket. It arms the restart alarm at 1.5 times the interval,
     * truncated, so 600 gives 900 and 15 gives 22.
     */
    private void sendHeartbeat() {
        ServiceHelper.setAlarmToRestart((int) (heartbeatInterval * 1.5), 8888, PushMessages.getContext());
    }
}
