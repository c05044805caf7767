/*
 * Declares a zero-argument function interface, so a lambda can implement it and be called as f().
 */
package app.function

import kotlin.Function

fun interface NoArgFunction<R> : Function<R> {
    operator fun invoke(): R
}
