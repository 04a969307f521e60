package com.baidu.music.push.engine;

/**
 * Connection state of MessageEngine, advanced one step per poll.
 */
enum EngineState {
    CONNECT_CLOSED,
    SERVER_CONNECTED,
    DEVICE_REGISTERED,
    KEEP_ALIVE
}
