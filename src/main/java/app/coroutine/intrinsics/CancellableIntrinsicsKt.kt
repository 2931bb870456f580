@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.coroutine.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

@InternalCoroutinesApi
fun <T> (suspend () -> T).startCoroutineCancellable(completion: Continuation<T>) =
    runSafely(completion) {
        // The coroutine is created unintercepted, then wrapped by the context's interceptor, so
        // its first step runs on that dispatcher.
        createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    }

/**
 * Starts the suspending block with the given [receiver] and [completion] through the interceptor,
 * passing [onCancellation] on to the cancellable resumption.
 */
fun <R, T> (suspend R.() -> T).startCoroutineCancellable(receiver: R, completion: Continuation<T>, onCancellation: ((cause: Throwable) -> Unit)? = null) =
    runSafely(completion) {
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
    }

/**
 * Runs [block]; if it throws, [completion] is resumed with the exception, which is then rethrown.
 */
inline fun runSafely(completion: Continuation<*>, block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        resumeWithException(completion, e)
    }
}

/**
 * Fails completion before rethrowing, so anything waiting on it is resumed even though the
 * exception reaches the caller.
 */
fun resumeWithException(completion: Continuation<*>, exception: Throwable) {
    completion.resumeWith(Result.failure(exception))
    throw exception
}

/**
 * Resumes [continuation] through its interceptor; a failure is reported to [completion].
 */
fun resumeCancellable(
    continuation: Continuation<Unit>,
    completion: Continuation<*>
) = runSafely(completion) {
    continuation.intercepted().resumeCancellableWith(Result.success(Unit))
}
