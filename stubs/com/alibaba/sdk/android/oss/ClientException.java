package com.alibaba.sdk.android.oss;

/** Stand-in for the object storage client-side failure (the local upload could not read or write). */
public class ClientException extends Exception {
    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
