package jobs

import callback.Callback2
import `in`.solralio.api.kotlin.service.ResponseHandlingCoroutine
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import kotlin.jvm.internal.Ref

/**
 * Awaits a service call and reports it to the callback on the main thread: the response through
 * ResponseHandlingCoroutine, a failure (no response at all) as the callback's error.
 */
suspend fun awaitCall(call: Deferred<*>, callback: Callback2) {
    val response = try {
        call.await() as Response<*>
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            callback.onComplete()
            callback.deliver(Callback2.error(null, e))
        }
        return
    }
    withContext(Dispatchers.Main) {
        ResponseHandlingCoroutine(Ref.BooleanRef(), response, callback, null).invokeSuspend(Unit)
    }
}
