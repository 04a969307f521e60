package com.baidu.music.push.engine;

/**
 * What SocketManager reports to its owner (MessageEngine).
 */
interface SocketListener {

    /** The connection to the gateway (or the proxy tunnel) came up or was lost. */
    void onConnectionChanged(boolean connected);

    /** Bytes read from the socket; size is the number of valid bytes in data. */
    void onDataReceived(byte[] data, int size);

    /** A select ran to its timeout; quickSelect tells that it was the short 2-minute one. */
    void onSelectTimeout(boolean quickSelect);
}
