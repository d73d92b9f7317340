/*
 * Suspends until the deferred Retrofit response arrives, then runs PublicKeyFetchCoroutine on the
 * main dispatcher with the response, the service and the callback. The function returns once that
 * block finishes.
 */
package license

import devicereport.ActionFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

// waits for the response, then handles it on the main thread
suspend fun loadResponse(call: Deferred<Response<*>>, config: LicensedService, callback: ActionFunction) {
    // The cast lets the coroutine object be passed directly as withContext's block.
    call.await().let { response ->
        @Suppress("UNCHECKED_CAST")
        withContext(
            Dispatchers.Main,
            PublicKeyFetchCoroutine(response, config, callback, null) as suspend CoroutineScope.() -> Any?
        )
    }
}
