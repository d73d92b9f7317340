package app.resource2

import `in`.dortavel.diagno.rest.ApiEmptyResponse
import `in`.dortavel.diagno.rest.ApiErrorResponse
import `in`.dortavel.diagno.rest.ApiSuccessResponse
import `in`.dortavel.diagno.rest.Error
import `in`.dortavel.diagno.rest.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each API response of ResourceLoadingWrapper's flow into a Resource: a body is a success,
 * a success without a body is invalid data, an empty response is a success with no data, and an
 * error keeps its error. Every outcome keeps the response's url; other items pass unchanged.
 */
class DefectClickHandler(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is ApiSuccessResponse<*> -> {
                val body = value.body
                downstream.emit(
                    if (body != null) Resource.success(body, value.url)
                    else Resource.error(Error.InvalidData(), null, value.url)
                )
            }
            is ApiEmptyResponse<*> -> downstream.emit(Resource.success(null, value.url))
            is ApiErrorResponse<*> -> downstream.emit(Resource.error(value.error, null, value.url))
            else -> downstream.emit(value)
        }
    }
}
