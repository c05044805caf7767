/*
 * Base observer for request results: each emitted item goes to the subclass's onSuccessful,
 * completion does nothing, and errors end up in onFailed, which logs a message.
 */
package com.raltedor.http.core;

import android.util.Log;

import com.raltedor.http.exception.ExceptionHandle;

import rx.Observer;

/**
 * 请求结果回调基类
 */
@SuppressWarnings("WeakerAccess")
public abstract class HttpCallback<T> implements Observer<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(T data) {
        onSuccessful(data);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ExceptionHandle.ResponeThrowable) {
            ExceptionHandle.ResponeThrowable responeThrowable = ExceptionHandle.handleException(e);
            onFailed(responeThrowable);
        } else {
            // Any other throwable is wrapped with code 1000 and passed back into onError, where
            // the wrapper now takes the first branch.
            onError(new ExceptionHandle.ResponeThrowable(e, 1000));
        }
    }

    /**
     * 请求成功
     *
     * @param t
     */
    public abstract void onSuccessful(T t);

    /**
     * 请求失败
     *
     * @param responeThrowable 异常
     */
    private void onFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
        Log.e(" onError() >>> ", responeThrowable == null ? "无法连接服务器" : responeThrowable.message);

    }


}
