/*
 * Wraps Retrofit's RxJava 1 call adapter so that a failed Observable reports this module's
 * HttpException instead of Retrofit's. get asks the delegate for an adapter. The returned adapter
 * forwards responseType and adapt to it and rewrites errors only on Observable results.
 */
package com.raltedor.http.rxjava;

import com.raltedor.http.exception.HttpException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import rx.Observable;

/**
 * Retrofit 的 RxJava 1 适配器，交由 retrofit2 adapter-rxjava 完成；
 * 非 2xx 应答的错误换成 com.raltedor.http.exception.HttpException
 */
public final class RxJavaCallAdapterFactory extends CallAdapter.Factory {

    /**
     * Each factory instance holds its own delegate, and create makes a new factory on every call.
     */
    private final CallAdapter.Factory delegate = retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create();

    private RxJavaCallAdapterFactory() {
    }

    public static RxJavaCallAdapterFactory create() {
        return new RxJavaCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        @SuppressWarnings("unchecked")
        CallAdapter<Object, Object> adapter = (CallAdapter<Object, Object>) delegate.get(returnType, annotations, retrofit);
        if (adapter == null) {
            // Returning null tells Retrofit that this factory cannot handle the return type, so
            // Retrofit tries the next factory.
            return null;
        }
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return adapter.responseType();
            }

            @Override
            public Object adapt(Call<Object> call) {
                Object adapted = adapter.adapt(call);
                if (!(adapted instanceof Observable)) {
                    return adapted;
                }
                // Errors that are already the subclass pass through unchanged, so they are never
                // wrapped twice. Any other kind of error is also re-emitted unchanged.
                return ((Observable<?>) adapted).onErrorResumeNext(e -> Observable.error(
                        e instanceof retrofit2.HttpException && !(e instanceof HttpException)
                                ? new HttpException(((retrofit2.HttpException) e).response()) : e));
            }
        };
    }
}
