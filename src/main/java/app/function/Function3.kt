/*
 * Declares a three-argument function type, called through apply rather than call syntax.
 */
package app.function

import kotlin.Function

interface Function3<in P1, in P2, in P3, out R> : Function<R> {
    fun apply(p1: P1, p2: P2, p3: P3): R
}
