package `in`.solralio.api.kotlin.service

import callback.Callback2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlin.coroutines.Continuation

/**
 * The coroutine bodies AuthServiceBase launches: the token request, reported through a
 * TokenResponseCallback, and the service call itself. The continuation argument of the
 * constructors is not used; a launch supplies its own.
 */
class ResultCollector(
    private val call: Deferred<*>,
    private val service: AuthServiceBase,
    private val callback: Callback2,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ResultCollector(call, service, callback)
    }
}

class ApiCallContinuation(
    private val callScope: RetryAuthCallback,
    private val service: AuthServiceBase,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ApiCallContinuation(callScope, service)
    }
}
