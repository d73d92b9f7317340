package `in`.dortavel.diagno.sensors.ui.net

import `in`.dortavel.diagno.rest.ApiEmptyResponse
import `in`.dortavel.diagno.rest.ApiErrorResponse
import `in`.dortavel.diagno.rest.ApiResponse
import `in`.dortavel.diagno.rest.ApiSuccessResponse
import `in`.dortavel.diagno.rest.Error
import `in`.dortavel.diagno.rest.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * IvrRepository.safeFlow: loading first, then each response of the request as a resource. A
 * success without a body is invalid data; an empty response is a success without data.
 */
fun <T> ivrSafeFlow(request: suspend () -> Flow<ApiResponse<T>>): Flow<Resource<T>> = flow {
    emit(Resource.loading(null))
    request().collect { response ->
        when (response) {
            is ApiSuccessResponse -> emit(
                if (response.body != null) Resource.success(response.body, response.url)
                else Resource.error(Error.InvalidData(), null, response.url)
            )
            is ApiErrorResponse -> emit(Resource.error(response.error, null, response.url))
            is ApiEmptyResponse -> emit(Resource.success(null, response.url))
            else -> {}
        }
    }
}
