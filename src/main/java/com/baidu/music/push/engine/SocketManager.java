/*
 * Runs one non-blocking NIO socket to a push server on port 443, either directly or through an
 * HTTP CONNECT proxy, and reports to a SocketListener. connect() opens the channel and reuses or
 * creates the selector, waits between attempts, connects through connectTo(), and for a proxy runs
 * the CONNECT handshake through sendProxyRequest(). A caller then runs pollEvents() in a loop:
 * each call selects, passes received bytes to onDataReceived, flushes a write staged by
 * queueWrite(), and reports select timeouts. The channel's interest set switches between OP_READ
 * and OP_WRITE, and writePending allows one staged write at a time. closeChannel() drops both
 * channel and selector, so connect() must run again before pollEvents() does anything.
 */
package com.baidu.music.push.engine;

import com.baidu.music.push.util.LogHelper2;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.nio.channels.UnresolvedAddressException;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

final class SocketManager {
    private static LogHelper2 logger = new LogHelper2("Push Service SocketManager");
    /**
     * Replaced by every connect() and set to null by closeChannel(); its monitor serialises write
     * registration in queueWrite() against closing.
     */
    private SocketChannel channel;
    /**
     * connect(), pollEvents() and flushWriteBuffer() call this without a null check, so it must be
     * non-null on those paths; only readSocket() tolerates null.
     */
    private SocketListener callback = null;
    private String host = null;
    private int port = 0;
    private String proxyHost = null;
    private int proxyPort = 0;
    /**
     * When true, the next pollEvents() selects for 120000 ms instead of timeoutInterval;
     * pollEvents() resets it after each select, including a failed one.
     */
    private boolean quickSelect = false;
    /**
     * Set when the last connect() did not connect; the next connect() then waits before trying,
     * and connectTo() makes only one attempt instead of two.
     */
    private boolean connectFailed = false;
    /**
     * Milliseconds of the last successful connect; while it is 0, the elapsed time is huge, so the
     * first connect() does not wait unless connectFailed is set.
     */
    private long lastConnectTime = 0;
    /**
     * Milliseconds, default 600000; used both as the normal select timeout and as the wait before
     * a reconnect.
     */
    private int timeoutInterval = 10 * 60 * 1000;
    private int currentSelectTimeout = 10 * 60 * 1000;
    /**
     * Recorded by pollEvents() before selecting and read by wakeUpIfIdle(), together with
     * currentSelectTimeout, to decide whether the select is overdue.
     */
    private long selectStartTime = 0;
    private Selector selector = null;
    /**
     * One readAvailable() call can return at most 2048 bytes; anything beyond stays in the socket
     * for the next read.
     */
    private final ByteBuffer readBuffer;
    private final ByteBuffer writeBuffer;
    /**
     * True from queueWrite() until flushWriteBuffer() runs; while true, further queueWrite() calls
     * are refused.
     */
    private final AtomicBoolean writePending = new AtomicBoolean(false);

    // 端口参数不使用，固定连接443端口
    public SocketManager(String host1, int port1, SocketListener callback) {
        setAddress(host1, 443);
        this.callback = callback;
        readBuffer = ByteBuffer.allocate(2048);
        writeBuffer = ByteBuffer.allocate(8192);
    }

    public final void setQuickSelect(boolean on) {
        quickSelect = on;
    }

    public final void setAddress(String host1, int aport) {
        host = host1;
        port = aport;
    }

    /**
     * Returns true when host or port differs from the stored proxy, comparing in both directions
     * so a change to or from null counts. Example: stored "a":8080, new null:8080 gives true. A
     * null host or port 0 makes connect() go direct; the change only applies on the next
     * connect().
     */
    public final boolean updateProxy(String host, int port) {
        boolean jdgeHostChanged = false;

        if (host != null && !host.equals(proxyHost)) {
            jdgeHostChanged = true;
        } else if (proxyHost != null && !proxyHost.equals(host)) {
            jdgeHostChanged = true;
        } else if (proxyPort != port) {
            jdgeHostChanged = true;
        }

        proxyHost = host;
        proxyPort = port;

        return jdgeHostChanged;
    }

    // 设置超时间隔，单位为秒
    public final void setTimeoutSeconds(int timeoutSeconds) {
        // Example: 300 gives 300000 ms. Values above 2147483 seconds overflow the int.
        timeoutInterval = timeoutSeconds * 1000;
        logger.info("Set timeout interval: " + timeoutInterval);
    }

    /**
     * Expects a non-null selector and leaves the field set, so a later pollEvents() selects on a
     * closed selector, takes its exception path and returns false.
     */
    public final void closeSelector() {
        try {
            selector.close();
        }
        catch (IOException e) {
            LogHelper2.logStackTrace(e);
        }
    }

    /**
     * Stages the data and switches the channel's interest to OP_WRITE. That replaces OP_READ
     * until flushWriteBuffer() restores it. The call is rejected while an earlier write is still
     * pending. length is only checked to be positive and the whole array is copied; more than 8192
     * bytes makes put() throw BufferOverflowException to the caller.
     */
    public final boolean queueWrite(byte[] data, int length) {
        logger.info("writeDataAndWakeUpSelector");
        boolean success = false;
        if ((data != null) && (data.length > 0) && (length > 0)
                && (isSocketConnected()) && (!this.writePending.get())) {
            synchronized (writeBuffer) {
                writeBuffer.clear();
                writeBuffer.put(data);
                writeBuffer.flip();
            }
            try {
                // Set before registering so that when the selector reports the key writable,
                // pollEvents() sees a pending write and flushes it.
                writePending.set(true);
                synchronized (channel) {
                    // Checked again under the channel lock because closeChannel() may have closed
                    // the channel after the first check.
                    if (!isSocketConnected()) {
                        return success;
                    }
                    channel.register(selector, SelectionKey.OP_WRITE);
                    // Wakes a select() blocked in pollEvents() so it picks up the new OP_WRITE
                    // interest instead of waiting out its timeout.
                    selector.wakeup();
                }
            } catch (Exception e) {
                LogHelper2.logStackTrace(e);
            }
            success = true;
        }
        return success;
    }

    /**
     * Sends on the calling thread without the selector or the writePending gate. It reuses
     * writeBuffer, so a write staged by queueWrite() but not yet flushed is overwritten.
     */
    public final boolean writeNow(byte[] data, int length) {
        logger.info("writeDataToSocket");
        boolean success = false;
        if ((data != null) && (data.length > 0) && (length > 0)
                && (isSocketConnected())) {
            synchronized (writeBuffer) {
                writeBuffer.clear();
                writeBuffer.put(data);
                writeBuffer.flip();
            }
            try {
                success = flushWriteBuffer();
            } catch (Exception e) {
                LogHelper2.logStackTrace(e);
            }
        }
        return success;
    }

    public final void connect() {
        // 上次连接失败或距上次成功连接时间过短时，先等待再重连
        if (connectFailed
                || (System.currentTimeMillis() - lastConnectTime < timeoutInterval)) {
            try {
                synchronized (this) {
                    logger.debug("连接失败，等待再尝试时间：" + timeoutInterval);
                    if (!connectFailed) {
                        logger.debug("上次成功连接时间："
                                + lastConnectTime / 1000);
                        logger.debug("现在时间："
                                + System.currentTimeMillis() / 1000);
                    }
                    // Waits on this object's monitor, ended early only by notify or interrupt. It
                    // then tops up to 120 s since the last success. Example: last success 30 s
                    // ago, interval 10 s: after 10 s the elapsed time is 40 s, so it waits 80 s
                    // more.
                    wait(timeoutInterval);
                    long elapsed = System.currentTimeMillis() - lastConnectTime;
                    if (elapsed < 120000) {
                        wait(120000 - elapsed);
                    }
                }
            } catch (InterruptedException e) {
                logger.debug("中断等待，准备再尝试连接");
            }
        }
        try {
            // A fresh channel each call; an existing selector is kept and the new channel is
            // registered with it.
            channel = SocketChannel.open();
            if (selector == null) {
                selector = Selector.open();
            }
            channel.configureBlocking(false);
            // Registers OP_READ. connectTo() replaces this with OP_CONNECT and restores
            // OP_READ only once connected.
            channel.register(selector, SelectionKey.OP_READ);

            // Direct path: the listener is told the outcome whether or not the connect succeeded.
            if (proxyHost == null || proxyPort == 0) {
                connectTo(host, port);
                if (!isSocketConnected()) {
                    connectFailed = true;
                } else {
                    connectFailed = false;
                    lastConnectTime = System.currentTimeMillis();
                }
                callback.onConnectionChanged(isSocketConnected());
            } else {
                logger.debug("Using Proxy: " + proxyHost);
                connectTo(proxyHost, proxyPort);
                if (!isSocketConnected()) {
                    connectFailed = true;
                    callback.onConnectionChanged(false);
                } else {
                    connectFailed = false;
                    lastConnectTime = System.currentTimeMillis();
                    // The Proxy-Authorization value is the Base64 form of a fixed credential
                    // string built into the code.
                    String encodeId = null;
                    try {
                        encodeId = com.baidu.music.push.util.Base64Util.encode(
                                "PROXY_USER:PROXY_PASSWORD".getBytes(), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        LogHelper2.logStackTrace(e);
                    }

                    String request = "CONNECT " + host + ":" + port + " HTTP/1.1\r\n"
                            + "Host: " + host + ":" + port + "\r\n"
                            + "Proxy-Connection: Keep-Alive\r\n"
                            + "Content-Length: 0\r\n"
                            + "Proxy-Authorization: Basic ";
                    request += encodeId;
                    // Ends the header block so the proxy treats the CONNECT request as complete.
                    request += "\r\n\r\n\r\n";
                    String result = sendProxyRequest(request);
                    // The status code is the one parsed by sendProxyRequest(). A 407 (proxy
                    // authentication required) gets one retry with the authorization header sent
                    // twice; any other code, or null, is reported as disconnected.
                    if ("200".equals(result)) {
                        callback.onConnectionChanged(true);
                    } else if ("407".equals(result)) {
                        request = "CONNECT " + host + ":" + port + " HTTP/1.1\r\n"
                                + "Host: " + host + ":" + port + "\r\n"
                                + "Proxy-Connection: Keep-Alive\r\n"
                                + "Content-Length: 0\r\n"
                                + "Proxy-Authorization: Basic ";
                        request += encodeId;
                        request += "\r\nProxy-Authorization: Basic ";
                        request += encodeId;
                        request += "\r\n";
                        request += "\r\n";
                        result = sendProxyRequest(request);
                        if ("200".equals(result)) {
                            callback.onConnectionChanged(true);
                        } else {
                            callback.onConnectionChanged(false);
                        }
                    } else {
                        callback.onConnectionChanged(false);
                    }
                }
            }
        } catch (IOException e) {
            connectFailed = true;
            callback.onConnectionChanged(false);
            LogHelper2.logStackTrace(e);
        }

    }

    /**
     * Sends the request with a single write, waits once on the selector, then reads. The status is
     * the token after "HTTP/1.1": for "HTTP/1.1 200 Connection established" the split gives
     * values[1] = "200". Returns null if no such line arrives or reading fails.
     */
    private String sendProxyRequest(String request) {
        String httpResult = null;
        synchronized (writeBuffer) {
            writeBuffer.clear();
            writeBuffer.put(request.getBytes());
            writeBuffer.flip();
        }
        try {
            channel.write(writeBuffer);

            this.waitForSelect();

            byte[] result = readAvailable();
            while (null != result) {
                String content = new String(result);
                logger.debug("receive server result:" + content);

                int i = content.indexOf("HTTP/1.1");
                if (i != -1) {
                    content = content.substring(i);
                    String[] values = content.split(" ");
                    httpResult = values[1];

                    break;
                }
                result = readAvailable();
            }
            // 读完剩余数据
            while (result != null) {
                result = readAvailable();
                if (result != null) {
                    new String(result);
                }
            }
        } catch (IOException e) {
            LogHelper2.logStackTrace(e);
        }
        return httpResult;
    }

    /**
     * Blocks up to 120000 ms only to let a connect finish or a reply arrive. The selected keys are
     * discarded without being handled, so pollEvents() does not later act on them.
     */
    private void waitForSelect() {
        int selectTimeout = 2 * 60000;
        int currentSelected = 0;
        try {
            currentSelected = selector.select(selectTimeout);
        } catch (IOException e) {
            LogHelper2.logStackTrace(e);
        }
        if (currentSelected > 0) {
            Iterator<SelectionKey> iterator = selector.selectedKeys().iterator();
            while (iterator.hasNext()) {
                iterator.next();
                iterator.remove();
            }
        }
    }

    /**
     * Registers OP_CONNECT, then tries connect() up to twice, 20 s apart, and only once when the
     * previous connect() failed. A non-blocking connect usually returns false with the connection
     * pending, which also ends the loop.
     */
    private void connectTo(String host2, int port2) {
        int attemptsLeft = 2;
        try {
            channel.register(selector, SelectionKey.OP_CONNECT);
            do {
                try {
                    logger.debug("connect to " + host2);
                    boolean cc = channel.connect(new InetSocketAddress(host2, port2));
                    if (cc) {
                        logger.debug(host2 + " is connected");
                    }
                    break;
                } catch (IOException e) {
                    LogHelper2.logStackTrace(e);
                } catch (UnresolvedAddressException e) {
                    logger.debug("有可能是网络切换导致的Exception");
                    LogHelper2.logStackTrace(e);
                }
                attemptsLeft--;
                // 为了避免网络切换的过长等待，20秒后重连
                if (attemptsLeft > 0 && !connectFailed) {
                    synchronized (this) {
                        logger.debug("为避免网络切换的过长等待, 20000毫秒后重连");
                        wait(20 * 1000);
                    }
                }
            } while (attemptsLeft > 0 && !connectFailed);

            // finishConnect() completes a pending connection. If it is still not done, one
            // selector wait follows, then a final finishConnect(), which throws if the connection
            // was refused; that is caught below.
            if (!isSocketConnected() && (channel != null)
                    && channel.isConnectionPending()) {
                channel.finishConnect();
                if (!channel.isConnected()) {
                    logger.debug("waiting connect signal");
                    waitForSelect();
                    logger.debug("connect signaled");
                }
                channel.finishConnect();
            }
        } catch (Exception e) {
            LogHelper2.logStackTrace(e);
        } finally {
            // Runs on every outcome, so a connected channel always goes back to OP_READ interest,
            // replacing OP_CONNECT.
            try {
                if (isSocketConnected()) {
                    channel.register(selector, SelectionKey.OP_READ);
                }
            } catch (ClosedChannelException e) {
                LogHelper2.logStackTrace(e);
            }
        }
    }

    /**
     * A null from readAvailable() covers end of stream, a read error before any byte, and no bytes
     * available; all three are reported as a lost connection.
     */
    private void readSocket() throws IOException {
        logger.debug("try to read socket channel");
        if (callback != null) {
            byte[] result = readAvailable();
            if (result != null) {
                callback.onDataReceived(result, result.length);
            } else {
                callback.onConnectionChanged(false);
            }
        }
    }

    /**
     * Reads until read() returns 0 (nothing more, or the buffer is full at 2048 bytes) or -1, then
     * copies the accumulated bytes out. An exception keeps the bytes read so far. After -1, null
     * is returned even if bytes were read earlier in the same call.
     */
    private byte[] readAvailable() throws IOException {
        int len = 0;
        int length = 0;
        byte[] data = null;
        if (isSocketConnected()) {
            synchronized (readBuffer) {
                readBuffer.clear();
                try {
                    while (true) {
                        len = channel.read(readBuffer);
                        if (len <= 0 || -1 == len) {
                            break;
                        }
                        // 只累加读成功的字节,有出错的时候这里没加上
                        length += len;
                    }
                } catch (IOException e) {
                    logger.debug("read socket channel exception!");
                    LogHelper2.logStackTrace(e);
                } finally {
                    readBuffer.flip();
                }
                if (-1 == len) {
                    logger.debug("read len -1");
                } else {
                    if (length > 0) {
                        logger.debug("read bytes number: " + length);
                        data = new byte[length];
                        readBuffer.get(data);
                    } else {
                        logger.debug("read bytes not bigger than 0");
                    }
                }
            }
        }
        return data;
    }

    private boolean isSocketConnected() {
        boolean isConnected = false;
        if ((channel != null) && (channel.isConnected())) {
            isConnected = true;
        }
        logger.debug("Sockect is connected: " + isConnected);
        return isConnected;
    }

    /**
     * Returns false only when there is no selector or select() throws; otherwise it returns true.
     * A timeout is judged by wall-clock time, not by the select result. Example: quickSelect on
     * and interval 600000 means a 120000 ms select; if it returns after 120000 ms with no keys on
     * a connected idle socket, onSelectTimeout(true) is called.
     */
    public final boolean pollEvents() {
        boolean timedOut = false;
        int updated = 0;
        boolean result = false;
        if (selector == null) {
            result = false;
        } else {
            this.selectStartTime = System.currentTimeMillis();
            this.currentSelectTimeout = this.quickSelect ? 120000: this.timeoutInterval;
            try {
                logger.debug("Need to wait time out: " + currentSelectTimeout);
                updated = selector.select(currentSelectTimeout);
            } catch (Exception e) {
                quickSelect = false;
                LogHelper2.logStackTrace(e);
                logger.debug("socket select exception");
                return result;
            }
            logger.debug("socket select returned, time out value:"
                    + currentSelectTimeout);
            long timeNow = System.currentTimeMillis();
            // 如果selector超时
            if (timeNow - selectStartTime >= this.currentSelectTimeout) {
                logger.debug("socket select time out: " + currentSelectTimeout);
                timedOut = true;
            }
            if (updated > 0) {
                for (final Iterator<SelectionKey> it = selector.selectedKeys().iterator(); it.hasNext();) {
                    final SelectionKey key = it.next();
                    it.remove();

                    // A readable key is read before a writable one; any exception cancels the key
                    // and reports disconnection.
                    if (key.isValid()) {
                        try {
                            if (key.isReadable()) {
                                this.readSocket();
                            }
                            if (key.isWritable() && writePending.get()) {
                                this.flushWriteBuffer();
                            }
                        } catch (final Exception e) {
                            LogHelper2.logStackTrace(e);
                            key.cancel();
                            callback.onConnectionChanged(false);
                        }
                    }
                }
            } else if (selector.isOpen()) {
                if (!isSocketConnected()) {
                    callback.onConnectionChanged(false);
                } else if (writePending.get()) {
                    flushWriteBuffer();
                } else {
                    if (timedOut) {
                        callback.onSelectTimeout(quickSelect);
                    } else {
                        try {
                            readSocket();
                        } catch (final IOException e) {
                            LogHelper2.logStackTrace(e);
                        }
                    }
                }
            }

            // Reset only after the timeout callback has received the current value.
            quickSelect = false;
            result = true;
        }
        return result;
    }

    /**
     * Makes at most two write() calls. Bytes still left after the second are not sent, and true is
     * returned anyway. Re-registering OP_READ ends the OP_WRITE interest set by queueWrite().
     */
    private boolean flushWriteBuffer() {
        boolean sendFinished = true;
        logger.debug("try to write data to socket channel");
        try {
            channel.write(writeBuffer);
            if (writeBuffer.hasRemaining()) {
                channel.write(writeBuffer);
            }
            logger.debug("try to write data to socket channel send message on socket successfully");
            channel.register(selector, SelectionKey.OP_READ);
        } catch (Exception e) {
            LogHelper2.logStackTrace(e);
            callback.onConnectionChanged(false);
            return false;
        } finally {
            // Cleared on failure too, so a failed write never blocks later queueWrite() calls.
            writePending.set(false);
        }
        return sendFinished;
    }

    public final boolean closeChannel() {
        boolean result = true;
        // Locks the channel when there is one, matching the lock in queueWrite(), so registration
        // and closing do not interleave.
        final Object lock = channel != null ? channel : this;
        synchronized (lock) {
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e) {
                    LogHelper2.logStackTrace(e);
                } finally {
                    // Nulled in finally so a failed close still drops the reference; connect()
                    // then opens a new channel and selector.
                    channel = null;
                }
            }
            if (selector != null) {
                try {
                    selector.close();
                } catch (IOException e) {
                    LogHelper2.logStackTrace(e);
                } finally {
                    selector = null;
                }
            }
        }
        // Always true: close errors are only logged.
        return result;
    }

    /**
     * Wakes the selector only when the running select has passed its timeout by the recorded start
     * time. Example: started at T with 600000, called at T+600500, it wakes; pollEvents() then
     * sees zero keys and past time and reports onSelectTimeout.
     */
    public final void wakeUpIfIdle() {
        logger.debug("socket select timeBeforeSelect: " + this.selectStartTime);
        long currentTime = System.currentTimeMillis();
        logger.debug("socket select current time: " + currentTime);
        boolean timedOut = currentTime - this.selectStartTime >= this.currentSelectTimeout;
        if (timedOut) {
            logger.debug("time out to wake up");
            if (selector != null) {
                logger.debug("mSelector != null");
                selector.wakeup();
            }
        } else {
            logger.debug("No need to wake up");
        }
    }

    static {
        // Process-wide settings made when the class loads, before any channel exists, so host
        // names resolve to IPv4 addresses first.
        System.setProperty("java.net.preferIPv4Stack", "true");
        System.setProperty("java.net.preferIPv6Addresses", "false");
    }
}
