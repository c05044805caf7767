package com.qiyukf.unicorn.api.event.entry;

import java.util.List;

/** Stand-in for a customer service permission request: the scene and the permissions. */
public class RequestPermissionEventEntry {
    private int scenesType;
    private List<String> permissionList;

    public int getScenesType() {
        return scenesType;
    }

    public List<String> getPermissionList() {
        return permissionList;
    }
}
