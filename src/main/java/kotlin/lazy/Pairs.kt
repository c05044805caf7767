/*
 * Builds a Pair from two values, the same as calling Pair(a, b).
 */
package kotlin.lazy

fun <A, B> pairOf(a: A, b: B): Pair<A, B> = Pair(a, b)
