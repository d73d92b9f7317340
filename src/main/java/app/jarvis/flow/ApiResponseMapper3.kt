/*
 * Adapts each ApiResponse into Resource values and emits them into the downstream collector given
 * at construction; ApiResponseFlow uses it as the collector for its source.
 */
package app.jarvis.flow

import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.rest.ApiEmptyResponse
import `in`.dortavel.diagno.rest.ApiErrorResponse
import `in`.dortavel.diagno.rest.ApiResponse
import `in`.dortavel.diagno.rest.ApiSuccessResponse
import `in`.dortavel.diagno.rest.Error
import `in`.dortavel.diagno.rest.Resource
import kotlinx.coroutines.flow.FlowCollector
import responses.EmptyResponseEmitter
import successmapping.emitSuccessBody

class ApiResponseMapper3<T>(private val collector: FlowCollector<Resource<T>>) : FlowCollector<ApiResponse<T>> {
    override suspend fun emit(value: ApiResponse<T>) {
        when (value) {
            is ApiSuccessResponse<T> -> {
                // A success without a body becomes an InvalidData error that carries the response
                // url.
                value.body?.let {
                    emitSuccessBody(value, Resource, it, collector)
                } ?: collector.emit(Resource.error(Error.InvalidData(), null, value.url))
            }
            is ApiErrorResponse<T> -> {
                // Errors are logged, then forwarded with null data and the response url.
                CshLogger.e("APIError :", " " + value.error)
                collector.emit(Resource.error(value.error, null, value.url))
            }
            is ApiEmptyResponse<T> -> {
                // Empty responses are handed off together with the Resource companion.
                EmptyResponseEmitter.emitEmpty(value, Resource, collector)
            }
        }
    }
}
