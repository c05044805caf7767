/*
 * Turns any request failure into a ResponeThrowable that carries a numeric code and a Chinese
 * message for the user. handleException first unwraps a ResponeThrowable that has a cause. It then
 * tests that cause against the known failure types in order, and the first match picks the code.
 */
package com.raltedor.http.exception;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * 把请求异常归类为错误码与提示文字
 */
public final class ExceptionHandle {

    /** 未知错误，HttpCallback 以此码包装其他异常 */
    private static final int UNKNOWN = 1000;
    private static final int PARSE_ERROR = 1001;
    private static final int NETWORK_ERROR = 1002;
    private static final int TIMEOUT_ERROR = 1003;

    private ExceptionHandle() {
    }

    /**
     * 取出被包装的原始异常并归类：非 2xx 应答取其状态码，解析失败、连不上、超时各有其码
     */
    public static ResponeThrowable handleException(Throwable e) {
        // Because of this unwrapping, a ResponeThrowable that wraps a SocketTimeoutException is
        // classified as a timeout (1003) instead of falling into the unknown branch.
        Throwable cause = e instanceof ResponeThrowable && e.getCause() != null ? e.getCause() : e;
        ResponeThrowable ex;
        // This also matches the HttpException subclass that RxJavaCallAdapterFactory emits. The
        // HTTP status becomes the code as it is, so a 404 gives code 404.
        if (cause instanceof retrofit2.HttpException) {
            int status = ((retrofit2.HttpException) cause).code();
            ex = new ResponeThrowable(cause, status);
            ex.message = "网络错误(" + status + ")";
        } else if (cause instanceof JsonParseException) {
            ex = new ResponeThrowable(cause, PARSE_ERROR);
            ex.message = "数据解析错误";
        } else if (cause instanceof SocketTimeoutException) {
            ex = new ResponeThrowable(cause, TIMEOUT_ERROR);
            ex.message = "连接超时";
        } else if (cause instanceof ConnectException || cause instanceof UnknownHostException) {
            ex = new ResponeThrowable(cause, NETWORK_ERROR);
            ex.message = "无法连接服务器";
        } else if (cause instanceof IOException) {
            ex = new ResponeThrowable(cause, NETWORK_ERROR);
            ex.message = "网络异常";
        } else {
            // A ResponeThrowable keeps its own code here, and any other throwable gets 1000.
            ex = new ResponeThrowable(cause, e instanceof ResponeThrowable ? ((ResponeThrowable) e).code : UNKNOWN);
            ex.message = cause.getMessage() == null ? "未知错误" : cause.getMessage();
        }
        return ex;
    }

    /**
     * 带错误码与提示文字的请求异常
     */
    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }
}
