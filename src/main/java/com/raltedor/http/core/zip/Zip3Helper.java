/*
 * Combines three RxJava sources into one value for an HttpCallback, showing an optional loading
 * dialog while they run. The nested Builder stores the three sources, a Class token and optional
 * hooks, and toSubscribe creates a helper that copies them and calls startWork. Items from each
 * source reach that source's own action, after which zip takes one item from each in turn, passes
 * the triple through the combining function, and hands the result to the callback. Dialog setup
 * and the before hook run when the zipped stream is subscribed, and the observer dismisses the
 * dialog on completion or error.
 */
package com.raltedor.http.core.zip;

import android.text.TextUtils;
import android.util.Log;

import com.raltedor.http.core.HttpCallback;
import com.raltedor.http.dialog.HttpLoadable;
import com.raltedor.http.schedulers.AndroidSchedulers;

import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.functions.Action1;
import rx.functions.Func3;

import rx.Observable;
import rx.Subscription;
import rx.Observer;

/**
 * Zip3 helper
 */
public class Zip3Helper<A1, A2, A3, T> {

    private final HttpCallback<T> callback;
    private final Action0 before;
    private final HttpLoadable loadable;
    private final String dialogTitle;
    /**
     * Not final since startWork may replace a null or empty value with a default text.
     */
    private String dialogContent;
    private final Observable<A1> observable1;
    private final Observable<A2> observable2;
    private final Observable<A3> observable3;
    private final Action1<A1> result1;
    private final Action1<A2> result2;
    private final Action1<A3> result3;
    private final Func3<A1, A2, A3, T> result;

    private Zip3Helper(Builder<A1, A2, A3, T> builder) {
        this.observable1 = Builder.getObservable1(builder);
        this.observable2 = Builder.getObservable2(builder);
        this.observable3 = Builder.getObservable3(builder);
        this.before = Builder.getBefore(builder);
        this.result1 = Builder.getResult1(builder);
        this.result2 = Builder.getResult2(builder);
        this.result3 = Builder.getResult3(builder);
        this.result = Builder.getResult(builder);
        this.loadable = Builder.getLoadable(builder);
        this.dialogTitle = Builder.getDialogTitle(builder);
        this.dialogContent = Builder.getDialogContent(builder);
        this.callback = Builder.getCallback(builder);
    }

    /**
     * Zips the three sources into one result for the callback; the loading dialog is shown on subscribe.
     */
    private Subscription startWork() {
        // All three sources must be non-null; otherwise it logs an error and returns null, and no
        // dialog or request starts.
        if (observable1 != null && observable2 != null && observable3 != null) {
            // onNext and onError use the callback with no null check, so it is required here and
            // its absence returns null before any subscription.
            if (callback == null) {
                Log.e("初始化callback错误", "请实现：callback(new HttpCallback())方法");
                return null;
            }
            // A null or empty content from the builder becomes a fixed default text, so the dialog
            // always receives some content.
            if (TextUtils.isEmpty(dialogContent)) {
                dialogContent = "加载中，请稍候……";
            }
            // Receives the combined values on the main thread and forwards success and failure to
            // the callback while managing the dialog.
            final Observer<T> subscriber = new Observer<T>() {
                @Override
                public void onCompleted() {
                    // After success the dialog is dismissed only when isKeepShowing is false;
                    // otherwise the caller must close it.
                    if (loadable != null && !loadable.isKeepShowing())
                        loadable.dismissHttpDialog();
                }

                @Override
                public void onError(Throwable e) {
                    // Failure always dismisses the dialog, regardless of isKeepShowing, before the
                    // error is forwarded.
                    if (loadable != null)
                        loadable.dismissHttpDialog();
                    callback.onError(e);
                }

                @Override
                public void onNext(T t) {
                    callback.onSuccessful(t);
                }
            };
            // The subscribeOn(io) nearest the source decides where the source is subscribed, and
            // the doOnNext after observeOn(main thread) runs result1 on the Android main thread.
            Observable<A1> rx1 = observable1.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).doOnNext(value -> {
                if (result1 != null) {
                    result1.call(value);
                }
            });
            // Same chain as the first source, so result2 also runs on the main thread for each
            // item.
            Observable<A2> rx2 = observable2.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).doOnNext(value -> {
                if (result2 != null) {
                    result2.call(value);
                }
            });
            // Same chain again; result3 sees every item of the third source as it arrives, before
            // zip combines it.
            Observable<A3> rx3 = observable3.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).doOnNext(value -> {
                if (result3 != null) {
                    result3.call(value);
                }
            });
            // Zip emits once per full set of items and ends when any source completes: if sources
            // emit 2, 3 and 1 items, the callback gets exactly one value. Without a combining
            // function each triple yields null for the callback.
            return Observable.zip(rx1, rx2, rx3, (a1, a2, a3) -> {
                Func3<A1, A2, A3, T> func3 = result;
                return func3 != null ? func3.call(a1, a2, a3) : null;
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(() -> {
                // Because the final subscribeOn targets the main thread, this block runs there at
                // subscribe time, before any of the three sources start.
                if (loadable != null)
                    loadable.showDialog();
                if (loadable != null)
                    loadable.setHttpDialogTitle(dialogTitle);
                if (loadable != null)
                    loadable.setHttpDialogContent(dialogContent);
                // The before hook runs after the dialog has been shown and given its title and
                // content.
                if (before != null) {
                    before.call();
                }
            }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        } else {
            Log.e("初始化observable错误", "observable == null");
            return null;
        }
    }

    /**
     * Setters only record values and return this builder; work begins only when toSubscribe is
     * called.
     */
    public static final class Builder<A1, A2, A3, T> {

        private final Observable<A1> observable1;
        private final Observable<A2> observable2;
        private final Observable<A3> observable3;
        /**
         * Used only by toSubscribe, where null causes a null return with no work started.
         */
        private final Class<T> clazz;
        private HttpLoadable loadable;
        private HttpCallback<T> callback;
        private Action0 before;
        private String dialogTitle;
        private String dialogContent;
        private Action1<A1> result1;
        private Action1<A2> result2;
        private Action1<A3> result3;
        private Func3<A1, A2, A3, T> result;

        public static <A1, A2, A3, T> Builder<A1, A2, A3, T> builder(Observable<A1> observable1, Observable<A2> observable2, Observable<A3> observable3, final Class<T> clazz) {
            return new Builder<>(observable1, observable2, observable3, clazz);
        }

        private Builder(Observable<A1> observable1, Observable<A2> observable2, Observable<A3> observable3, final Class<T> clazz) {
            this.observable1 = observable1;
            this.observable2 = observable2;
            this.observable3 = observable3;
            this.clazz = clazz;
        }

        public Builder<A1, A2, A3, T> callback(HttpCallback<T> callback) {
            this.callback = callback;
            return this;
        }

        public Builder<A1, A2, A3, T> dialogTitle(String dialogTitle) {
            this.dialogTitle = dialogTitle;
            return this;
        }

        public Builder<A1, A2, A3, T> dialogContent(String dialogContent) {
            this.dialogContent = dialogContent;
            return this;
        }

        public Builder<A1, A2, A3, T> loadable(HttpLoadable loadable) {
            this.loadable = loadable;
            return this;
        }

        public Builder<A1, A2, A3, T> before(Action0 before) {
            this.before = before;
            return this;
        }

        public Builder<A1, A2, A3, T> result1(Action1<A1> result1) {
            this.result1 = result1;
            return this;
        }

        public Builder<A1, A2, A3, T> result2(Action1<A2> result2) {
            this.result2 = result2;
            return this;
        }

        public Builder<A1, A2, A3, T> result3(Action1<A3> result3) {
            this.result3 = result3;
            return this;
        }

        public Builder<A1, A2, A3, T> result(Func3<A1, A2, A3, T> result) {
            this.result = result;
            return this;
        }

        /**
         * Each call builds a new helper and starts it, so a second call runs all three sources
         * again.
         */
        public Subscription toSubscribe() {
            if (clazz == null) {
                return null;
            } else {
                return request().startWork();
            }
        }

        private Zip3Helper<A1, A2, A3, T> request() {
            return new Zip3Helper<>(this);
        }

        /**
         * These static getters let the outer constructor copy each builder field into its own
         * final fields.
         */
        private static <A1> Action0 getBefore(Builder<A1, ?, ?, ?> builder) {
            return builder.before;
        }

        private static <A1, A2, A3> Action1<A1> getResult1(Builder<A1, A2, A3, ?> builder) {
            return builder.result1;
        }

        private static <A1, A2, A3> Action1<A2> getResult2(Builder<A1, A2, A3, ?> builder) {
            return builder.result2;
        }

        private static <A1, A2, A3> Action1<A3> getResult3(Builder<A1, A2, A3, ?> builder) {
            return builder.result3;
        }

        private static <A1, A2, A3, T> Func3<A1, A2, A3, T> getResult(Builder<A1, A2, A3, T> builder) {
            return builder.result;
        }

        private static <A1> HttpLoadable getLoadable(Builder<A1, ?, ?, ?> builder) {
            return builder.loadable;
        }

        private static <A1> String getDialogTitle(Builder<A1, ?, ?, ?> builder) {
            return builder.dialogTitle;
        }

        private static <A1> String getDialogContent(Builder<A1, ?, ?, ?> builder) {
            return builder.dialogContent;
        }

        private static <A1, T> HttpCallback<T> getCallback(Builder<A1, ?, ?, T> builder) {
            return builder.callback;
        }

        private static <A1, A2, A3, T> Observable<A1> getObservable1(Builder<A1, A2, A3, T> builder) {
            return builder.observable1;
        }

        private static <A1, A2, A3, T> Observable<A2> getObservable2(Builder<A1, A2, A3, T> builder) {
            return builder.observable2;
        }

        private static <A1, A2, A3, T> Observable<A3> getObservable3(Builder<A1, A2, A3, T> builder) {
            return builder.observable3;
        }
    }
}
