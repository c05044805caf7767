package com.raltedor.http.stream.download;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.c_2;

public interface DownLoadCall<T> {

    c_2<Response<ResponseBody>> downloadFile(T request);

}
