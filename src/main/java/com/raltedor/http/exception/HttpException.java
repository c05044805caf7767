package com.raltedor.http.exception;

import retrofit2.Response;

/**
 * 服务器以非 2xx 状态应答时由 RxJavaCallAdapterFactory 发出的异常
 */
public class HttpException extends retrofit2.HttpException {

    public HttpException(Response<?> response) {
        super(response);
    }
}
