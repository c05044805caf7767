/*
 * Uploads one local file as a multipart form part through RxJava, configured by a fluent Builder
 * and started by toSubscribe. startUpload first checks that a callback is set and that the path
 * names an existing file. It then fills defaults for content type, form field name and dialog
 * text, and asks RetrofitUtils for a service of class S with a progress hook attached. The file
 * becomes a MultipartBody.Part that the UploadFileCall sends through that service. The returned
 * Observable is subscribed with the network work on an io thread and results on the Android main
 * thread. Progress goes raw to the optional listener and, in kilobytes, to the optional dialog.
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.functions.Action1;

import rx.Observable;
import rx.Subscription;

public class UploadFile<T, S> {

    private final ProgressListener progressListener;
    private final UploadFileCall<T, S> requestService;
    private final Class<S> clazz;
    private final Action0 before;
    private final Action1<T> filter;
    private final HttpCallback<T> callback;
    /**
     * Starts as the Observable given to Builder.upload, but startUpload overwrites it with the one
     * from requestService, and only that one is subscribed.
     */
    private Observable<T> observable;
    private final FileLoadable loadable;
    private final String filePath;
    private String dialogTitle;
    private String dialogContent;
    /**
     * fileType and fileParams are mutable so startUpload can replace null or empty values with
     * defaults.
     */
    private String fileType;
    private String fileParams;


    /**
     * Returns null, after logging, when callback is null, filePath is empty, the file does not
     * exist, requestService is null or it returns a null Observable; otherwise returns the running
     * upload's Subscription.
     */
    private Subscription startUpload() {
        // Unlike the download path, a callback is mandatory here, which lets the observer below
        // call it without null checks.
        if (callback == null) {
            Log.e("初始化callback错误", "请实现：callback(new HttpCallback())方法");
            return null;
        }
        if (TextUtils.isEmpty(filePath)) {
            Log.e("filePath为空", "filePath为文件详细路径，不能为空！");
            return null;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            Log.e("!file.exists()", "filePath为文件详细路径，末尾包含文件名：" + filePath);
            return null;
        }

        // Only reached for an explicit null or empty type, since the builder starts fileType as
        // image/png.
        if (TextUtils.isEmpty(fileType)) {
            fileType = "multipart/form-data";
        }

        if (TextUtils.isEmpty(fileParams)) {
            fileParams = "file";
        }

        if (TextUtils.isEmpty(dialogTitle)) {
            dialogTitle = "文件上传";
        }

        if (TextUtils.isEmpty(dialogContent)) {
            dialogContent = "文件上传中，请稍候……";
        }
        // Runs on the main thread because of observeOn below; the dialog closes only on completion
        // or error.
        rx.Observer<T> s = new rx.Observer<T>() {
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
            public void onNext(T response) {
                callback.onSuccessful(response);
            }
        };
        S tRequestService = RetrofitUtils.getInstance().createRequestService(clazz, (bytesRead, contentLength, done) -> {
            if (progressListener != null)
                progressListener.onProgress(bytesRead, contentLength, done);

            // No dialog update without a dialog, with an unknown or zero total, or before any
            // bytes are sent.
            if (loadable == null || contentLength <= 0 || bytesRead <= 0)
                return;
            // Whole kilobytes by long division: 3000 sent of 10240 bytes gives progress 2 out of a
            // max of 10.
            int progress = new BigDecimal(bytesRead / 1024).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            loadable.setDialogMaxProgress((int) (contentLength / 1024));
            loadable.setDialogProgress(progress);
        });

        // Example: filePath /sdcard/a.png with builder defaults yields a part under form field
        // "file", filename "a.png", content type image/png.
        RequestBody requestBody = RequestBody.create(MediaType.parse(fileType), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData(fileParams, file.getName(), requestBody);
        if (requestService == null) {
            Log.e("初始化requestService错误", "请实现：requestService(new UploadFileCall())方法");
            return null;
        }
        // The service object and the part go to the caller's UploadFileCall, which builds the
        // request Observable of type T.
        observable = requestService.uploadFile(tRequestService, filePart);
        if (observable == null) {
            Log.e("初始化observable错误", "请检查实现：requestService(new UploadFileCall())方法");
            return null;
        }

        // The first subscribeOn puts the upload on an io thread; the later subscribeOn(mainThread)
        // runs doOnSubscribe's dialog calls on the main thread; observeOn delivers filter and
        // observer calls there too.
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    // Once per subscription, before the request starts: show the dialog, set its
                    // title and message, then run the before hook.
                    if (loadable != null)
                        loadable.showProgressDialog();

                    if (loadable != null)
                        loadable.setFileDialogTitle(dialogTitle);
                    if (loadable != null)
                        loadable.setFileDialogContent(dialogContent);

                    if (before != null)
                        before.call();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(tResponse -> {
                    // Runs before the observer's onNext; an exception here becomes onError for the
                    // callback.
                    if (filter != null)
                        filter.call(tResponse);
                })
                .subscribe(s);
    }


    /**
     * Copies every builder setting once, so later builder changes don't affect this upload.
     */
    private UploadFile(final Builder<T, S> builder) {
        observable = Builder.getObservable(builder);
        clazz = Builder.getClazz(builder);
        progressListener = Builder.getProgressListener(builder);
        before = Builder.getBefore(builder);
        filter = Builder.getFilter(builder);
        loadable = Builder.getLoadable(builder);
        dialogTitle = Builder.getDialogTitle(builder);
        dialogContent = Builder.getDialogContent(builder);
        fileType = Builder.getFileType(builder);
        filePath = Builder.getFilePath(builder);
        fileParams = Builder.getFileParams(builder);
        requestService = Builder.getRequestService(builder);

        callback = Builder.getCallback(builder);
    }

    /**
     * clazz and observable are fixed at creation. startUpload requires callback, requestService
     * and a filePath naming an existing file; all other settings are optional.
     */
    public static final class Builder<T, S> {
        private Action0 before;
        private Action1<T> filter;
        private HttpCallback<T> callback;
        private FileLoadable loadable;
        private ProgressListener progressListener;
        private String dialogTitle;
        private String dialogContent;
        private String fileType = "image/png";
        private String fileParams = "file";
        private String filePath;

        private final Class<S> clazz;
        private final Observable<T> observable;
        private UploadFileCall<T, S> requestService;

        private Builder(Class<S> clazz, Observable<T> observable) {
            this.clazz = clazz;
            this.observable = observable;
        }

        public static <T, S> Builder<T, S> upload(Class<S> clazz, Observable<T> observable) {
            return new Builder<>(clazz, observable);
        }

        public Builder<T, S> requestService(UploadFileCall<T, S> call) {
            this.requestService = call;
            return this;
        }

        public Builder<T, S> before(Action0 before) {
            this.before = before;
            return this;
        }

        public Builder<T, S> filter(Action1<T> filter) {
            this.filter = filter;
            return this;
        }

        public Builder<T, S> callback(HttpCallback<T> callback) {
            this.callback = callback;
            return this;
        }

        public Builder<T, S> progressListener(ProgressListener progressListener) {
            this.progressListener = progressListener;
            return this;
        }

        public Builder<T, S> loadable(FileLoadable loadable) {
            this.loadable = loadable;
            return this;
        }

        public Builder<T, S> dialogTitle(String title) {
            this.dialogTitle = title;
            return this;
        }

        public Builder<T, S> dialogContent(String content) {
            this.dialogContent = content;
            return this;
        }

        /**
         * MIME type parsed with MediaType.parse for the part body.
         */
        public Builder<T, S> fileType(String fileType) {
            this.fileType = fileType;
            return this;
        }

        /**
         * Full path including the file name; if no file exists there, startUpload returns null.
         */
        public Builder<T, S> filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        /**
         * Form field name the file is sent under.
         */
        public Builder<T, S> fileParams(String fileParams) {
            this.fileParams = fileParams;
            return this;
        }

        private static <T, S> Action0 getBefore(Builder<T, S> builder) {
            return builder.before;
        }

        private static <T, S> Action1 getFilter(Builder<T, S> builder) {
            return builder.filter;
        }

        private static <T, S> HttpCallback getCallback(Builder<T, S> builder) {
            return builder.callback;
        }

        private static <T, S> FileLoadable getLoadable(Builder<T, S> builder) {
            return builder.loadable;
        }

        private static <T, S> Class getClazz(Builder<T, S> builder) {
            return builder.clazz;
        }

        private static <T, S> Observable getObservable(Builder<T, S> builder) {
            return builder.observable;
        }

        private static <T, S> ProgressListener getProgressListener(Builder<T, S> builder) {
            return builder.progressListener;
        }

        private static <T, S> String getDialogTitle(Builder<T, S> builder) {
            return builder.dialogTitle;
        }

        private static <T, S> String getDialogContent(Builder<T, S> builder) {
            return builder.dialogContent;
        }

        private static <T, S> String getFileType(Builder<T, S> builder) {
            return builder.fileType;
        }

        private static <T, S> String getFilePath(Builder<T, S> builder) {
            return builder.filePath;
        }

        private static <T, S> String getFileParams(Builder<T, S> builder) {
            return builder.fileParams;
        }

        private static <T, S> UploadFileCall getRequestService(Builder<T, S> builder) {
            return builder.requestService;
        }

        /**
         * Each call builds a new UploadFile and starts a new upload at once; it returns null when
         * a check fails.
         */
        public Subscription toSubscribe() {
            UploadFile<T, S> upload = new UploadFile<>(this);
            return invokeStartUpload(upload);
        }

    }

    private static <T, S> Subscription invokeStartUpload(UploadFile<T, S> upload) {
        return upload.startUpload();
    }

    private static <T, S> HttpCallback getCallback(UploadFile<T, S> upload) {
        return upload.callback;
    }

    private static <T, S> FileLoadable getLoadable(UploadFile<T, S> upload) {
        return upload.loadable;
    }


}
