/*
 * Caller-supplied step that turns a Retrofit service and file parts into an upload Observable.
 */
package com.raltedor.http.stream.upload;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public interface UploadFilesCall<T, S> {
    Observable<T> uploadFiles(S body, Map<String, RequestBody> files);

}
