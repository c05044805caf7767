/*
 * Sends a JSON string as the body of a single request and delivers the result to an HttpCallback.
 * Builder collects the JSON text, a JsonCall service, the callback, an optional media type and
 * optional dialog hooks. toSubscribe builds a helper and calls startUpload, which checks the
 * inputs and wraps the text in an OkHttp RequestBody. The service turns that body into an
 * Observable, which is subscribed with a progress dialog shown at the start and closed at the end.
 * On any failed check, startUpload logs the problem and returns null without sending anything.
 */
package com.raltedor.http.core.json;

import android.text.TextUtils;
import android.util.Log;

import com.raltedor.http.core.HttpCallback;
import com.raltedor.http.dialog.FileLoadable;
import com.raltedor.http.schedulers.AndroidSchedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.functions.Action1;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

/**
 * json格式参数上传
 */
public class JsonHelper<T> {

    private final Action0 before;
    private final Action1<T> filter;
    private final FileLoadable loadable;
    private final String dialogTitle;
    private final HttpCallback<T> callback;
    private final JsonCall<T> requestService;
    private final String jsonParams;
    /**
     * Not final because startUpload overwrites it with the Observable the service returns for the
     * built body.
     */
    private Observable<T> observable;
    private String dialogContent;
    private String requestType;

    @SuppressWarnings("unchecked")
    private Subscription startUpload() {
        // A callback is required, since every result and every error is delivered through it.
        if (callback == null) {
            Log.e("初始化callback错误", "请实现：callback(new HttpCallback())方法");
            return null;
        }
        // A null or empty JSON string stops the upload before any request body is built.
        if (TextUtils.isEmpty(jsonParams)) {
            Log.e("jsonParams为空", "jsonParams为请求参数，不能为空！");
            return null;
        }
        // The builder already defaults requestType, but an explicit requestType(null) or
        // requestType("") lands here and gets the JSON default back.
        if (TextUtils.isEmpty(requestType)) {
            requestType = "application/json; charset=utf-8";
        }
        if (TextUtils.isEmpty(dialogContent)) {
            dialogContent = "加载中，请稍候……";
        }
        Observer<T> subscriber = new Observer<T>() {
            @Override
            public void onCompleted() {
                // Unlike success-only paths elsewhere, completion always closes the file dialog,
                // with no option to keep it shown.
                if (loadable != null) {
                    loadable.dismissFileDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (loadable != null) {
                    loadable.dismissFileDialog();
                }
                callback.onError(e);
            }

            @Override
            public void onNext(T result) {
                callback.onSuccessful(result);
            }
        };
        // OkHttp encodes the string with the charset named in the media type, so the default
        // requestType sends the text as UTF-8.
        RequestBody jsonBody = RequestBody.create(MediaType.parse(requestType), jsonParams);
        if (requestService != null) {
            // The service receives the fully built body, so requestType and jsonParams must be
            // final before this point.
            observable = requestService.uploadFile(jsonBody);
        } else {
            Log.e("初始化requestService错误", "请实现：requestService(new UploadFileCall())方法");
            return null;
        }
        // A service that returns null for the body is treated like a missing service: it is logged
        // and null is returned.
        if (observable == null) {
            Log.e("初始化observable错误", "请检查实现：requestService(new UploadFileCall())方法");
            return null;
        }
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    if (loadable != null) {
                        loadable.showProgressDialog();
                    }
                    if (loadable != null) {
                        loadable.setFileDialogTitle(dialogTitle);
                    }
                    if (loadable != null) {
                        loadable.setFileDialogContent(dialogContent);
                    }
                    if (before != null) {
                        before.call();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(aVoid -> {
                    if (filter != null) {
                        filter.call(aVoid);
                    }
                }).subscribe(subscriber);
    }

    private JsonHelper(Builder<T> builder) {
        this.observable = builder.observable;
        this.before = builder.before;
        this.filter = builder.filter;
        this.loadable = builder.loadable;
        this.dialogTitle = builder.dialogTitle;
        this.dialogContent = builder.dialogContent;
        this.requestType = builder.requestType;
        this.jsonParams = builder.jsonParams;
        this.requestService = builder.requestService;
        this.callback = builder.callback;
    }

    /**
     * requestType starts as the JSON media type; all other settings stay null until their setter
     * is called.
     */
    public static final class Builder<T> {
        private final Observable<T> observable;
        private String requestType = "application/json; charset=utf-8";
        private Action0 before;
        private FileLoadable loadable;
        private Action1<T> filter;
        private String dialogTitle;
        private String dialogContent;
        private JsonCall<T> requestService;
        private String jsonParams;
        private HttpCallback<T> callback;

        private Builder(Observable<T> observable) {
            this.observable = observable;
        }

        /**
         * Entry point of the builder; the Observable given here is stored as the helper's initial
         * value.
         */
        public static <T> Builder<T> jsonRequest(Observable<T> observable) {
            return new Builder<T>(observable);
        }

        public Builder<T> before(Action0 before) {
            this.before = before;
            return this;
        }

        public Builder<T> loadable(FileLoadable loadable) {
            this.loadable = loadable;
            return this;
        }

        public Builder<T> filter(Action1<T> filter) {
            this.filter = filter;
            return this;
        }

        public Builder<T> dialogTitle(String dialogTitle) {
            this.dialogTitle = dialogTitle;
            return this;
        }

        public Builder<T> dialogContent(String dialogContent) {
            this.dialogContent = dialogContent;
            return this;
        }

        public Builder<T> requestType(String requestType) {
            this.requestType = requestType;
            return this;
        }

        public Builder<T> requestService(JsonCall<T> requestService) {
            this.requestService = requestService;
            return this;
        }

        public Builder<T> jsonParams(String jsonParams) {
            this.jsonParams = jsonParams;
            return this;
        }

        public Builder<T> callback(HttpCallback<T> callback) {
            this.callback = callback;
            return this;
        }

        /**
         * 执行
         */
        public Subscription toSubscribe() {
            // Each call builds a new helper and sends the request again, so one builder can be
            // reused for repeated uploads.
            return new JsonHelper<>(this).startUpload();
        }
    }
}
