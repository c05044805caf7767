/*
 * Declares a seven-argument function type, called through apply rather than call syntax.
 */
package app.function

import kotlin.Function

interface Function7<in P1, in P2, in P3, in P4, in P5, in P6, in P7, out R> : Function<R> {
    fun apply(p1: P1, p2: P2, p3: P3, p4: P4, p5: P5, p6: P6, p7: P7): R
}
