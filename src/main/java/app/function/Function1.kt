package app.function

import kotlin.lazy.c_2

/**
 * One-argument callable; invoke() allows f(x) call syntax at use sites.
 */
interface Function1<in P1, out R> : c_2<R> {
    operator fun invoke(p1: P1): R
}
