package license

import callback.Callback2
import devicereport.ActionFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import retrofit2.Response
import kotlin.coroutines.Continuation

/**
 * The coroutine bodies LicensedService launches: each awaits its call and hands the response to
 * the main-thread handler. The continuation argument of the constructors is not used; a launch
 * supplies its own.
 */
class ResponseTransformer(
    private val call: Deferred<Response<*>>,
    private val service: LicensedService,
    private val completion: (Any?) -> Any?,
    private val callback: Callback2?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        transformResponse(call, service, completion, callback)
    }
}

class PublicKeyResponseTransformer(
    private val call: Deferred<Response<*>>,
    private val service: LicensedService,
    private val callback: ActionFunction,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadResponse(call, service, callback)
    }
}
