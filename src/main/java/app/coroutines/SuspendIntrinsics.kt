/*
 * Exposes the standard library's coroutine-suspended marker value through a plain function call.
 */
package app.coroutines

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal object SuspendIntrinsics {
    fun getCoroutineSuspended(): Any {
        return COROUTINE_SUSPENDED
    }
}
