package app.function

import kotlin.lazy.c_2

/**
 * Zero-argument callable; invoke() lets instances be called as f().
 */
interface NoArgFunction<R> : c_2<R> {
    operator fun invoke(): R
}
