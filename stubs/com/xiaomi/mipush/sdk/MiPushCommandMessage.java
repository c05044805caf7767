package com.xiaomi.mipush.sdk;

import java.util.List;

/** Stand-in for a vendor push command result: command, arguments and result code. */
public class MiPushCommandMessage {
    private String command;
    private List<String> commandArguments;
    private long resultCode;

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }
}
