package responses

import `in`.dortavel.diagno.rest.ApiEmptyResponse
import `in`.dortavel.diagno.rest.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * The empty-body branch of the typed Jarvis response mapper: an empty response counts as success,
 * with no data and the response's url (emptyresponse.EmptyResponseEmitter does the same for
 * untyped collectors).
 */
object EmptyResponseEmitter {
    @JvmStatic
    suspend fun <T> emitEmpty(
        response: ApiEmptyResponse<*>,
        companion: Resource.Companion,
        downstream: FlowCollector<Resource<T>>
    ) {
        downstream.emit(companion.success(null, response.url))
    }
}
