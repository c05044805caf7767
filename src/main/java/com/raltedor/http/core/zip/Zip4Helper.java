/*
 * Runs four RxJava observables in parallel and merges their items through zip into one value of
 * type T, which is delivered to an HttpCallback on the Android main thread. Builder collects the
 * four sources, optional per-source handlers, the combining function, a loading dialog and its
 * texts. toSubscribe copies these into a new Zip4Helper and calls startWork, which sets up the
 * schedulers, shows the dialog when subscription starts and hides it on completion or error. Each
 * toSubscribe call builds a new helper, so later builder changes do not reach a request already
 * started.
 */
package com.raltedor.http.core.zip;

import android.text.TextUtils;
import android.util.Log;

import com.raltedor.http.core.HttpCallback;
import com.raltedor.http.dialog.HttpLoadable;
import com.raltedor.http.schedulers.AndroidSchedulers;

import rx.functions.Func4;
import rx.functions.Action1;
import rx.functions.Action0;

import rx.Observable;
import rx.Subscription;
import rx.Observer;

import rx.schedulers.Schedulers;

/**
 * 显示四个请求返回的结果并合并为一个请求结果的帮助类.
 *
 * @param <A1> ：第一个网络请求的结果类型.
 * @param <A2> ：第二个网络请求的结果类型.
 * @param <A3> ：第三个网络请求的结果类型.
 * @param <A4> ：第四个网络请求的结果类型.
 * @param <T>  ：四个网络请求合并后的结果类型.
 */
public class Zip4Helper<A1, A2, A3, A4, T> {
    /**
     * The four sources are required; if any is null, startWork logs and returns null without
     * subscribing.
     */
    private final Observable<A1> observable1;//第一个网络请求
    private final Observable<A2> observable2;//第二个网络请求
    private final Observable<A3> observable3;//第三个网络请求
    private final Observable<A4> observable4;//第四个网络请求
    /**
     * Optional hook, called on subscription after the dialog texts are set.
     */
    private final Action0 before;//网络请求的前置拦截
    /**
     * Optional per-source handlers; each is called on the main thread with every item its source
     * emits, before zip combines that item.
     */
    private final Action1<A1> result1;//第一个网络请求的结果处理
    private final Action1<A2> result2;//第二个网络请求的结果处理
    private final Action1<A3> result3;//第三个网络请求的结果处理
    private final Action1<A4> result4;//第四个网络请求的结果处理
    /**
     * Optional combiner; when null, zip emits null, so callback.onSuccessful receives null.
     */
    private final Func4<A1, A2, A3, A4, T> result;//四个网络请求合并后生成的对象
    /**
     * Optional; when null, no dialog calls are made at all.
     */
    private final HttpLoadable loadable;//显示加载框
    private final String dialogTitle;//显示加载框的标题
    /**
     * Not final because startWork replaces a null or empty value with the default waiting text
     * before subscribing.
     */
    private       String dialogContent;//显示加载框的内容
    /**
     * Required; startWork returns null without subscribing when it is missing.
     */
    private final HttpCallback<T> callback;//请求响应的回调

    /**
     * Builds and subscribes the zipped chain and returns its Subscription, so the caller can
     * unsubscribe to cancel; returns null when a source or the callback is missing. Validation
     * happens here rather than in the builder, so a misconfigured builder only produces a log
     * entry and a null result.
     */
    private Subscription startWork() {
        // Every branch inside this block returns, so the log below runs only when one of the
        // sources is null.
        if (observable1 != null && observable2 != null && observable3 != null && observable4 != null) {
            if (callback == null) {
                Log.e("初始化callback错误", "请实现：callback(new HttpCallback())方法");
                return null;
            }
            // TextUtils.isEmpty covers both null and "", so the dialog always gets some content
            // text.
            if (TextUtils.isEmpty(dialogContent)) {
                dialogContent = "加载中，请稍候……";
            }
            // onNext forwards each combined value, onError hides the dialog and forwards the
            // error, and onCompleted only hides the dialog without notifying the callback.
            Observer<T> funSubscriber = new Observer<T>() {
                @Override
                public void onCompleted() {
                    // A loadable whose isKeepShowing returns true keeps its dialog after success
                    // so something else can dismiss it later; on error it is dismissed regardless.
                    if (loadable != null && !loadable.isKeepShowing()) {
                        loadable.dismissHttpDialog();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (loadable != null) {
                        loadable.dismissHttpDialog();
                    }
                    // Reached for an error from any of the four sources or from the combiner,
                    // since zip ends the whole chain on the first failure.
                    callback.onError(e);
                }

                @Override
                public void onNext(T customResponse) {
                    // Runs on the main thread once per zipped value.
                    callback.onSuccessful(customResponse);
                }
            };
            // The subscribeOn(io) nearest the source decides where the request runs; observeOn
            // moves its items to the main thread, so the doOnNext handler below runs there. The
            // later subscribeOn(mainThread) only affects where the subscribe call begins.
            Observable<A1> request1 = observable1.subscribeOn(Schedulers.io())//设置请求的线程切换
              .observeOn(AndroidSchedulers.mainThread())//设置结果的线程切换
              .subscribeOn(AndroidSchedulers.mainThread())//显示结果的线程切换
              .doOnNext(object -> {
                  // With no handler the item passes unchanged to zip.
                  if (result1 != null) {
                      result1.call(object);
                  }
              });
            // Same setup as request1; each source gets its own IO subscription, so the four
            // requests can run at the same time.
            Observable<A2> request2 = observable2.subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeOn(AndroidSchedulers.mainThread())
              .doOnNext(object -> {
                  if (result2 != null) {
                      result2.call(object);
                  }
              });
            Observable<A3> request3 = observable3.subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeOn(AndroidSchedulers.mainThread())
              .doOnNext(object -> {
                  if (result3 != null) {
                      result3.call(object);
                  }
              });
            Observable<A4> request4 = observable4.subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeOn(AndroidSchedulers.mainThread())
              .doOnNext(object -> {
                  if (result4 != null) {
                      result4.call(object);
                  }
              });

            // zip calls the combiner with the nth item of each source, so for single-response
            // requests there is one combined value once all four have answered. It completes when
            // any source completes with nothing left to pair; for example, sources emitting 1, 2,
            // 3 and 4 items yield only one combined value, from their first items.
            return Observable.zip(request1, request2, request3, request4, (value1, value2, value3, value4) -> {
                T t = null;
                if (result != null) {
                    t = result.call(value1, value2, value3, value4);
                }
                return t;
            }).subscribeOn(Schedulers.io())//设置请求的线程切换
              .observeOn(AndroidSchedulers.mainThread())//设置结果的线程切换
              .doOnSubscribe(() -> {
                  // The subscribeOn(mainThread) placed after doOnSubscribe makes this block run on
                  // the main thread before the zip subscribes to its sources, so the dialog is
                  // shown and filled before any result can arrive.
                  if (loadable != null) {
                      loadable.showDialog();
                  }
                  if (loadable != null) {
                      loadable.setHttpDialogTitle(dialogTitle);
                  }
                  if (loadable != null) {
                      loadable.setHttpDialogContent(dialogContent);
                  }
                  // Called after the dialog is shown and its texts set, still before the sources
                  // are subscribed.
                  if (before != null) {
                      before.call();//开启请求之前的拦截.
                  }
              })
              .subscribeOn(AndroidSchedulers.mainThread())//显示结果的线程切换
              .subscribe(funSubscriber);
        }
        // Reached only when at least one observable is null.
        Log.e("初始化observable错误", "observable == null");
        return null;
    }

    /**
     * Copies each builder field through the builder's static getters; only Builder.request calls
     * this constructor.
     */
    private Zip4Helper(Builder<A1, A2, A3, A4, T> builder) {
        this.observable1 = Builder.getObservable1(builder);
        this.observable2 = Builder.getObservable2(builder);
        this.observable3 = Builder.getObservable3(builder);
        this.observable4 = Builder.getObservable4(builder);
        this.before = Builder.getBefore(builder);
        this.result1 = Builder.getResult1(builder);
        this.result2 = Builder.getResult2(builder);
        this.result3 = Builder.getResult3(builder);
        this.result4 = Builder.getResult4(builder);
        this.result = Builder.getResult(builder);
        this.loadable = Builder.getLoadable(builder);
        this.dialogTitle = Builder.getDialogTitle(builder);
        this.dialogContent = Builder.getDialogContent(builder);
        this.callback = Builder.getCallback(builder);
    }

    /**
     * Zip4Helper.Builder.builder().before().dialogTitle().dialogContent().callback().toSubscribe();执行链式请求.
     */
    @SuppressWarnings("all")
    public final static class Builder<A1, A2, A3, A4, T> {
        /**
         * Sources are fixed at construction; no setter replaces them.
         */
        private final Observable<A1> observable1;
        private final Observable<A2> observable2;
        private final Observable<A3> observable3;
        private final Observable<A4> observable4;
        /**
         * Only checked for null in toSubscribe; nothing else reads it.
         */
        private final Class<T>       clazz;
        private       Action0         before;
        private       Action1<A1>      result1;
        private       Action1<A2>      result2;
        private       Action1<A3>      result3;
        private       Action1<A4>      result4;
        private       Func4<A1, A2, A3, A4, T> result;
        private       HttpLoadable                       loadable;
        private       String                             dialogTitle;
        private       String                             dialogContent;
        private       HttpCallback<T>                    callback;

        private Builder(final Observable<A1> observable1,
                        final Observable<A2> observable2,
                        final Observable<A3> observable3,
                        final Observable<A4> observable4,
                        Class<T> clazz) {
            this.observable1 = observable1;
            this.observable2 = observable2;
            this.observable3 = observable3;
            this.observable4 = observable4;
            this.clazz = clazz;
        }

        /**
         * Entry point of the chain: sources and the class token are given here, then the optional
         * setters may be called in any order before toSubscribe.
         */
        public static <A1, A2, A3, A4, T> Builder<A1, A2, A3, A4, T> builder(
          final Observable<A1> observable1, final Observable<A2> observable2,
          final Observable<A3> observable3, final Observable<A4> observable4,
          Class<T> clazz) {
            return new Builder<>(observable1, observable2, observable3, observable4, clazz);
        }

        /**
         * Captures the current builder state in a new helper, once per toSubscribe call.
         */
        private Zip4Helper<A1, A2, A3, A4, T> request() {
            return new Zip4Helper<>(this);
        }

        /**
         * 该方法是在开始请求之前拦截.
         *
         * @return ：builder.
         */
        public Builder<A1, A2, A3, A4, T> before(Action0 before) {
            this.before = before;
            return this;
        }

        /**
         * 该方法是第一个请求的结果回调.
         *
         * @param result1 ：设置第一个网络请求的结果.
         * @return ：builder.
         */
        public Builder<A1, A2, A3, A4, T> result1(Action1<A1> result1) {
            this.result1 = result1;
            return this;
        }

        /**
         * 该方法是第二个请求的结果回调.
         *
         * @param result2 ：设置第二个网络请求的结果.
         * @return ：builder.
         */
        public Builder<A1, A2, A3, A4, T> result2(Action1<A2> result2) {
            this.result2 = result2;
            return this;
        }

        /**
         * 该方法是第三个请求的结果回调.
         *
         * @param result3 ：设置第三个网络请求的结果.
         * @return ：builder.
         */
        public Builder<A1, A2, A3, A4, T> result3(Action1<A3> result3) {
            this.result3 = result3;
            return this;
        }

        /**
         * 该方法是第四个请求的结果回调.
         *
         * @param result4 ：设置第四个网络请求的结果.
         * @return ：builder.
         */
        public Builder<A1, A2, A3, A4, T> result4(Action1<A4> result4) {
            this.result4 = result4;
            return this;
        }

        /**
         * 该方法是统一的请求结果回调.
         *
         * @param result ：设置统一的网络请求结果.
         * @return ：builder.
         */
        public Builder<A1, A2, A3, A4, T> result(Func4<A1, A2, A3, A4, T> result) {
            this.result = result;
            return this;
        }

        /**
         * 该方法是为加载对话框做的设置.
         *
         * @param loadable ：加载对话框的对象.
         * @return ：builder.
         */
        public Builder<A1, A2, A3, A4, T> loadable(HttpLoadable loadable) {
            this.loadable = loadable;
            return this;
        }

        /**
         * 该方法是为加载对话框具体显示的标题.
         *
         * @param charSequence ：显示在dialog上的标题.
         * @return ：builder.
         */
        public Builder<A1, A2, A3, A4, T> dialogTitle(String charSequence) {
            this.dialogTitle = charSequence;
            return this;
        }

        /**
         * 该方法是为加载对话框具体显示的内容.
         *
         * @param charSequence ：显示在dialog上的内容.
         * @return ：builder.
         */
        public Builder<A1, A2, A3, A4, T> dialogContent(String charSequence) {
            this.dialogContent = charSequence;
            return this;
        }

        /**
         * 该方法是请求响应的回调.
         *
         * @param callback ：设置请求成功或失败的回调.
         * @return ：builder.
         */
        public Builder<A1, A2, A3, A4, T> callback(HttpCallback<T> callback) {
            this.callback = callback;
            return this;
        }

        /**
         * 该方法是执行具体网络请求的.
         *
         * @return ：subscription.
         */
        public Subscription toSubscribe() {
            // A null class token stops the request without a log or dialog, returning null like
            // the other failure paths.
            if (clazz == null) {
                return null;
            }
            // Each call subscribes a new set of four sources; unsubscribing the returned
            // Subscription stops that chain.
            return request().startWork();
        }

        /**
         * These static accessors let the Zip4Helper constructor read the builder's private fields.
         */
        private static <A1, A2, A3, A4, T> Observable<A1> getObservable1(Builder<A1, A2, A3, A4, T> builder) {
            return builder.observable1;
        }

        private static <A1, A2, A3, A4, T> Observable<A2> getObservable2(Builder<A1, A2, A3, A4, T> builder) {
            return builder.observable2;
        }

        private static <A1, A2, A3, A4, T> Observable<A3> getObservable3(Builder<A1, A2, A3, A4, T> builder) {
            return builder.observable3;
        }

        private static <A1, A2, A3, A4, T> Observable<A4> getObservable4(Builder<A1, A2, A3, A4, T> builder) {
            return builder.observable4;
        }

        private static <A1, A2, A3, A4, T> Action1<A1> getResult1(Builder<A1, A2, A3, A4, T> builder) {
            return builder.result1;
        }

        private static <A1, A2, A3, A4, T> Action1<A2> getResult2(Builder<A1, A2, A3, A4, T> builder) {
            return builder.result2;
        }

        private static <A1, A2, A3, A4, T> Action1<A3> getResult3(Builder<A1, A2, A3, A4, T> builder) {
            return builder.result3;
        }

        private static <A1, A2, A3, A4, T> Action1<A4> getResult4(Builder<A1, A2, A3, A4, T> builder) {
            return builder.result4;
        }

        private static <A1, A2, A3, A4, T> Func4<A1, A2, A3, A4, T> getResult(Builder<A1, A2, A3, A4, T> builder) {
            return builder.result;
        }

        private static <A1, A2, A3, A4, T> HttpLoadable getLoadable(Builder<A1, A2, A3, A4, T> builder) {
            return builder.loadable;
        }

        private static <A1, A2, A3, A4, T> String getDialogTitle(Builder<A1, A2, A3, A4, T> builder) {
            return builder.dialogTitle;
        }

        private static <A1, A2, A3, A4, T> String getDialogContent(Builder<A1, A2, A3, A4, T> builder) {
            return builder.dialogContent;
        }

        private static <A1, A2, A3, A4, T> Action0 getBefore(Builder<A1, A2, A3, A4, T> builder) {
            return builder.before;
        }

        private static <A1, A2, A3, A4, T> HttpCallback<T> getCallback(Builder<A1, A2, A3, A4, T> builder) {
            return builder.callback;
        }
    }
}
