/*
 * Wraps a response payload of any type together with its code, success flag, msg and timestamp,
 * each with a plain getter and setter.
 */
package com.melnovel.common.entity;

/**
 * data is nullable, so check it together with success and code.
 */
public class BaseEntity<T> {
    /**
     * A new instance starts with code 0, success false, data null and empty strings for msg and
     * timestamp, so msg stays non-null until setMsg is given null.
     */
    private int code = 0;
    private boolean success = false;
    private T data = null;
    private String msg = "";
    private String timestamp = "";

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
