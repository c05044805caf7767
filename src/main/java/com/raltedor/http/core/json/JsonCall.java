/*
 * Interface turning a JSON request body into an Observable result.
 */
package com.raltedor.http.core.json;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * json格式上传
 */

public interface JsonCall<T> {

    Observable<T> uploadFile(RequestBody jsonString);
}
