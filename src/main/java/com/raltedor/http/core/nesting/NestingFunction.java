/*
 * Turns each item of a first request into the observable of the nested second request.
 */
package com.raltedor.http.core.nesting;

import rx.Observable;

public interface NestingFunction<F, T> {
    Observable<T> call(F o);
}
