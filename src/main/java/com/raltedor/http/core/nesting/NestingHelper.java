/*
 * Runs two dependent requests as one chain: every item of fromObservable is flat-mapped to a
 * second observable, built by nestingCall from that item or, when nestingCall is unset, the fixed
 * toObservable. Callers configure everything through Builder and call toSubscribe, which copies
 * the settings into a new helper and starts it. The requests run on an IO thread, while the
 * loading dialog, the before action, toFilter and the HttpCallback run on the Android main thread.
 * The dialog opens on subscribe and closes on error; on completion it closes unless the loadable
 * reports isKeepShowing.
 */
package com.raltedor.http.core.nesting;

import android.text.TextUtils;
import android.util.Log;

import com.raltedor.http.core.HttpCallback;
import com.raltedor.http.dialog.HttpLoadable;
import com.raltedor.http.schedulers.AndroidSchedulers;

import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.functions.Action1;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

/**
 * 嵌套请求助手类
 */
public class NestingHelper<F, T> {

    /**
     * 回调
     */
    private final HttpCallback<T> callback;
    /**
     * 加载loading
     */
    private final HttpLoadable loadable;
    /**
     * 内容
     */
    private String dialogContent;
    /**
     * 标题
     */
    private final String dialogTitle;
    /**
     * 第一个被观察者
     */
    private final Observable<F> fromObservable;
    /**
     * 前方法
     */
    private final Action0 before;
    /**
     * 根据第一个被观察者的数据生成第二个被观察者
     */
    private final NestingFunction<F, T> nestingCall;
    /**
     * 第二个被观察者
     */
    private final Observable<T> toObservable;
    /**
     * 新的过滤器，对新的被观察者数据进行处理
     */
    private final Action1<T> toFilter;

    /**
     * Static accessors through which the anonymous Observer in startWork reads this helper's
     * callback and loadable via NestingHelper.this.
     */
    private static <T> HttpCallback<T> getCallback(NestingHelper<?, T> nestingHelper) {
        return nestingHelper.callback;
    }

    private static <F, T> HttpLoadable getLoadable(NestingHelper<F, T> nestingHelper) {
        return nestingHelper.loadable;
    }

    /**
     * Called by Builder.toSubscribe to start the helper it has just built.
     */
    private static <F, T> Subscription runStartWork(NestingHelper<F, T> nestingHelper) {
        return nestingHelper.startWork();
    }

    /**
     * Returns the Subscription that cancels the chain, or null without subscribing anything. Both
     * observables are required even when nestingCall will supply the second stream, because
     * toObservable is checked here first.
     */
    private Subscription startWork() {
        if (fromObservable == null || toObservable == null) {
            Log.e("初始化observable错误", "observable == null");
            return null;
        }
        if (callback == null) {
            Log.e("初始化callback错误", "请实现：callback(new HttpCallback())方法");
            return null;
        }
        // A null or empty content is replaced by a default loading text, and the field keeps that
        // default from then on.
        if (TextUtils.isEmpty(dialogContent)) {
            dialogContent = "加载中，请稍候……";
        }

        // Terminal observer on the main thread: each item goes straight to onSuccessful, so a
        // first stream emitting three items calls onSuccessful three times.
        Observer<T> subscriber = new Observer<T>() {
            @Override
            public void onNext(T t) {
                getCallback(NestingHelper.this).onSuccessful(t);
            }

            @Override
            public void onCompleted() {
                // Dismissal waits for completion, not onNext, so a multi-item stream keeps the
                // dialog up until its last item.
                if (getLoadable(NestingHelper.this) != null && !getLoadable(NestingHelper.this).isKeepShowing()) {
                    getLoadable(NestingHelper.this).dismissHttpDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors always close the dialog, even when isKeepShowing is true, before the
                // callback receives the throwable.
                if (getLoadable(NestingHelper.this) != null) {
                    getLoadable(NestingHelper.this).dismissHttpDialog();
                }
                getCallback(NestingHelper.this).onError(e);
            }
        };

        // flatMap merges the nested streams, so items from different second requests can arrive
        // interleaved. The first subscribeOn, IO, decides where the source runs. The later
        // subscribeOn(mainThread) only moves the doOnSubscribe block onto the main thread, and
        // observeOn puts doOnNext and the observer there.
        return fromObservable
                .flatMap(f -> nestingCall != null ? nestingCall.call(f) : toObservable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    // The dialog is shown before its title and content are set, and before runs
                    // last, so it runs with the dialog already visible.
                    if (loadable != null) {
                        loadable.showDialog();
                    }
                    if (loadable != null) {
                        loadable.setHttpDialogTitle(dialogTitle);
                    }
                    if (loadable != null) {
                        loadable.setHttpDialogContent(dialogContent);
                    }
                    if (before != null) {
                        before.call();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(t -> {
                    // toFilter sees each second-stream item on the main thread just before
                    // onSuccessful does, so whatever it does has finished by then.
                    if (toFilter != null) {
                        toFilter.call(t);
                    }
                })
                .subscribe(subscriber);
    }

    /**
     * Copies every Builder value once; later setter calls on the Builder do not reach a helper
     * that already exists.
     */
    private NestingHelper(Builder<F, T> builder) {
        fromObservable = Builder.getFromObservable(builder);
        toObservable = Builder.getToObservable(builder);
        before = Builder.getBefore(builder);
        nestingCall = Builder.getNestingCall(builder);
        toFilter = Builder.getToFilter(builder);
        loadable = Builder.getLoadable(builder);
        dialogTitle = Builder.getDialogTitle(builder);
        dialogContent = Builder.getDialogContent(builder);
        callback = Builder.getCallback(builder);
    }

    /**
     * Collects the configuration through chained setters. Only the two observables are fixed at
     * creation, and every other setting is optional except callback, without which toSubscribe
     * returns null.
     */
    public final static class Builder<F, T> {

        /**
         * DialogContent
         */
        private String dialogContent;
        /**
         * DialogTitle
         */
        private String dialogTitle;
        /**
         * 回调方法
         */
        private HttpCallback<T> callback;
        /**
         * 第一个被观察者
         */
        private final Observable<F> fromObservable;
        /**
         * 第二个被观察者
         */
        private final Observable<T> toObservable;
        /**
         * 在fromObservable执行前调用
         */
        private Action0 before;
        /**
         * 根据第一个被观察者的数据生成第二个被观察者
         */
        private NestingFunction<F, T> nestingCall;
        /**
         * 对第二个被观察者的数据进行处理
         */
        private Action1<T> toFilter;

        private static <F, T> Observable<F> getFromObservable(Builder<F, T> builder) {
            return builder.fromObservable;
        }

        private static <F, T> Observable<T> getToObservable(Builder<F, T> builder) {
            return builder.toObservable;
        }

        private static <F, T> String getDialogContent(Builder<F, T> builder) {
            return builder.dialogContent;
        }

        private static <F, T> String getDialogTitle(Builder<F, T> builder) {
            return builder.dialogTitle;
        }

        private static <F, T> HttpCallback<T> getCallback(Builder<F, T> builder) {
            return builder.callback;
        }

        private static <F, T> NestingFunction<F, T> getNestingCall(Builder<F, T> builder) {
            return builder.nestingCall;
        }

        private static <F, T> Action0 getBefore(Builder<F, T> builder) {
            return builder.before;
        }

        private static <F, T> Action1<T> getToFilter(Builder<F, T> builder) {
            return builder.toFilter;
        }

        private static <F, T> HttpLoadable getLoadable(Builder<F, T> builder) {
            return builder.loadable;
        }

        /**
         * 加载框
         */
        private HttpLoadable loadable;

        /**
         * Private, so instances come only from the static builder method.
         */
        private Builder(Observable<F> fromObservable, Observable<T> toObservable) {
            this.fromObservable = fromObservable;
            this.toObservable = toObservable;
        }

        /**
         * 初始构造方法
         *
         * @param fromObservable observable
         * @param toObservable   observable
         * @return builder
         */
        public static <F, T> Builder<F, T> builder(Observable<F> fromObservable, Observable<T> toObservable) {
            return new Builder<>(fromObservable, toObservable);
        }

        /**
         * Each call creates a new helper, so one Builder can start several independent chains.
         */
        private NestingHelper<F, T> request() {
            return new NestingHelper<>(this);
        }

        /**
         * @param dialogContent string
         * @return builder
         */
        public Builder<F, T> dialogContent(String dialogContent) {
            this.dialogContent = dialogContent;
            return this;
        }

        /**
         * @param dialogTitle string
         * @return builder
         */
        public Builder<F, T> dialogTitle(String dialogTitle) {
            this.dialogTitle = dialogTitle;
            return this;
        }

        public Builder<F, T> callback(HttpCallback<T> callback) {
            this.callback = callback;
            return this;
        }

        public Builder<F, T> nestingCall(NestingFunction<F, T> nestingCall) {
            this.nestingCall = nestingCall;
            return this;
        }

        public Builder<F, T> before(Action0 before) {
            this.before = before;
            return this;
        }

        /**
         * Builds and starts in one step; the returned Subscription is null when an observable or
         * the callback is missing.
         */
        public Subscription toSubscribe() {
            return NestingHelper.runStartWork(request());
        }

        public Builder<F, T> toFilter(Action1<T> toFilter) {
            this.toFilter = toFilter;
            return this;
        }

        public Builder<F, T> loadable(HttpLoadable loadable) {
            this.loadable = loadable;
            return this;
        }
    }
}
