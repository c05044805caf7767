package com.xiaomi.mipush.sdk;

/** Stand-in for a vendor push message: its content. */
public class MiPushMessage {
    private String content;

    public String getContent() {
        return content;
    }
}
