package com.baidu.music.push.engine;

/**
 * An outgoing request. MessageProcessor.buildMessage puts the body that build() returns behind a
 * 12-byte frame header; a null body sends no frame.
 */
public abstract class PushMessage {

    public abstract byte[] build();
}
