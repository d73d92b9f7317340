package license

import callback.Callback2
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

// waits for the response, then handles it on the main thread
suspend fun transformResponse(
    call: Deferred<Response<*>>,
    config: LicensedService,
    transform: (Any?) -> Any?,
    callback: Callback2?
) {
    // Only the handling moves to the main thread; awaiting suspends in the caller's context.
    call.await().let { response ->
        withContext(Dispatchers.Main) {
            LicenseFetchCoroutine(response, config, transform, callback, null).invokeSuspend(Unit)
        }
    }
}
