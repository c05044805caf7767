package app.function

import kotlin.lazy.c_2

/**
 * Six-parameter function type; declares no call method, only its variance.
 */
interface Function6<in P1, in P2, in P3, in P4, in P5, in P6, out R> : c_2<R> {
}
