// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), which no registry serves.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The answer to a command such as COMMAND_REGISTER; for a register its first argument is the token. */
public class MiPushCommandMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private String command;
    private long resultCode;
    private List<String> commandArguments;

    MiPushCommandMessage(String command, long resultCode, List<String> commandArguments) {
        this.command = command;
        this.resultCode = resultCode;
        this.commandArguments = new ArrayList<>(commandArguments);
    }

    public String getCommand() {
        return command;
    }

    public long getResultCode() {
        return resultCode;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    @Override
    public String toString() {
        return "MiPushCommandMessage{command=" + command + ", resultCode=" + resultCode + ", arguments=" + commandArguments + "}";
    }
}
