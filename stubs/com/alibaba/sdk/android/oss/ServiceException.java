package com.alibaba.sdk.android.oss;

/** Stand-in for the object storage server-side failure; the local upload has no server, so it is never raised. */
public class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }
}
