package com.qiyukf.unicorn.api;

/** Stand-in for the customer service user info. */
public class YSFUserInfo {
    public String userId;
    public String data;
}
