package com.raltedor.http.stream.upload;

import okhttp3.MultipartBody;

import rx.c_2;

public interface UploadFileCall<T, S> {

    c_2<T> uploadFile(S request, MultipartBody.Part part);

}
