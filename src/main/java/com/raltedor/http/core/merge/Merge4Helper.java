/*
 * Runs four Observables together and funnels their items into one merged Observer, while a loading
 * dialog shows progress. The Builder receives the four sources up front and optional settings
 * afterwards; toSubscribe turns it into a Merge4Helper and calls startWork. startWork checks that
 * all four sources exist, sets a default dialog message, builds a fresh callback, sends each
 * source through its own result action, and subscribes the merged stream. Dialog showing happens
 * on subscribe, and dismissal on completion or on the first error. The method returns the
 * Subscription, or null if a source is null.
 */
package com.raltedor.http.core.merge;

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

public class Merge4Helper<A1, A2, A3, A4> {

    private final Action1<A1> result1;
    private final Action1<A2> result2;
    private final Action1<A3> result3;
    private final Action1<A4> result4;
    private final Action0 before;
    private final Observable<A1> observable1;
    private final Observable<A2> observable2;
    private final Observable<A3> observable3;
    private final Observable<A4> observable4;
    private final String dialogTitle;
    /**
     * Left non-final so startWork can substitute the default message when the builder gave null or
     * "".
     */
    private String dialogContent;
    private final HttpLoadable loadable;
    /**
     * Assigned only in startWork after the four sources pass the null check; before that,
     * getCallback returns null.
     */
    private HttpCallback<Object> callback;

    /**
     * Returns null and subscribes nothing unless all four sources are non-null. Callers holding
     * the result must check for null before calling unsubscribe on it.
     */
    private Subscription startWork() {
        boolean iNull = observable1 != null;
        boolean iNull2 = observable2 != null;
        boolean iNull3 = observable3 != null;
        boolean iNull4 = observable4 != null;
        // Every flag is true only when its observable is non-null. For example, if observable1 to
        // observable3 are set and observable4 is null, the condition is false and execution falls
        // through to the log line.
        if (iNull && iNull2 && iNull3 && iNull4) {
            // TextUtils.isEmpty treats null and "" alike. The title is passed on unchanged, even
            // when it is null.
            if (TextUtils.isEmpty(dialogContent))
                dialogContent = "加载中，请稍候……";

            // Its onSuccessful body is empty; onError is inherited from HttpCallback and is what
            // onError below calls.
            callback = new HttpCallback<Object>() {
                @Override
                public void onSuccessful(Object object) {

                }
            };

            // 四个 responses 汇总的结果
            Observer<Object> subscriber = new Observer<Object>() {

                // merge signals completion only after all four sources complete, so the dialog
                // lasts as long as the slowest request. isKeepShowing returning true leaves it
                // visible.
                @Override
                public void onCompleted() {
                    if (null != loadable && !loadable.isKeepShowing())
                        loadable.dismissHttpDialog();
                }

                // The first error from any of the four sources ends the merged stream. Items that
                // the other sources emit afterwards are dropped, and the dialog is dismissed
                // regardless of isKeepShowing.
                @Override
                public void onError(Throwable e) {
                    if (null != loadable)
                        loadable.dismissHttpDialog();
                    callback.onError(e);
                }

                // Gets each item from every source, interleaved by arrival time and typed as
                // Object, after that source's result action has run.
                @Override
                public void onNext(Object response) {
                    callback.onSuccessful(response);
                }
            };

            // 合并请求
            return Observable.merge(
                    // 处理第一个请求
                    observable1
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .doOnNext(new Action1() {
                                @Override
                                public void call(Object o) {
                                    // The unchecked cast holds because only observable1's items
                                    // reach this action. The subscribeOn(io) closest to the source
                                    // picks the thread it runs on; the later
                                    // subscribeOn(mainThread) does not move it. observeOn runs
                                    // this call on the main thread.
                                    if (result1 != null)
                                        result1.call((A1) o);
                                }
                            })
                    ,
                    // 处理第二个请求
                    observable2
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .doOnNext(new Action1() {
                                @Override
                                public void call(Object o) {
                                    // A null result2 skips only this action; the item still
                                    // reaches the merged observer.
                                    if (result2 != null)
                                        result2.call((A2) o);
                                }
                            }),
                    // 处理第三个请求
                    observable3
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .doOnNext(new Action1() {
                                @Override
                                public void call(Object o) {
                                    // If result3 throws, doOnNext reports the exception as
                                    // onError, which ends all four streams.
                                    if (result3 != null)
                                        result3.call((A3) o);
                                }
                            }),
                    // 处理第四个请求
                    observable4
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .doOnNext(new Action1() {
                                @Override
                                public void call(Object o) {
                                    // The same pattern for the fourth source, with the cast to A4
                                    // relying on observable4's type.
                                    if (result4 != null)
                                        result4.call((A4) o);
                                }
                            })
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            // Runs on the main thread because of the subscribeOn(mainThread) after
                            // doOnSubscribe. The dialog is shown first, then given its title and
                            // content, and before runs last, ahead of any emission.
                            if (loadable != null)
                                loadable.showDialog();
                            if (loadable != null)
                                loadable.setHttpDialogTitle(dialogTitle);
                            if (loadable != null)
                                loadable.setHttpDialogContent(dialogContent);
                            if (before != null)
                                before.call();
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        }

        // Only reached when at least one of the four sources is null.
        Log.e("初始化observable错误", "observable == null");

        return null;
    }

    /**
     * All twelve settings come from the builder through raw-typed accessors, so each assignment is
     * unchecked. The references are shared, not copied.
     */
    private Merge4Helper(Builder<A1,A2,A3,A4> builder) {
        this.observable1 = Builder.getObservable1(builder);
        this.observable2 = Builder.getObservable2(builder);
        this.observable3 = Builder.getObservable3(builder);
        this.observable4 = Builder.getObservable4(builder);
        this.before = Builder.getBefore(builder);
        this.result1 = Builder.getResult1(builder);
        this.result2 = Builder.getResult2(builder);
        this.result3 = Builder.getResult3(builder);
        this.result4 = Builder.getResult4(builder);
        this.loadable = Builder.getLoadable(builder);
        this.dialogTitle = Builder.getDialogTitle(builder);
        this.dialogContent = Builder.getDialogContent(builder);
    }

    /**
     * The four sources are final and set only by builder(). The result actions, before, loadable
     * and dialog strings are optional and default to null. Null sources are not rejected here.
     */
    public static final class Builder<A1, A2, A3, A4> {

        private final Observable<A1> observable1;
        private final Observable<A2> observable2;
        private final Observable<A3> observable3;
        private final Observable<A4> observable4;
        private Action1<A1> result1;
        private Action1<A2> result2;
        private Action1<A3> result3;
        private Action1<A4> result4;
        private Action0 before;
        private HttpLoadable loadable;
        private String dialogTitle;
        private String dialogContent;

        private Builder(Observable<A1> observable1,
                        Observable<A2> observable2,
                        Observable<A3> observable3,
                        Observable<A4> observable4) {
            this.observable1 = observable1;
            this.observable2 = observable2;
            this.observable3 = observable3;
            this.observable4 = observable4;
        }

        public static <A1, A2, A3, A4> Builder<A1, A2, A3, A4> builder(Observable<A1> observable1,
                                                                Observable<A2> observable2,
                                                                Observable<A3> observable3,
                                                                Observable<A4> observable4){
            return new Builder<>(observable1, observable2, observable3, observable4);
        }

        static Action1 getResult1(Builder builder) {
            return builder.result1;
        }

        static Action1 getResult2(Builder builder) {
            return builder.result2;
        }

        static Action1 getResult3(Builder builder) {
            return builder.result3;
        }

        static Action1 getResult4(Builder builder) {
            return builder.result4;
        }

        static Action0 getBefore(Builder builder) {
            return builder.before;
        }

        static Observable getObservable1(Builder builder) {
            return builder.observable1;
        }

        static Observable getObservable2(Builder builder) {
            return builder.observable2;
        }

        static Observable getObservable3(Builder builder) {
            return builder.observable3;
        }

        static Observable getObservable4(Builder builder) {
            return builder.observable4;
        }

        static HttpLoadable getLoadable(Builder builder) {
            return builder.loadable;
        }

        static String getDialogTitle(Builder builder) {
            return builder.dialogTitle;
        }

        static String getDialogContent(Builder builder) {
            return builder.dialogContent;
        }

        /**
         * Kept private so a helper exists only through toSubscribe, which starts its work
         * immediately.
         */
        private Merge4Helper<A1,A2,A3,A4> request() {
            return new Merge4Helper<>(this);
        }

        public Builder<A1, A2, A3, A4> before(Action0 before) {
            this.before = before;
            return this;
        }

        public Builder<A1, A2, A3, A4> dialogContent(String dialogContent) {
            this.dialogContent = dialogContent;
            return this;
        }

        public Builder<A1, A2, A3, A4> dialogTitle(String dialogTitle) {
            this.dialogTitle = dialogTitle;
            return this;
        }

        public Builder<A1, A2, A3, A4> loadable(HttpLoadable loadable) {
            this.loadable = loadable;
            return this;
        }

        public Builder<A1, A2, A3, A4> result1(Action1<A1> result1) {
            this.result1 = result1;
            return this;
        }

        public Builder<A1, A2, A3, A4> result2(Action1<A2> result2) {
            this.result2 = result2;
            return this;
        }

        public Builder<A1, A2, A3, A4> result3(Action1<A3> result3) {
            this.result3 = result3;
            return this;
        }

        public Builder<A1, A2, A3, A4> result4(Action1<A4> result4) {
            this.result4 = result4;
            return this;
        }

        /**
         * Every call makes a new helper and a new subscription, so repeated calls resubscribe all
         * four sources and call showDialog each time.
         */
        public Subscription toSubscribe() {
            return runStartWork(request());
        }
    }

    /**
     * Static package-level routes to a helper's private startWork, callback and loadable.
     * getCallback returns null when startWork has not passed its check.
     */
    static Subscription runStartWork(Merge4Helper merge4Helper) {
        return merge4Helper.startWork();
    }

    static HttpCallback getCallback(Merge4Helper merge4Helper) {
        return merge4Helper.callback;
    }

    static HttpLoadable getLoadable(Merge4Helper merge4Helper) {
        return merge4Helper.loadable;
    }

}
