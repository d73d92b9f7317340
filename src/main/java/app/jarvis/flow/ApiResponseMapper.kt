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
 * Maps [ApiResponse] branches to [Resource] emissions.
 *
 * - [ApiSuccessResponse] with a body is handed to the shared success emitter; a missing body
 *   becomes an [Error.InvalidData] error.
 * - [ApiErrorResponse] is logged and forwarded as an error with its URL.
 * - [ApiEmptyResponse] is handed to the shared empty-response emitter.
 *
 * The loading state is emitted by the caller before collecting.
 */
internal class ApiResponseMapper(
    private val downstream: FlowCollector<Resource<Any?>>,
) : FlowCollector<ApiResponse<Any?>> {
    /**
     * No loading state is emitted here; this mapper only translates responses that arrive after
     * the caller's loading emission.
     */
    override suspend fun emit(value: ApiResponse<Any?>) {
        when (val response = value) {
            is ApiSuccessResponse<*> -> {
                // Copied to a local so the null check smart-casts it; a property read from another
                // module cannot be smart-cast.
                val body = response.body
                if (body != null) {
                    emitSuccessBody(
                        response = response,
                        rs = Resource,
                        body = body,
                        downstream = downstream,
                    )
                } else {
                    // A success without a body becomes invalid data, keeping the URL so the failed
                    // request can be identified.
                    downstream.emit(Resource.error(Error.InvalidData(), null, response.url))
                }
            }
            is ApiErrorResponse -> {
                // Logged before emitting, so the error is recorded even if the downstream emit
                // throws.
                CshLogger.e("APIError :", " ${response.error}")
                // The original error object is forwarded unchanged, with null data.
                downstream.emit(Resource.error(response.error, null, response.url))
            }
            is ApiEmptyResponse -> {
                EmptyResponseEmitter.emitEmpty(response, Resource, downstream)
            }
        }
    }
}
