/*
 * Declares a one-argument callable type, invoked with call syntax f(p1).
 */
package app.function

import kotlin.Function

interface Function1<in P1, out R> : Function<R> {
    operator fun invoke(p1: P1): R
}
