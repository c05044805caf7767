package app.function

import kotlin.lazy.c_2

/**
 * Five-parameter function type; declares no call method, only its variance.
 */
interface Function5<in P1, in P2, in P3, in P4, in P5, out R> : c_2<R> {
}
