/*
 * Builds the repeated request's observable from a freshly obtained token value.
 */
package com.raltedor.http.core.token;

import rx.Observable;

/**
 * 重复请求的方法, 返回一个被订阅者
 */
public interface TokenAction<T, A> {
    Observable<A> call(T t);
}
