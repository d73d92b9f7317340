package `in`.solralio.api.kotlin.service

import callback.Callback2
import kotlinx.coroutines.Deferred
import jobs.DefectClickHandler
import jobs.executeCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ErrorHandlingContinuation(
    call: Deferred<*>,
    cb: DefectClickHandler,
    callback: Callback2
) {
    // Any Throwable here, cancellation included, is sent to ErrorCallbackCoroutine on the main
    // dispatcher.
    try {
        executeCall(call, cb, callback)
    }
    catch (e: Throwable) {
        withContext(
            Dispatchers.Main,
            ErrorCallbackCoroutine(cb, callback, e)
        )
    }
}
