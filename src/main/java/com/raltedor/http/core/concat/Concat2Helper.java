/*
 * Runs two Observable requests one after the other and passes each one's items to its own action,
 * result1 or result2. Builder collects the two sources, the before action and the optional loading
 * dialog, and toSubscribe creates a Concat2Helper and calls startWork. startWork joins the sources
 * with Observable.concat, so the second source is subscribed only after the first completes, and
 * an error in the first ends the chain before the second starts. The dialog is shown on
 * subscription and closed on completion or error, just as in HttpHelper. Errors are passed to an
 * internal HttpCallback, whose onError logs them.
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
 * 依次请求2个数据，结果分别通过result1、result2返回
 *
 */
@SuppressWarnings("ALL")
public class Concat2Helper<A1,A2> {

    private final Observable<A1> observable1;
    private final Observable<A2> observable2;
    private final Action0 before;
    private final Action1<A1> result1;
    private final Action1<A2> result2;
    private final HttpLoadable loadable;
    private final String dialogTitle;
    private String dialogContent;
    /**
     * Not final and not taken from the builder. startWork creates it as an HttpCallback whose
     * onSuccessful is empty, so it is used only for its onError handling.
     */
    private HttpCallback<Object> callback;

    private Concat2Helper(Builder<A1, A2> builders) {
        this.observable1 = builders.observable1;
        this.observable2 = builders.observable2;
        this.before = builders.before;
        this.result1 = builders.result1;
        this.result2 = builders.result2;
        this.loadable = builders.loadable;
        this.dialogTitle = builders.dialogTitle;
        this.dialogContent = builders.dialogContent;
    }


    //开启请求
    private Subscription startWork() {
        // If either source is null, nothing is subscribed, and the caller receives null from
        // toSubscribe.
        if (observable1 == null || observable2 == null) {
            Log.e("初始化observable错误", "observable == null");
            return null;
        }

        if (TextUtils.isEmpty(dialogContent)) {
            dialogContent = "加载中，请稍候……";
        }

        // onSuccessful is empty because each item has already gone to result1 or result2 in
        // doOnNext before it reaches the subscriber.
        callback = new HttpCallback<Object>() {
            @Override
            public void onSuccessful(Object o) {
                //结果将各自返回
            }
        };

        Observer<Object> subscriber = new Observer<Object>() {
            @Override
            public void onCompleted() {
                // onCompleted fires only once, after both sources have completed, so a single
                // dialog stays up across both requests.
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
            public void onNext(Object data) {
                // Items from both sources arrive here typed as Object, after their result action
                // has run, and the empty onSuccessful drops them.
                callback.onSuccessful(data);
            }
        };

        // concat subscribes the sources in order. For example, if the first emits one item and
        // completes, result1 runs once and the second source is then subscribed. If the first
        // fails instead, result2 never runs and the subscriber's onError is called.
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
                                    // result2 runs on the AndroidSchedulers.mainThread() scheduler
                                    // because of the observeOn just before it, which matches how
                                    // result1 is called.
                                    if (result2 != null)
                                        result2.call(it);
                                }))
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

                    // before runs once for the whole pair, when the concat is subscribed, and not
                    // once per source.
                    if (before != null)
                        before.call();

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Both sources are fixed when the builder is created. The other parts are optional and default
     * to null, and the error handling is always the internal HttpCallback.
     */
    public final static class Builder<A1, A2> {

        private final Observable<A1> observable1;
        private final Observable<A2> observable2;
        private Action0 before;
        private Action1<A1> result1;
        private Action1<A2> result2;
        private HttpLoadable loadable;
        private String dialogTitle;
        private String dialogContent;

        private Builder(Observable<A1> observable1, Observable<A2> observable2) {
            this.observable1 = observable1;
            this.observable2 = observable2;
        }

        /**
         * 请求对象
         *
         * @param
         * @return
         */
        public static <A1, A2> Builder<A1, A2> builder(Observable<A1> observable1, Observable<A2> observable2) {
            return new Builder<>(observable1, observable2);
        }

        /**
         * 当订阅时，发送之前
         *
         * @param before before请求耗时操作
         * @return
         */
        public Builder<A1, A2> before(Action0 before) {
            this.before = before;
            return this;
        }

        /**
         * 结果1
         *
         * @param result1 result1
         * @return
         */
        public Builder<A1, A2> result1(Action1<A1> result1) {
            this.result1 = result1;
            return this;
        }

        /**
         * 结果2
         *
         * @param result2 result2
         * @return
         */
        public Builder<A1, A2> result2(Action1<A2> result2) {
            this.result2 = result2;
            return this;
        }

        /**
         * 是否显示对话框
         *
         * @param loadable loadable
         * @return
         */
        public Builder<A1, A2> loadable(HttpLoadable loadable) {
            this.loadable = loadable;
            return this;
        }

        /**
         * 对话框标题
         *
         * @param dialogTitle 标题
         * @return
         */
        public Builder<A1, A2> dialogTitle(String dialogTitle) {
            this.dialogTitle = dialogTitle;
            return this;
        }

        /**
         * 对话框内容
         *
         * @param dialogContent 内容
         * @return
         */
        public Builder<A1, A2> dialogContent(String dialogContent) {
            this.dialogContent = dialogContent;
            return this;
        }

        private Concat2Helper<A1, A2> request() {
            return new Concat2Helper<>(this);
        }

        /**
         * 发送订阅请求
         *
         * @return
         */
        public Subscription toSubscribe() {
            // Each call creates a new Concat2Helper and subscribes both sources again in order.
            return request().startWork();
        }
    }
}
