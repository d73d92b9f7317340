package emptyresponse

import `in`.dortavel.diagno.rest.ApiEmptyResponse
import `in`.dortavel.diagno.rest.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * The empty-body branch of the response mappers: an empty response counts as success, with no
 * data and the response's url.
 */
object EmptyResponseEmitter {
    @JvmStatic
    suspend fun emitEmpty(
        response: ApiEmptyResponse<*>,
        companion: Resource.Companion,
        downstream: FlowCollector<Resource<Any?>>
    ) {
        downstream.emit(companion.success(null, response.url))
    }
}
