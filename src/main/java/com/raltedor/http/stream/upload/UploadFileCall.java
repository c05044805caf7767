/*
 * Builds the upload Observable from a service object and one multipart file part.
 */
package com.raltedor.http.stream.upload;

import okhttp3.MultipartBody;

import rx.Observable;

public interface UploadFileCall<T, S> {

    Observable<T> uploadFile(S request, MultipartBody.Part part);

}
