package app.function

import kotlin.lazy.c_2

/**
 * Two-argument callable; invoke() allows f(a, b) call syntax directly.
 */
interface Function2<in P1, in P2, out R> : c_2<R> {
    operator fun invoke(p1: P1, p2: P2): R
}
