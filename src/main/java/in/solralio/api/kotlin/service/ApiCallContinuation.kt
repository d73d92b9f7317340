package `in`.solralio.api.kotlin.service

import jobs.awaitCall

internal suspend fun <T: IBaseResponse> ApiCallContinuation(
    callScope: RetryAuthCallback<T>,
    serviceHolder: IServiceHolder
) {
    // Each call builds a fresh Retrofit service and reports to callScope.
    awaitCall(callScope.delegate.createCall(serviceHolder.buildRetrofit().create(serviceHolder.getApi())), callScope)
}
