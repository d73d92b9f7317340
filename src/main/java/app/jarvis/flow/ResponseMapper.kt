package app.jarvis.flow

import successmapping.emitSuccessBody
import emptymapping.EmptyResponseEmitter

import kotlinx.coroutines.flow.FlowCollector
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.rest.ApiEmptyResponse
import `in`.dortavel.diagno.rest.ApiErrorResponse
import `in`.dortavel.diagno.rest.ApiResponse
import `in`.dortavel.diagno.rest.ApiSuccessResponse
import `in`.dortavel.diagno.rest.Error
import `in`.dortavel.diagno.rest.Resource

/**
 * Maps every [ApiResponse] variant to a [Resource] emission on [downstream].
 *
 * - [ApiSuccessResponse] with a body is handed to the shared success emitter; a missing body
 *   becomes an [Error.InvalidData] error.
 * - [ApiErrorResponse] is logged and forwarded as an error with its URL.
 * - [ApiEmptyResponse] is handed to the shared empty-response emitter.
 */
internal class ResponseMapper(
    private val downstream: FlowCollector<Resource<Any?>>,
) : FlowCollector<ApiResponse<Any?>> {
    /**
     * Every variant ends in a downstream emission or a hand-off, never a silent drop.
     */
    override suspend fun emit(value: ApiResponse<Any?>) {
        when (val response = value) {
            is ApiSuccessResponse<*> -> {
                // Copied to a local so the null check smart-casts it; a property read from another
                // module cannot be smart-cast.
                val body = response.body
                if (body != null) {
                    emitSuccessBody(response = response, rs = Resource, body = body, downstream = downstream)
                } else {
                    // A success without a body is reported as invalid data with the URL, not as an
                    // empty success.
                    downstream.emit(Resource.error(Error.InvalidData(), null, response.url))
                }
            }
            is ApiErrorResponse -> {
                // Logged before emitting, so the error is recorded even if the downstream emit
                // throws.
                CshLogger.e("APIError :", " ${response.error}")
                downstream.emit(Resource.error(response.error, null, response.url))
            }
            is ApiEmptyResponse -> EmptyResponseEmitter.emitEmpty(response, Resource, downstream)
        }
    }
}
