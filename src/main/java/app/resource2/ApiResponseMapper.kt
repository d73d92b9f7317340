/*
 * Collector that turns each ApiResponse from upstream into Resource values for downstream. A
 * success with a body is passed to SuccessResponseEmitter. A success without a body becomes an
 * InvalidData error. An error is logged and passed on with its url. An empty response is passed to
 * EmptyResponseEmitter.
 */
package app.resource2

import b4.SuccessResponseEmitter
import emptyresponse.EmptyResponseEmitter
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.rest.ApiEmptyResponse
import `in`.dortavel.diagno.rest.ApiErrorResponse
import `in`.dortavel.diagno.rest.ApiResponse
import `in`.dortavel.diagno.rest.ApiSuccessResponse
import `in`.dortavel.diagno.rest.Error
import `in`.dortavel.diagno.rest.Resource
import kotlinx.coroutines.flow.FlowCollector

class ApiResponseMapper(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The cast throws for null or for any non-ApiResponse value, so upstream must emit only
        // ApiResponse items.
        value as ApiResponse<*>
        // This is a when statement, so a response of any other subtype falls through and emits
        // nothing.
        when (value) {
            is ApiSuccessResponse<*> -> {
                // A null body is treated as invalid data rather than a success, and the response
                // url is kept on the error.
                if (value.body != null) {
                    val resource: Resource.Companion = Resource
                    val body=value.body
                    val collector=downstream
                   SuccessResponseEmitter.emitSuccess(value,resource,body,collector)
                } else {
                    downstream.emit(Resource.error(Error.InvalidData(), null, value.url))  // Handle invalid data
                }
            }
            is ApiErrorResponse<*> -> {

                // The error is logged before it is forwarded, and the data is left null.
                CshLogger.e("APIError :", "Split Qc: "+value.error)
                downstream.emit(Resource.error(value.error, null, value.url))
            }
            is ApiEmptyResponse<*> -> {
                val resource: Resource.Companion = Resource
                 val collector=downstream
                 val response=value
                  EmptyResponseEmitter.emitEmpty(response,resource,collector)
            }
        }
    }
}
