package app.resource2

import `in`.dortavel.diagno.rest.ApiErrorResponse
import `in`.dortavel.diagno.rest.ApiSuccessResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * The remote branch of ResourceFetchFlow: a success that passes the check is processed, a failure
 * goes to onFetchFailed, and every item is then passed on unchanged.
 */
class RemoteResultCollector(
    private val processResponse: (Any) -> Any,
    private val validateResponse: (Any) -> Any,
    private val downstream: FlowCollector<Any?>,
    private val onFetchFailed: (Any) -> Any
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is ApiSuccessResponse<*> -> if (validateResponse(value) == true) processResponse(value)
            is ApiErrorResponse<*> -> onFetchFailed(value)
        }
        downstream.emit(value)
    }
}
