/*
 * Declares an eight-parameter function type that adds no method of its own.
 */
package app.function

import kotlin.Function

interface Function8<in P1, in P2, in P3, in P4, in P5, in P6, in P7, in P8, out R> : Function<R> {
}
