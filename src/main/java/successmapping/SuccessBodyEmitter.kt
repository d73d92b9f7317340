package successmapping

import `in`.dortavel.diagno.rest.ApiSuccessResponse
import `in`.dortavel.diagno.rest.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * The success branch of the response mappers: a success with a body is emitted as a successful
 * Resource carrying the body and the response's url.
 */
suspend fun <T> emitSuccessBody(
    response: ApiSuccessResponse<*>,
    rs: Resource.Companion,
    body: T,
    downstream: FlowCollector<Resource<T>>,
) {
    downstream.emit(rs.success(body, response.url))
}
