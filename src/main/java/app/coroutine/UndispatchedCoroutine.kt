/*
 * Starts a suspend block on the calling thread without dispatching it. startUndispatchedCoroutine
 * applies the completion context's thread-local elements around the start, and resumes the
 * completion itself unless the block suspended. startUndispatchedOrReturn instead completes the
 * scope coroutine and gives the caller either COROUTINE_SUSPENDED or the final value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

fun <R, T> (suspend R.() -> T).startUndispatchedCoroutine(
    receiver: R,
    completion: Continuation<T>
) {
    // The probed wrapper is used both to start the block and to deliver its result or failure.
    val actualCompletion = probeCoroutineCreated(completion)

    var result: Any? = null
    try {
        val currentContext = completion.context
        val oldValue = updateThreadContext(currentContext, null)
        try {
            result = startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            // Restoring in finally keeps the caller's thread context intact even when the start
            // throws.
            restoreThreadContext(currentContext, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }

    if (result === COROUTINE_SUSPENDED) return

    @Suppress("UNCHECKED_CAST")
    actualCompletion.resume(result as T)
}

// Runs block in place and completes this coroutine with its outcome;
// returns COROUTINE_SUSPENDED while the block is suspended or children are still running.
internal fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturn(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver = receiver, completion = this)
    } catch (e: Throwable) {
        // A synchronous throw becomes an exceptional state, so it follows the same completion path
        // as a value and is rethrown below.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // makeCompletingOnce moves the scope to its final state; an exceptional final state throws its
    // cause to the caller.
    when (val state = makeCompletingOnce(result)) {
        COMPLETING_WAITING_CHILDREN -> return COROUTINE_SUSPENDED
        is CompletedExceptionally -> throw state.cause
        else -> return state.unboxState()
    }
}
