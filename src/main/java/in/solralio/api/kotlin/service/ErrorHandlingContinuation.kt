/*
 * Awaits a deferred call whose outcome goes to callback, then resumes cb with success so the
 * waiting side continues.
 */
package `in`.solralio.api.kotlin.service

import callback.Callback2
import kotlinx.coroutines.Deferred
import jobs.awaitCall
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

suspend fun ErrorHandlingContinuation(
    call: Deferred<*>,
    cb: Continuation<Unit>,
    callback: Callback2
) {
    try {
        // awaitCall reports the response or the failure to callback; the waiting side resumes after.
        awaitCall(call, callback)
        cb.resumeWith(Result.success(Unit))
    }
    catch (e: Throwable) {
        // Any throwable goes to ErrorCallbackCoroutine on the main dispatcher, and NonCancellable
        // lets it finish even if the caller was cancelled.
        withContext(
            NonCancellable + Dispatchers.Main,
            @Suppress("UNCHECKED_CAST")
            (ErrorCallbackCoroutine(cb, callback, e, null) as suspend CoroutineScope.() -> Unit)
        )
    }
}
