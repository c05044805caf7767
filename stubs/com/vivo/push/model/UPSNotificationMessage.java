package com.vivo.push.model;

import java.util.Map;

/** Stand-in for a vendor push notification: its content and parameters. */
public class UPSNotificationMessage {
    private String content;
    private Map<String, String> params;

    public String getContent() {
        return content;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
