package app.jarvis.flow

import emptyresponse.EmptyResponseEmitter
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.rest.ApiEmptyResponse
import `in`.dortavel.diagno.rest.ApiErrorResponse
import `in`.dortavel.diagno.rest.ApiResponse
import `in`.dortavel.diagno.rest.ApiSuccessResponse
import `in`.dortavel.diagno.rest.Error
import `in`.dortavel.diagno.rest.Resource
import kotlinx.coroutines.flow.FlowCollector
import successmapping.emitSuccessBody

/**
 * Maps each [ApiResponse] into a [Resource] and emits it to [downstream]: a success with a
 * body goes through [emitSuccessBody], a success without a body becomes an invalid-data error,
 * error responses are logged and forwarded with their URL, and empty responses go through
 * [EmptyResponseEmitter].
 *
 * @param downstream [FlowCollector] receiving the mapped [Resource] states.
 */
class ApiResponseMapper2(
    val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast throws for null or any non-ApiResponse value, so the source must emit only
        // ApiResponse items.
        val output = value as ApiResponse<*>
        // A response matching none of these three branches emits nothing downstream.
        when (output) {
            is ApiSuccessResponse -> when {
                // A success with a null body is reported as invalid data, keeping the response
                // URL.
                output.body != null -> emitSuccessBody(output, Resource, output.body, downstream)
                else -> downstream.emit(Resource.error(Error.InvalidData(), null, output.url))
            }
            is ApiErrorResponse -> {
                // Errors are logged here, then still forwarded with their URL.
                CshLogger.e("APIError :", " ${output.error}")
                downstream.emit(Resource.error(output.error, null, output.url))
            }

            is ApiEmptyResponse -> {
                EmptyResponseEmitter.emitEmpty(output, Resource, downstream)
            }
        }
    }
}
