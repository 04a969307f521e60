/*
 * Abstract base for a push packet: each subclass decodes incoming bytes, processes them and builds
 * reply bytes. The base holds the sn and type values, a protobuf message slot and a ResultCode
 * status for subclasses to fill in.
 */
package com.baidu.music.push.engine;

import com.chat.proto.ResultCode;
import com.google.protobuf.GeneratedMessageLite;

/**
 * sn and type are fixed at construction. status stays ERROR until setStatus() is called.
 */
public abstract class PushPacket {
    private int sn = 0;

    public final int getSn() {
        return this.sn;
    }

    private int type = 0;

    public final int getType() {
        return this.type;
    }

    protected GeneratedMessageLite message = null;
    protected ResultCode status = ResultCode.ERROR;

    protected PushPacket(int sn, int type) {
        this.sn = sn;
        this.type = type;
    }

    public final void setStatus(ResultCode status) {
        this.status = status;
    }

    /**
     * Returns an int result whose meaning is left to each subclass; the base never reads it.
     */
    public abstract int decode(byte[] data);

    public abstract byte[] buildReply();

    public abstract int process();
}
