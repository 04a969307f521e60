package com.baidu.music.push.engine;

import com.chat.proto.ResultCode;
import com.google.protobuf.GeneratedMessageLite;

/**
 * cmd and subCmd are fixed at construction. status stays ERROR until setStatus() is called.
 */
public abstract class PushPacket {
    private int cmd = 0;

    public final int getCmd() {
        return this.cmd;
    }

    private int subCmd = 0;

    public final int getSubCmd() {
        return this.subCmd;
    }

    protected GeneratedMessageLite message = null;
    protected ResultCode status = ResultCode.ERROR;

    protected PushPacket(int cmd, int subCmd) {
        this.cmd = cmd;
        this.subCmd = subCmd;
    }

    public final void setStatus(ResultCode status) {
        this.status = status;
    }

    public abstract int decode(byte[] data);

    public abstract byte[] toByteArray2();

    public abstract int getSize();
}
