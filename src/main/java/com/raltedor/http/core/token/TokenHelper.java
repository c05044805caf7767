/*
 * Runs a request, and when it fails with HttpException it fetches a token, lets tokenFilter
 * rebuild the request from that token, and retries, up to retryCount times. Every attempt reads
 * the request from the mutable actionObservable field, which is how a rebuilt request takes
 * effect. Callers configure everything through Builder and call toSubscribe, which copies the
 * settings into a new helper and starts it. Requests and token fetches run on an IO thread. The
 * loading dialog, before, actionFilter and the HttpCallback run on the Android main thread. The
 * dialog opens on subscribe and closes on error; on completion it closes unless isKeepShowing is
 * true.
 */
package com.raltedor.http.core.token;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.raltedor.http.core.HttpCallback;
import com.raltedor.http.dialog.HttpLoadable;
import com.raltedor.http.exception.HttpException;
import com.raltedor.http.schedulers.AndroidSchedulers;

import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.functions.Action1;
import rx.functions.Func2;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

/**
 * 刷新Token，再次执行请求的助手类
 */
public class TokenHelper<T, A> {

    /**
     * 回调
     */
    private final HttpCallback<A> callback;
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
     * 前方法
     */
    private final Action0 before;
    /**
     * Token过滤器
     */
    private final TokenAction<T, A> tokenFilter;
    /**
     * Action的被观察者
     */
    private Observable<A> actionObservable;
    /**
     * Token的被观察者
     */
    private final Observable<T> tokenObservable;
    /**
     * Action的过滤器
     */
    private final Action1<A> actionFilter;
    /**
     * token的请求次数
     */
    private final int retryCount;

    /**
     * Static accessors through which the anonymous Observer reads this helper's callback and
     * loadable via TokenHelper.this.
     */
    private static <A> HttpCallback<A> getCallback(TokenHelper<?, A> tokenHelper) {
        return tokenHelper.callback;
    }

    private static <T, A> HttpLoadable getLoadable(TokenHelper<T, A> tokenHelper) {
        return tokenHelper.loadable;
    }

    /**
     * Called by Builder.toSubscribe to start the helper it has just built.
     */
    private static <T, A> Subscription runStartWork(TokenHelper<T, A> tokenHelper) {
        return tokenHelper.startWork();
    }

    /**
     * Returns the Subscription that cancels the whole retry chain, or null without subscribing
     * anything when either observable or the callback is missing.
     */
    private Subscription startWork() {
        if (tokenObservable == null || actionObservable == null) {
            Log.e("初始化observable错误", "observable == null");
            return null;
        }
        if (callback == null) {
            Log.e("初始化callback错误", "请实现：callback(new HttpCallback())方法");
            return null;
        }
        // A null or empty content is replaced by a default loading text before the dialog is
        // filled.
        if (TextUtils.isEmpty(dialogContent)) {
            dialogContent = "加载中，请稍候……";
        }

        // Terminal observer that sees only the final outcome: errors that lead to a retry are
        // consumed by retryWhen and never reach onError.
        Observer<A> subscriber = new Observer<A>() {
            @Override
            public void onNext(A a) {
                getCallback(TokenHelper.this).onSuccessful(a);
            }

            @Override
            public void onCompleted() {
                // Only a successful final attempt completes, so retries in between leave the
                // dialog open; here it closes unless isKeepShowing is true.
                if (getLoadable(TokenHelper.this) != null && !getLoadable(TokenHelper.this).isKeepShowing()) {
                    getLoadable(TokenHelper.this).dismissHttpDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any error that gets past the retries closes the dialog regardless of
                // isKeepShowing, then goes to the callback.
                if (getLoadable(TokenHelper.this) != null) {
                    getLoadable(TokenHelper.this).dismissHttpDialog();
                }
                getCallback(TokenHelper.this).onError(e);
            }
        };

        // The seed value null is ignored. The lambda reads the actionObservable field each time it
        // runs, so a replacement made by tokenFilter is used on later runs. Observable.range(1,
        // retryCount + 1) numbers the errors, 1 to 4 by default, and the Func2 lambda pairs each
        // error with its number. A count of -1 gives an empty range, and a lower count makes range
        // throw.
        return Observable.just(null)
                .flatMap(o -> actionObservable)
                // 出现HttpException时请求Token并替换actionObservable后重试，最多retryCount次
                .retryWhen(errors -> errors.zipWith(Observable.range(1, retryCount + 1), (Func2<Throwable, Integer, Pair<Throwable, Integer>>) Pair::new)
                        .flatMap(p -> {
                            Throwable e = p.first;
                            // Only HttpException leads to a token request, and only while retries
                            // are left. Any other error, and the one after the last retry, is
                            // handed to Observable.error unchanged and reaches the callback.
                            if (e instanceof HttpException && p.second <= retryCount) {
                                // The token request runs once for each retry, and an item it emits
                                // starts the next attempt. With the default count, four
                                // HttpExceptions in a row mean three token fetches and four action
                                // attempts, and the fourth error then reaches onError. An error
                                // from the token request itself ends the chain with that error.
                                return tokenObservable.doOnNext(t -> {
                                    if (tokenFilter != null) {
                                        // Without tokenFilter nothing is replaced, and the
                                        // unchanged actionObservable is subscribed again on the
                                        // retry.
                                        actionObservable = tokenFilter.call(t);
                                    }
                                });
                            }
                            return Observable.error(e);
                        }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    // Runs on the main thread because of the later subscribeOn. The dialog is
                    // shown once per subscription, not once per retry, because retryWhen
                    // resubscribes only the part upstream of this block.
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
                .doOnNext(a -> {
                    // actionFilter runs on the main thread for each successful item just before
                    // onSuccessful receives it.
                    if (actionFilter != null) {
                        actionFilter.call(a);
                    }
                })
                .subscribe(subscriber);
    }

    /**
     * Copies the Builder's values once; actionObservable starts as the Builder's request and can
     * then be replaced only inside this helper.
     */
    private TokenHelper(Builder<T, A> builder) {
        tokenObservable = Builder.getTokenObservable(builder);
        actionObservable = Builder.getActionObservable(builder);
        before = Builder.getBefore(builder);
        tokenFilter = Builder.getTokenFilter(builder);
        actionFilter = Builder.getActionFilter(builder);
        loadable = Builder.getLoadable(builder);
        dialogTitle = Builder.getDialogTitle(builder);
        dialogContent = Builder.getDialogContent(builder);
        retryCount = Builder.getRetryCount(builder);
        callback = Builder.getCallback(builder);
    }


    /**
     * The type parameters list the token type first, but builder takes the action observable first
     * and the token observable second; retryCount is 3 unless set.
     */
    public final static class Builder<T, A> {
        /**
         * Final here, so every helper built from this Builder starts from the original request,
         * even after an earlier helper's tokenFilter replaced its own copy.
         */
        private final Observable<A> actionObservable;
        /**
         * 前方法
         */
        private Action0 before;
        /**
         * token过滤器
         */
        private TokenAction<T, A> tokenFilter;
        /**
         * 第二个被观察者
         */
        private final Observable<T> tokenObservable;
        /**
         * 被过滤后返回的结果，对请求返回的数据进行最后业务处理
         */
        private Action1<A> actionFilter;

        private static <T, A> Observable<A> getActionObservable(Builder<T, A> builder) {
            return builder.actionObservable;
        }

        private static <T, A> Observable<T> getTokenObservable(Builder<T, A> builder) {
            return builder.tokenObservable;
        }

        private static <T, A> String getDialogContent(Builder<T, A> builder) {
            return builder.dialogContent;
        }

        private static <F, A> String getDialogTitle(Builder<F, A> builder) {
            return builder.dialogTitle;
        }

        private static <F, A> HttpCallback<A> getCallback(Builder<F, A> builder) {
            return builder.callback;
        }

        private static <T, A> TokenAction<T, A> getTokenFilter(Builder<T, A> builder) {
            return builder.tokenFilter;
        }

        private static <T, A> Action0 getBefore(Builder<T, A> builder) {
            return builder.before;
        }

        private static <T, A> Action1<A> getActionFilter(Builder<T, A> builder) {
            return builder.actionFilter;
        }

        private static <T, A> HttpLoadable getLoadable(Builder<T, A> builder) {
            return builder.loadable;
        }

        private static <T, A> int getRetryCount(Builder<T, A> builder) {
            return builder.retryCount;
        }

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
        private HttpCallback<A> callback;
        /**
         * 加载框
         */
        private HttpLoadable loadable;
        /**
         * Action的重复次数
         */
        private int retryCount = 3;

        /**
         * Private, so instances come only from the static builder method.
         */
        private Builder(Observable<A> actionObservable, Observable<T> tokenObservable) {
            this.actionObservable = actionObservable;
            this.tokenObservable = tokenObservable;
        }

        /**
         * 初始构造方法
         *
         * @param tokenObservable  token的observable
         * @param actionObservable action的observable
         * @return builder
         */
        public static <T, A> Builder<T, A> builder(Observable<A> actionObservable, Observable<T> tokenObservable) {
            // Argument order is action, then token; swapping them fails to compile only when T and
            // A differ.
            return new Builder<>(actionObservable, tokenObservable);
        }

        /**
         * Each call creates a fresh helper, so repeated toSubscribe calls run independent chains,
         * each with its own retry numbering.
         */
        private TokenHelper<T, A> request() {
            return new TokenHelper<>(this);
        }

        /**
         * @param dialogContent string
         * @return builder
         */
        public Builder<T, A> dialogContent(String dialogContent) {
            this.dialogContent = dialogContent;
            return this;
        }

        /**
         * @param dialogTitle string
         * @return builder
         */
        public Builder<T, A> dialogTitle(String dialogTitle) {
            this.dialogTitle = dialogTitle;
            return this;
        }

        public Builder<T, A> callback(HttpCallback<A> callback) {
            this.callback = callback;
            return this;
        }

        public Builder<T, A> tokenFilter(TokenAction<T, A> tokenFilter) {
            this.tokenFilter = tokenFilter;
            return this;
        }

        public Builder<T, A> before(Action0 before) {
            this.before = before;
            return this;
        }

        /**
         * Builds and starts in one step; it may return null, as startWork does.
         */
        public Subscription toSubscribe() {
            return TokenHelper.runStartWork(request());
        }

        public Builder<T, A> actionFilter(Action1<A> actionFilter) {
            this.actionFilter = actionFilter;
            return this;
        }

        public Builder<T, A> loadable(HttpLoadable loadable) {
            this.loadable = loadable;
            return this;
        }

        /**
         * No check here. The value plus one goes straight to Observable.range in startWork, where
         * a number below -1 throws.
         */
        public Builder<T, A> retryCount(int retryCount) {
            // Zero turns off token refresh: range(1, 1) numbers the first HttpException 1, which
            // exceeds 0 and goes straight to the callback.
            this.retryCount = retryCount;
            return this;
        }
    }
}
