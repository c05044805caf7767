/*
 * Runs three Observable requests strictly in sequence and passes each one's items to its matching
 * action, result1, result2 or result3. Builder collects the three sources, the before action and
 * the optional loading dialog, and toSubscribe creates a Concat3Helper and calls startWork.
 * startWork joins the sources with Observable.concat, so each source is subscribed only after the
 * one before it completes, and an error stops the rest. One dialog is shown on subscription and
 * closed after all three complete or on the first error. Errors are passed to an internal
 * HttpCallback, whose onError logs them.
 */
package com.raltedor.http.core.concat;

import android.text.TextUtils;
import android.util.Log;

import com.raltedor.http.core.HttpCallback;
import com.raltedor.http.dialog.HttpLoadable;
import com.raltedor.http.schedulers.AndroidSchedulers;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 依次请求3个数据，结果分别通过result1、result2、result3返回
 *
 */
@SuppressWarnings("ALL")
public class Concat3Helper<A1,A2,A3> {

    private final Observable<A1> observable1;
    private final Observable<A2> observable2;
    private final Observable<A3> observable3;
    private final Action0 before;
    private final Action1<A1> result1;
    private final Action1<A2> result2;
    private final Action1<A3> result3;
    private final HttpLoadable loadable;
    private final String dialogTitle;
    /**
     * Not final, because startWork swaps an empty value for a default loading message.
     */
    private String dialogContent;
    /**
     * Created inside startWork with an empty onSuccessful. It serves only to route errors through
     * HttpCallback.onError.
     */
    private HttpCallback<Object> callback;

    private Concat3Helper(Builder<A1, A2, A3> builders) {
        this.observable1 = builders.observable1;
        this.observable2 = builders.observable2;
        this.observable3 = builders.observable3;
        this.before = builders.before;
        this.result1 = builders.result1;
        this.result2 = builders.result2;
        this.result3 = builders.result3;
        this.loadable = builders.loadable;
        this.dialogTitle = builders.dialogTitle;
        this.dialogContent = builders.dialogContent;
    }


    //开启请求
    private Subscription startWork() {
        // All three sources are required. If any one is null, the method logs, subscribes nothing
        // and returns null.
        if (observable1 == null || observable2 == null || observable3 == null) {
            Log.e("初始化observable错误", "observable == null");
            return null;
        }

        if (TextUtils.isEmpty(dialogContent)) {
            dialogContent = "加载中，请稍候……";
        }

        // Success needs no handling here, since each item has already been given to its result
        // action in doOnNext.
        callback = new HttpCallback<Object>() {
            @Override
            public void onSuccessful(Object o) {
                //结果将各自返回
            }
        };

        Observer<Object> subscriber = new Observer<Object>() {
            @Override
            public void onCompleted() {
                // This is reached only after the third source completes, so with a loadable the
                // dialog remains visible during all three requests unless isKeepShowing keeps it
                // open afterwards too.
                if (loadable != null&& !loadable.isKeepShowing()) {
                    loadable.dismissHttpDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is closed on the first error, whichever source raised it.
                if (loadable != null) {
                    loadable.dismissHttpDialog();
                }
                callback.onError(e);
            }

            @Override
            public void onNext(Object data) {
                // Items from all three sources reach this point as Object and are ignored by the
                // empty onSuccessful.
                callback.onSuccessful(data);
            }
        };

        // concat subscribes the sources one at a time in the given order. For example, if the
        // second fails, result1 has already run for the first source's items, while result3 never
        // runs and the third source is never subscribed.
        return Observable.concat(
                observable1
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnNext(
                                it -> {
                                    if (result1 != null)
                                        result1.call(it);
                                }),
                observable2
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnNext(
                                it -> {
                                    if (result2 != null)
                                        result2.call(it);
                                }),
                observable3
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnNext(
                                it -> {
                                    // result3 runs only after the first two sources have
                                    // completed, and it runs on AndroidSchedulers.mainThread()
                                    // because of the observeOn above it.
                                    if (result3 != null)
                                        result3.call(it);
                                })
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {

                    if (loadable != null) {
                        loadable.showDialog();
                    }

                    if (loadable != null)
                        loadable.setHttpDialogTitle(dialogTitle);

                    if (loadable != null)
                        loadable.setHttpDialogContent(dialogContent);

                    if (before != null)
                        before.call();

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The three sources are fixed when the builder is created. The remaining setters are optional
     * and each returns the builder for chaining.
     */
    public final static class Builder<A1,A2,A3> {

        private final Observable<A1> observable1;
        private final Observable<A2> observable2;
        private final Observable<A3> observable3;
        private Action0 before;
        private Action1<A1> result1;
        private Action1<A2> result2;
        private Action1<A3> result3;
        private HttpLoadable loadable;
        private String dialogTitle;
        private String dialogContent;

        private Builder(Observable<A1> observable1, Observable<A2> observable2, Observable<A3> observable3) {
            this.observable1 = observable1;
            this.observable2 = observable2;
            this.observable3 = observable3;
        }

        /**
         * 请求对象
         *
         * @param
         * @return
         */
        public static <A1, A2, A3> Builder<A1, A2, A3> builder(Observable<A1> observable1, Observable<A2> observable2, Observable<A3> observable3) {
            return new Builder<>(observable1, observable2, observable3);
        }

        /**
         * 当订阅时，发送之前
         *
         * @param before before请求耗时操作
         * @return
         */
        public Builder<A1, A2, A3> before(Action0 before) {
            this.before = before;
            return this;
        }

        /**
         * 结果1
         *
         * @param result1 result1
         * @return
         */
        public Builder<A1, A2, A3> result1(Action1<A1> result1) {
            this.result1 = result1;
            return this;
        }

        /**
         * 结果2
         *
         * @param result2 result2
         * @return
         */
        public Builder<A1, A2, A3> result2(Action1<A2> result2) {
            this.result2 = result2;
            return this;
        }

        /**
         * 结果3
         *
         * @param result3 result3
         * @return
         */
        public Builder<A1, A2, A3> result3(Action1<A3> result3) {
            this.result3 = result3;
            return this;
        }

        /**
         * 是否显示对话框
         *
         * @param loadable loadable
         * @return
         */
        public Builder<A1, A2,A3> loadable(HttpLoadable loadable) {
            this.loadable = loadable;
            return this;
        }

        /**
         * 对话框标题
         *
         * @param dialogTitle 标题
         * @return
         */
        public Builder<A1, A2,A3> dialogTitle(String dialogTitle) {
            this.dialogTitle = dialogTitle;
            return this;
        }

        /**
         * 对话框内容
         *
         * @param dialogContent 内容
         * @return
         */
        public Builder<A1, A2,A3> dialogContent(String dialogContent) {
            this.dialogContent = dialogContent;
            return this;
        }

        private Concat3Helper<A1, A2, A3> request() {
            return new Concat3Helper<>(this);
        }

        /**
         * 发送订阅请求
         *
         * @return
         */
        public Subscription toSubscribe() {
            // Each call creates a new Concat3Helper and runs all three sources in sequence again.
            return request().startWork();
        }
    }
}
