/*
 * Declares a two-argument callable type, invoked with call syntax f(p1, p2).
 */
package app.function

import kotlin.Function

interface Function2<in P1, in P2, out R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2): R
}
