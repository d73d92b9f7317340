/*
 * Creates the API service from the holder's Retrofit, has the delegate build a fresh call, and
 * awaits it, reporting results to callScope.
 */
package `in`.solralio.api.kotlin.service

import jobs.awaitCall
import `in`.solralio.api.kotlin.service.AuthServiceBase as IServiceHolder

internal suspend fun ApiCallContinuation(
    callScope: RetryAuthCallback,
    serviceHolder: IServiceHolder
) {
    awaitCall(callScope.delegate.createCall(serviceHolder.buildRetrofit().create(serviceHolder.getApi())), callScope)
}
