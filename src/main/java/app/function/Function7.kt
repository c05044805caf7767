package app.function

import kotlin.lazy.c_2

/**
 * Seven-argument callable using apply, not invoke; call it by name.
 */
interface Function7<in P1, in P2, in P3, in P4, in P5, in P6, in P7, out R> : c_2<R> {
    fun apply(p1: P1, p2: P2, p3: P3, p4: P4, p5: P5, p6: P6, p7: P7): R
}
