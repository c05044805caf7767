/*
 * Starts coroutines through their context's interceptor with cancellable resumption. If starting
 * throws, runSafely passes the exception to the completion continuation and then rethrows it to
 * the caller.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

@InternalCoroutinesApi
fun Continuation<Unit>.startCoroutineCancellable(
    completion: Continuation<*>
) = runSafely(completion) {
    intercepted().resumeCancellableWith(Result.success(Unit))
}

@InternalCoroutinesApi
fun <R, T> (suspend R.() -> T).startCoroutineStateless(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    runSafely(completion) {
        // The coroutine is created without interception and then wrapped by the interceptor.
        // onCancellation is handed on for a resume that gets cancelled.
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
    }
}

/**
 * Runs [block]; if it throws, resumes [completion] with that exception and rethrows it.
 */
private inline fun runSafely(completion: Continuation<*>, block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        dispatchException(completion, e)
    }
}

private fun dispatchException(cont: Continuation<*>, exception: Throwable) {
    cont.resumeWith(Result.failure(exception))
    // Rethrowing after the resume means both the completion and the caller see the failure.
    throw exception
}
