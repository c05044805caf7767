/*
 * Produces the download Observable from the service object created for type T.
 */
package com.raltedor.http.stream.download;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

public interface DownLoadCall<T> {

    Observable<Response<ResponseBody>> downloadFile(T request);

}
