/*
 * Runs a one-shot file download through RxJava, configured by a fluent Builder and started by
 * toSubscribe. startDownload asks RetrofitUtils for a service of the given class with a progress
 * hook attached. It hands that service to the DownLoadCall to get the response Observable, then
 * subscribes with the network work on an io thread and results on the Android main thread.
 * Progress goes raw to the optional ProgressListener and, in kilobytes, to the optional
 * FileLoadable dialog. The dialog is shown on subscribe and dismissed on completion or error. Each
 * response passes the optional filter before reaching the optional HttpCallback.
 */
package com.raltedor.http.stream.download;

import android.text.TextUtils;
import android.util.Log;

import com.raltedor.http.core.HttpCallback;
import com.raltedor.http.dialog.FileLoadable;
import com.raltedor.http.schedulers.AndroidSchedulers;
import com.raltedor.http.stream.listener.ProgressListener;
import com.raltedor.http.utils.RetrofitUtils;

import java.math.BigDecimal;

import okhttp3.ResponseBody;

import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.functions.Action1;

import retrofit2.Response;

import rx.Observable;
import rx.Subscription;

public class DownloadFile<T> {

    private final ProgressListener progressListener;
    private final DownLoadCall<T> responseService;
    private final Class<T> clazz;
    private final Action0 before;
    private final Action1<Response<ResponseBody>> filter;
    private final HttpCallback<Response<ResponseBody>> callback;
    private final FileLoadable loadable;
    /**
     * Title and message are not final so startDownload can replace a null or empty value with a
     * built-in default.
     */
    private String dialogTitle;
    private String dialogContent;


    /**
     * Returns the live Subscription, or null after logging when the DownLoadCall is missing or
     * yields a null Observable, so callers of toSubscribe must handle null.
     */
    private Subscription startDownload() {
        if (TextUtils.isEmpty(dialogTitle)) {
            dialogTitle = "文件下载";
        }

        if (TextUtils.isEmpty(dialogContent)) {
            dialogContent = "文件下载中，请稍候……";
        }

        // Runs on the main thread because of observeOn below; the dialog closes only on completion
        // or error, not after each response.
        rx.Observer<Response<ResponseBody>> s = new rx.Observer<Response<ResponseBody>>() {
            @Override
            public void onCompleted() {
                if (loadable != null)
                    loadable.dismissFileDialog();
            }

            @Override
            public void onError(Throwable e) {
                if (loadable != null)
                    loadable.dismissFileDialog();
                // The callback is optional here, so with none set an error only closes the dialog.
                if (callback != null)
                    callback.onError(e);
            }

            @Override
            public void onNext(Response<ResponseBody> response) {
                if (callback != null)
                    callback.onSuccessful(response);
            }
        };

        // The lambda is the progress hook given to the service factory; done is forwarded to the
        // listener but not used for the dialog.
        T tRequestService = RetrofitUtils.getInstance().createResponseService(clazz, (bytesRead, contentLength, done) -> {
            if (progressListener != null)
                progressListener.onProgress(bytesRead, contentLength, done);

            // Skips dialog updates when there is no dialog, when the total length is unknown
            // (negative) or zero, or before any bytes are read.
            if (loadable == null || contentLength <= 0 || bytesRead <= 0)
                return;
            // Both values are whole kilobytes; bytesRead / 1024 is long division and truncates
            // first, so 5000 read of 20480 gives progress 4 with max 20.
            int progress = new BigDecimal(bytesRead / 1024).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            loadable.setDialogMaxProgress((int) (contentLength / 1024));
            loadable.setDialogProgress(progress);
        });

        if (responseService == null) {
            Log.e("初始化responseService错误", "请实现：requestService(new DownLoadCall())方法");
            return null;
        }
        Observable<Response<ResponseBody>> observable = responseService.downloadFile(tRequestService);
        if (observable == null) {
            Log.e("初始化observable错误", "请检查实现：responseService(new DownLoadCall())方法");
            return null;
        }

        // The first subscribeOn puts the source on an io thread; the later subscribeOn(mainThread)
        // runs the subscribe step, and so the doOnSubscribe dialog calls, on the main thread;
        // observeOn moves filter and observer calls to the main thread.
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    // Runs once per subscription before the request starts: show the dialog, set
                    // its title and message, then run the before hook.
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
                    // Runs before the observer's onNext; if the filter throws, RxJava routes the
                    // exception to onError, so the callback gets onError instead of onSuccessful.
                    if (filter != null)
                        filter.call(tResponse);
                })
                .subscribe(s);
    }


    /**
     * Copies every builder setting once, so later changes to the builder don't affect this
     * download.
     */
    private DownloadFile(final Builder<T> builder) {
        clazz = Builder.getClazz(builder);
        progressListener = Builder.getProgressListener(builder);
        responseService = Builder.getResponseService(builder);
        before = Builder.getBefore(builder);
        filter = Builder.getFilter(builder);
        loadable = Builder.getLoadable(builder);
        dialogTitle = Builder.getDialogTitle(builder);
        dialogContent = Builder.getDialogContent(builder);
        callback = Builder.getCallback(builder);
    }

    /**
     * Only clazz is fixed at creation; every setter returns the builder for chaining. An unset
     * field just skips that feature, except responseService, without which toSubscribe returns
     * null.
     */
    public static final class Builder<T> {
        private Action0 before;
        private Action1<Response<ResponseBody>> filter;
        private HttpCallback<Response<ResponseBody>> callback;
        private FileLoadable loadable;
        private ProgressListener progressListener;
        private String dialogTitle;
        private String dialogContent;
        private DownLoadCall<T> responseService;

        private final Class<T> clazz;

        private Builder(Class<T> clazz) {
            this.clazz = clazz;
        }

        /**
         * clazz is the service type that RetrofitUtils instantiates and passes to the
         * DownLoadCall.
         */
        public static <T> Builder<T> download(Class<T> clazz) {
            return new Builder<T>(clazz);
        }

        public Builder<T> responseService(DownLoadCall<T> call) {
            this.responseService = call;
            return this;
        }

        public Builder<T> before(Action0 before) {
            this.before = before;
            return this;
        }

        public Builder<T> filter(Action1<Response<ResponseBody>> filter) {
            this.filter = filter;
            return this;
        }


        public Builder<T> callback(HttpCallback<Response<ResponseBody>> callback) {
            this.callback = callback;
            return this;
        }

        public Builder<T> progressListener(ProgressListener progressListener) {
            this.progressListener = progressListener;
            return this;
        }

        public Builder<T> loadable(FileLoadable loadable) {
            this.loadable = loadable;
            return this;
        }

        public Builder<T> dialogTitle(String title) {
            this.dialogTitle = title;
            return this;
        }

        public Builder<T> dialogContent(String content) {
            this.dialogContent = content;
            return this;
        }

        private static <T> Action0 getBefore(Builder<T> builder) {
            return builder.before;
        }

        private static <T> Action1 getFilter(Builder<T> builder) {
            return builder.filter;
        }

        private static <T> HttpCallback getCallback(Builder<T> builder) {
            return builder.callback;
        }

        private static <T> FileLoadable getLoadable(Builder<T> builder) {
            return builder.loadable;
        }

        private static <T> Class getClazz(Builder<T> builder) {
            return builder.clazz;
        }

        private static <T> ProgressListener getProgressListener(Builder<T> builder) {
            return builder.progressListener;
        }

        private static <T> String getDialogTitle(Builder<T> builder) {
            return builder.dialogTitle;
        }

        private static <T> String getDialogContent(Builder<T> builder) {
            return builder.dialogContent;
        }

        private static <T> DownLoadCall getResponseService(Builder<T> builder) {
            return builder.responseService;
        }

        /**
         * Each call builds a new DownloadFile and starts a new download at once; it returns null
         * when setup fails.
         */
        public Subscription toSubscribe() {
            DownloadFile<T> upload = new DownloadFile<>(this);
            return invokeStartDownload(upload);
        }

    }

    private static Subscription invokeStartDownload(DownloadFile upload) {
        return upload.startDownload();
    }

    private static HttpCallback getCallback(DownloadFile upload) {
        return upload.callback;
    }

    private static FileLoadable getLoadable(DownloadFile upload) {
        return upload.loadable;
    }


}
