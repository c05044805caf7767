/*
 * Runs four RxJava requests one after another and hands each request's values to its own optional
 * action. Builder collects the four Observables plus optional hooks and dialog settings, and
 * toSubscribe builds a helper and calls startWork, which returns the Subscription or null. When
 * the combined stream is subscribed, a loading dialog is shown and the before action runs. Each
 * value then passes through its resultN action on the main thread, and the dialog is closed on
 * completion or on error. The builder fixes every field except dialogContent, which may get a
 * default, and callback, which startWork sets.
 */
package com.raltedor.http.core.concat;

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
 * 四个网络请求数据合并
 */
public class Concat4Helper<A1, A2, A3, A4> {
    private final Observable<A1> observable1;
    private final Observable<A2> observable2;
    private final Observable<A3> observable3;
    private final Observable<A4> observable4;
    private final Action0 before;
    private final Action1<A1> result1;
    private final Action1<A2> result2;
    private final Action1<A3> result3;
    private final Action1<A4> result4;
    private final HttpLoadable loadable;
    private final String dialogTitle;
    /**
     * Not final because startWork replaces a null or empty value with the default text.
     */
    private String dialogContent;
    /**
     * Assigned in startWork rather than by the builder, so no caller can supply it.
     */
    private HttpCallback<Object> callback;

    @SuppressWarnings("unchecked")
    private Subscription startWork() {
        // All four sources are required; if any is null, nothing is subscribed, no dialog appears
        // and the caller gets null instead of a Subscription.
        if (observable1 == null || observable2 == null || observable3 == null || observable4 == null) {
            Log.e("初始化observable错误", "observable == null");
            return null;
        }
        if (TextUtils.isEmpty(dialogContent)) {
            dialogContent = "加载中，请稍候……";
        }
        // Its onSuccessful ignores every value, so the requests' results reach the caller only
        // through result1 to result4; errors go to this callback's onError, which is not
        // overridden here.
        callback = new HttpCallback<Object>() {
            @Override
            public void onSuccessful(Object object) {

            }
        };
        Observer<Object> subscriber = new Observer<Object>() {
            @Override
            public void onCompleted() {
                // The loadable itself decides whether the dialog stays open after the last request
                // finishes.
                if (loadable != null && !loadable.isKeepShowing()) {
                    loadable.dismissHttpDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                // On error the dialog is always dismissed, even when isKeepShowing would keep it
                // open on success.
                if (loadable != null) {
                    loadable.dismissHttpDialog();
                }
                callback.onError(e);
            }

            @Override
            public void onNext(Object object) {
                callback.onSuccessful(object);
            }
        };
        // concat subscribes to observable2 only after observable1 completes, and so on; an error
        // in any source ends the whole stream, so if observable2 fails, observable3 and
        // observable4 never run and result3 and result4 are never called.
        return Observable.concat(
                observable1.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnNext(aVoid -> {
                            if (result1 != null) {
                                result1.call(aVoid);
                            }
                        }),
                observable2.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnNext(aVoid -> {
                            if (result2 != null) {
                                result2.call(aVoid);
                            }
                        }),
                observable3.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnNext(aVoid -> {
                            if (result3 != null) {
                                result3.call(aVoid);
                            }
                        }),
                observable4.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnNext(aVoid -> {
                            if (result4 != null) {
                                result4.call(aVoid);
                            }
                        }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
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
                .subscribe(subscriber);
    }

    private Concat4Helper(Builder<A1, A2, A3, A4> builder) {
        this.observable1 = builder.observable1;
        this.observable2 = builder.observable2;
        this.observable3 = builder.observable3;
        this.observable4 = builder.observable4;
        this.before = builder.before;
        this.result1 = builder.result1;
        this.result2 = builder.result2;
        this.result3 = builder.result3;
        this.result4 = builder.result4;
        this.loadable = builder.loadable;
        this.dialogTitle = builder.dialogTitle;
        this.dialogContent = builder.dialogContent;
    }

    /**
     * The four Observables are fixed when the builder is created; every other setting is optional
     * and may stay null.
     */
    public static final class Builder<A1, A2, A3, A4> {
        private final Observable<A1> observable1;
        private final Observable<A2> observable2;
        private final Observable<A3> observable3;
        private final Observable<A4> observable4;
        private Action0 before;
        private HttpLoadable loadable;
        private Action1<A1> result1;
        private Action1<A2> result2;
        private Action1<A3> result3;
        private Action1<A4> result4;
        private String dialogTitle;
        private String dialogContent;

        private Builder(Observable<A1> observable1, Observable<A2> observable2, Observable<A3> observable3, Observable<A4> observable4) {
            this.observable1 = observable1;
            this.observable2 = observable2;
            this.observable3 = observable3;
            this.observable4 = observable4;
        }

        /**
         * Null Observables are accepted here and only rejected later, in startWork.
         */
        public static <A1, A2, A3, A4> Builder<A1, A2, A3, A4> builder(Observable<A1> observable1, Observable<A2> observable2, Observable<A3> observable3, Observable<A4> observable4) {
            return new Builder<A1, A2, A3, A4>(observable1, observable2, observable3, observable4);
        }

        public Builder<A1, A2, A3, A4> before(Action0 before) {
            this.before = before;
            return this;
        }

        public Builder<A1, A2, A3, A4> loadable(HttpLoadable loadable) {
            this.loadable = loadable;
            return this;
        }

        public Builder<A1, A2, A3, A4> result1(Action1<A1> result) {
            this.result1 = result;
            return this;
        }

        public Builder<A1, A2, A3, A4> result2(Action1<A2> result) {
            this.result2 = result;
            return this;
        }

        public Builder<A1, A2, A3, A4> result3(Action1<A3> result) {
            this.result3 = result;
            return this;
        }

        public Builder<A1, A2, A3, A4> result4(Action1<A4> result) {
            this.result4 = result;
            return this;
        }

        public Builder<A1, A2, A3, A4> dialogTitle(String dialogTitle) {
            this.dialogTitle = dialogTitle;
            return this;
        }

        public Builder<A1, A2, A3, A4> dialogContent(String dialogContent) {
            this.dialogContent = dialogContent;
            return this;
        }

        private Concat4Helper<A1, A2, A3, A4> request() {
            return new Concat4Helper<>(this);
        }

        /**
         * 执行
         */
        public Subscription toSubscribe() {
            // Each call builds a new helper and starts a new subscription to all four sources.
            return request().startWork();
        }
    }
}
