/*
 * Wraps a remote fetch in a cold flow. The flow either passes on every remote response after
 * running the caller's hooks on it, or emits one local value instead. Nothing runs until the flow
 * is collected, and the remote-or-local choice is made again on each collection.
 */
package `in`.dortavel.diagno.rest.network

import androidx.annotation.Keep
import `in`.dortavel.diagno.rest.ApiSuccessResponse
import `in`.dortavel.diagno.rest.Error
import `in`.dortavel.diagno.rest.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Keep
object NetworkBoundResource {

    @Keep
    fun <ResultType> networkBoundResource(
        fetchFromRemote: () -> Flow<Resource<ResultType>>,
        fetchFromLocal: () -> Resource<ResultType>? = { null },
        shouldFetchFromRemote: () -> Boolean = { true },
        processRemoteResponse: (apiResponse: ApiSuccessResponse<*>) -> Unit = {},
        validateResponse: (response: ApiSuccessResponse<*>) -> Boolean = { true },
        onFetchFailed: (error: Error?) -> Unit = {}
    ): Flow<Resource<ResultType>> {
        return flow {
            // Remote responses are passed through after the success / failure hooks ran
            if (shouldFetchFromRemote()) {
                // Validation only decides whether processRemoteResponse runs. Error values go to
                // onFetchFailed, and any other Resource kind runs no hook.
                fetchFromRemote().collect { response ->
                    when (response) {
                        is ApiSuccessResponse<*> -> if (validateResponse(response)) processRemoteResponse(response)
                        is Error -> onFetchFailed(response)
                    }
                    // Emitted whatever the hooks decided, so a response that fails validation
                    // still reaches the collector.
                    emit(response)
                }
            } else {
                // A null local result makes the flow complete without emitting anything.
                fetchFromLocal()?.let { emit(it) }
            }
        }
    }
}
