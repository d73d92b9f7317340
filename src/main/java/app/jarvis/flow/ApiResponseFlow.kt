/*
 * Emits loading first, then runs source and converts each ApiResponse into Resource values via
 * ApiResponseMapper3.
 */
package app.jarvis.flow

import `in`.dortavel.diagno.rest.ApiResponse
import `in`.dortavel.diagno.rest.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun <T> ApiResponseFlow(
    source: () -> Flow<ApiResponse<T>>
) = flow<Resource<T>> {
    emit(Resource.loading(null))
    source().collect(ApiResponseMapper3(this))
}
