/*
 * Awaits the deferred call, with outcomes reported to a TokenResponseCallback that wraps the
 * service holder and the retry callback.
 */
package `in`.solralio.api.kotlin.service

import callback.Callback2
import kotlinx.coroutines.Deferred
import jobs.awaitCall
import `in`.solralio.api.kotlin.service.AuthServiceBase as IServiceHolder

// Collects the call's result through a TokenResponseCallback
suspend fun ResultCollector(
    call: Deferred<*>,
    serviceHolder: IServiceHolder,
    retryAuthCb: Callback2,
) {
    awaitCall(call, TokenResponseCallback(serviceHolder, retryAuthCb))
}
