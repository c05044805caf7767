/*
 * Runs one Observable request that is set up through Builder. The builder collects the source, the
 * callbacks, an optional loading dialog and a retry count, and toSubscribe then creates an
 * HttpHelper and calls startWork. startWork checks the required parts and subscribes, with the
 * source working on the io scheduler and results delivered on AndroidSchedulers.mainThread(). On
 * subscription the dialog is shown and filled and before runs. Each item passes through filter and
 * then to callback.onSuccessful, while errors close the dialog and go to callback.onError. The
 * Subscription returned can be used to unsubscribe, and it is null when setup fails.
 */
package com.raltedor.http.core;

import android.text.TextUtils;
import android.util.Log;

import com.raltedor.http.dialog.HttpLoadable;
import com.raltedor.http.schedulers.AndroidSchedulers;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 单个请求，使用构建器构建
 *
 */
@SuppressWarnings("ALL")
public class HttpHelper<T> {

    private final Observable<T> observable;
    private final Action0 before;
    private final Action1<T> filter;
    private final HttpLoadable loadable;
    private final String dialogTitle;
    /**
     * Not final, because startWork replaces an empty value with a default loading message.
     */
    private String dialogContent;
    /**
     * Number of resubscriptions after an error. The default of 0 means no retry, and a value of 2
     * allows up to three attempts.
     */
    private final long retryCount;
    private final HttpCallback<T> callback;

    private HttpHelper(Builder<T> builders) {
        this.observable = builders.observable;
        this.before = builders.before;
        this.filter = builders.filter;
        this.loadable = builders.loadable;
        this.dialogTitle = builders.dialogTitle;
        this.dialogContent = builders.dialogContent;
        this.retryCount = builders.retryCount;
        this.callback = builders.callback;
    }


    //开启请求
    private Subscription startWork() {
        // When observable or callback is null, startWork only logs and returns null without
        // subscribing, and toSubscribe hands that null to the caller.
        if (observable == null) {
            Log.e("初始化observable错误", "observable == null");
            return null;
        }

        if (callback == null) {
            Log.e("初始化callback错误", "请实现：callback(new HttpCallback())方法");
            return null;
        }

        if (TextUtils.isEmpty(dialogContent)) {
            dialogContent = "加载中，请稍候……";
        }

        Observer<T> subscriber = new Observer<T>() {
            @Override
            public void onCompleted() {
                // On completion the dialog closes unless the loadable asks to keep showing.
                // onError closes it in every case.
                if (loadable != null&& !loadable.isKeepShowing()) {
                    loadable.dismissHttpDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (loadable != null) {
                    loadable.dismissHttpDialog();
                }
                callback.onError(e);
            }

            @Override
            public void onNext(T data) {
                callback.onSuccessful(data);

            }
        };

        // The subscribeOn(Schedulers.io()) nearest the source decides where the request runs. The
        // later subscribeOn(AndroidSchedulers.mainThread()) only moves the doOnSubscribe action,
        // so the dialog is touched on that scheduler.
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {

                    if (loadable != null) {
                        loadable.showDialog();
                    }

                    // dialogTitle is passed exactly as set, which is null when it was never given.
                    // Only dialogContent receives a default.
                    if (loadable != null)
                        loadable.setHttpDialogTitle(dialogTitle);

                    if (loadable != null)
                        loadable.setHttpDialogContent(dialogContent);

                    if (before != null)
                        before.call();

                }).subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(
                        it -> {
                            // filter sees each item before the subscriber's onNext hands it to
                            // onSuccessful. If filter throws, the exception becomes an error in
                            // the stream.
                            if (filter != null)
                                filter.call(it);

                        })
                .retry(retryCount)
                .subscribe(subscriber);
    }

    /**
     * Only the observable is fixed when the builder is created. The other parts default to null or
     * 0, and callback must be set, or else toSubscribe returns null.
     */
    public final static class Builder<T> {

        private final Observable<T> observable;
        private Action0 before;
        private Action1<T> filter;
        private HttpLoadable loadable;
        private String dialogTitle;
        private String dialogContent;
        private long retryCount;
        private HttpCallback<T> callback;

        private Builder(Observable<T> observable) {
            this.observable = observable;
        }

        /**
         * 请求对象
         *
         * @param observable observable
         * @param <T>
         * @return
         */
        public static <T> Builder<T> builder(Observable<T> observable) {
            return new Builder<>(observable);
        }

        /**
         * 当订阅时，发送之前
         *
         * @param before before请求耗时操作
         * @return
         */
        public Builder<T> before(Action0 before) {
            this.before = before;
            return this;
        }

        /**
         * 过滤器：在结果回调之前处理数据
         *
         * @param filter filter针对请求结果刷新操作
         * @return
         */
        public Builder<T> filter(Action1<T> filter) {
            this.filter = filter;
            return this;
        }

        /**
         * 是否显示对话框
         *
         * @param loadable loadable
         * @return
         */
        public Builder<T> loadable(HttpLoadable loadable) {
            this.loadable = loadable;
            return this;
        }

        /**
         * 对话框标题
         *
         * @param dialogTitle 标题
         * @return
         */
        public Builder<T> dialogTitle(String dialogTitle) {
            this.dialogTitle = dialogTitle;
            return this;
        }

        /**
         * 对话框内容
         *
         * @param dialogContent 内容
         * @return
         */
        public Builder<T> dialogContent(String dialogContent) {
            this.dialogContent = dialogContent;
            return this;
        }

        /**
         * 失败后的重试次数
         *
         * @param retryCount 次数
         * @return
         */
        public Builder<T> retryCount(long retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        /**
         * 请求结果处理
         *
         * @param callback callback 返回错误码等特殊处理
         * @return
         */
        public Builder<T> callback(HttpCallback<T> callback) {
            this.callback = callback;
            return this;
        }

        private HttpHelper<T> request() {
            return new HttpHelper<>(this);
        }

        /**
         * 发送订阅请求
         *
         * @return
         */
        public Subscription toSubscribe() {
            // Each call creates a new HttpHelper and subscribes to the observable again, so
            // calling it twice subscribes twice.
            return request().startWork();
        }
    }
}
