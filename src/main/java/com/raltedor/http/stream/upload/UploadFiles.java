/*
 * Builds and starts a multipart file upload with RxJava 1. The Builder gathers files into a map of
 * request bodies, along with optional hooks, a dialog and a callback. Each toSubscribe call makes
 * a new UploadFiles and runs startUpload. startUpload creates a Retrofit service whose client
 * reports upload progress, and asks the caller's UploadFilesCall to turn that service and the map
 * into an Observable. That Observable runs on an io thread and delivers its results to the
 * callback on the Android main thread.
 */
package com.raltedor.http.stream.upload;

import android.text.TextUtils;
import android.util.Log;

import com.raltedor.http.core.HttpCallback;
import com.raltedor.http.dialog.FileLoadable;
import com.raltedor.http.schedulers.AndroidSchedulers;
import com.raltedor.http.stream.listener.ProgressListener;
import com.raltedor.http.utils.RetrofitUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.functions.Action1;

import rx.Subscription;
import rx.Observable;
import rx.Observer;

public class UploadFiles<T, S> {

    private final ProgressListener progressListener;
    /**
     * Not final because startUpload fills in a default title and content when these are empty.
     */
    private String dialogTitle;
    private String dialogContent;
    private final Action0 before;
    private final Action1<T> filter;
    private final FileLoadable loadable;
    private final UploadFilesCall<T, S> requestService;
    private final HttpCallback<T> callback;
    /**
     * Set from the builder, then replaced in startUpload by the Observable that the
     * UploadFilesCall returns.
     */
    private Observable<T> observable;
    private final Class<S> clazz;
    private final Map<String, RequestBody> requestBodyMap;

    /**
     * Returns null and starts nothing in four cases: the callback is missing, no file was added,
     * the UploadFilesCall is missing, or it returns null. Only the empty-map case writes no log
     * line.
     */
    private Subscription startUpload() {
        if (callback == null) {
            Log.e("初始化callback错误", "请实现：callback(new HttpCallback())方法");
            return null;
        }

        if (requestBodyMap == null || requestBodyMap.size() == 0) return null;

        if (TextUtils.isEmpty(dialogTitle))
            dialogTitle = "文件上传";
        if (TextUtils.isEmpty(dialogContent))
            dialogContent = "文件上传中，请稍候……";

        // Both terminal events close the dialog, but only errors reach the callback. Each emitted
        // item goes to onSuccessful after the filter has seen it.
        final Observer<T> subscriber = new Observer<T>() {
            @Override
            public void onCompleted() {
                if (loadable != null)
                    loadable.dismissFileDialog();
            }

            @Override
            public void onError(Throwable e) {
                if (loadable != null)
                    loadable.dismissFileDialog();
                callback.onError(e);
            }

            @Override
            public void onNext(T t) {
                callback.onSuccessful(t);
            }
        };

        // Each upload gets its own service instance whose client reports request-body progress to
        // this lambda. The local name shadows the UploadFilesCall field, which is why
        // this.requestService is used below.
        S requestService = RetrofitUtils.getInstance().createRequestService(clazz, (bytesRead, contentLength, done) -> {
            if (progressListener != null) progressListener.onProgress(bytesRead, contentLength, done);
            // The dialog counts in KiB. For 5000 of 20480 bytes, 5000 / 1024 is 4 by integer
            // division and the max is 20, so it shows 4 of 20. Updates are skipped while either
            // count is zero.
            if (loadable != null && contentLength > 0 && bytesRead > 0) {
                BigDecimal decimal = new BigDecimal(bytesRead / 1024);
                int cur = decimal.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                loadable.setDialogMaxProgress((int) (contentLength / 1024));
                loadable.setDialogProgress(cur);
            }
        });

        if (this.requestService == null) {
            Log.e("初始化requestService错误", "请实现：requestService(new UploadFilesCall())方法");
            return null;
        }

        observable = this.requestService.uploadFiles(requestService, requestBodyMap);

        if (observable == null) {
            Log.e("初始化observable错误", "请检查实现：requestService(new UploadFilesCall())方法");
            return null;
        } else {
            // The first subscribeOn runs the network call on an io thread. The later
            // subscribeOn(mainThread) makes the doOnSubscribe block run on the main thread, so the
            // dialog is shown there. observeOn delivers items and terminal events on the main
            // thread.
            return observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    // 开始上传时显示进度对话框，并执行before
                    .doOnSubscribe(() -> {
                        if (loadable != null) loadable.showProgressDialog();
                        if (loadable != null) loadable.setFileDialogTitle(dialogTitle);
                        if (loadable != null) loadable.setFileDialogContent(dialogContent);
                        if (before != null) before.call();
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    // 每个结果先交给filter处理
                    .doOnNext(t -> {
                        // If filter throws, RxJava routes the exception to onError, so
                        // onSuccessful is not called for that item.
                        if (filter != null) filter.call(t);
                    })
                    .subscribe(subscriber);
        }
    }

    private UploadFiles(Builder<T, S> builder) {
        observable = builder.observable;
        clazz = builder.clazz;
        progressListener = builder.progressListener;
        before = builder.before;
        filter = builder.filter;
        loadable = builder.loadable;
        dialogTitle = builder.dialogTitle;
        dialogContent = builder.dialogContent;
        requestService = builder.requestService;
        callback = builder.callback;
        requestBodyMap = builder.requestBodyMap;
    }

    public static final class Builder<T, S> {
        private final Observable<T> observable;
        private final Class<S> clazz;
        private Action0 before;
        private Action1<T> filter;
        private FileLoadable loadable;
        private ProgressListener progressListener;
        private HttpCallback<T> callback;
        private UploadFilesCall<T, S> requestService;
        private String dialogTitle;
        private String dialogContent;
        private String fileParams;
        private final Map<String, RequestBody> requestBodyMap;

        /**
         * clazz is the Retrofit service interface handed to createRequestService. The map starts
         * empty and only files() fills it.
         */
        private Builder(Class<S> clazz, Observable<T> observable) {
            this.clazz = clazz;
            this.observable = observable;
            requestBodyMap = new HashMap<>();
        }

        public static <T, S> Builder<T, S> uploadFiles(Class<S> clazz, Observable<T> observable) {
            return new Builder<>(clazz, observable);
        }

        public Builder<T, S> before(Action0 before) {
            this.before = before;
            return this;
        }

        public Builder<T, S> callback(HttpCallback<T> callback) {
            this.callback = callback;
            return this;
        }

        public Builder<T, S> dialogContent(String dialogContent) {
            this.dialogContent = dialogContent;
            return this;
        }

        public Builder<T, S> dialogTitle(String dialogTitle) {
            this.dialogTitle = dialogTitle;
            return this;
        }

        /**
         * Only affects files added after this call, because files() reads the value when it builds
         * each key.
         */
        public Builder<T, S> fileParams(String fileParams) {
            this.fileParams = fileParams;
            return this;
        }

        /**
         * Null or nonexistent files are skipped without a log line. The key is shaped to close a
         * quoted part name and append a filename: part name files and a.jpg give files";
         * filename="a.jpg. Two files with the same part name and file name share a key, so the
         * later one replaces the earlier in the HashMap.
         */
        public Builder<T, S> files(File file) {
            if (file != null && file.exists()) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                if (TextUtils.isEmpty(fileParams))
                    fileParams = "files";
                requestBodyMap.put(fileParams + "\"; filename=\"" + file.getName(), requestBody);
            }
            return this;
        }

        public Builder<T, S> filter(Action1<T> filter) {
            this.filter = filter;
            return this;
        }

        public Builder<T, S> loadable(FileLoadable loadable) {
            this.loadable = loadable;
            return this;
        }

        public Builder<T, S> progressListener(ProgressListener progressListener) {
            this.progressListener = progressListener;
            return this;
        }

        public Builder<T, S> requestService(UploadFilesCall<T, S> requestService) {
            this.requestService = requestService;
            return this;
        }

        /**
         * Builds a new UploadFiles from the current builder state and starts it at once. The
         * returned Subscription can cancel the upload, and it is null when the upload never
         * started.
         */
        public Subscription toSubscribe() {
            return new UploadFiles<>(this).startUpload();
        }

    }

}
