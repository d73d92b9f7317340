/*
 * Turns each API response collected from an upstream flow into a Resource state and emits it to
 * the wrapped downstream collector, in upstream order. Successes with a body, bodiless successes,
 * errors and empty responses each take their own path.
 */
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
 * Maps each [ApiResponse] into a [Resource] and emits it to [downstream]; errors are logged
 * and forwarded as a [Resource] error.
 */
class ApiResponseForwarder(
    val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null or non-ApiResponse value throws here and ends the collection.
        val output = value as ApiResponse<*>
        when (output) {
            is ApiSuccessResponse -> when {
                // A success with a null body becomes an InvalidData error carrying the response
                // URL.
                output.body != null -> emitSuccessBody(output, Resource, output.body, downstream)
                else -> downstream.emit(Resource.error(Error.InvalidData(), null, output.url))
            }
            is ApiErrorResponse -> {
                CshLogger.e("APIError :", " ${output.error}")
                // The error is forwarded unchanged, with no data.
                downstream.emit(Resource.error(output.error, null, output.url))
            }

            is ApiEmptyResponse -> {
                EmptyResponseEmitter.emitEmpty(output, Resource, downstream)
            }
        }
    }
}
