package emptymapping

import `in`.dortavel.diagno.rest.ApiEmptyResponse
import `in`.dortavel.diagno.rest.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * The empty-body branch of the Jarvis response mappers; the work is in
 * emptyresponse.EmptyResponseEmitter.
 */
object EmptyResponseEmitter {
    @JvmStatic
    suspend fun emitEmpty(
        response: ApiEmptyResponse<*>,
        companion: Resource.Companion,
        downstream: FlowCollector<Resource<Any?>>
    ) {
        emptyresponse.EmptyResponseEmitter.emitEmpty(response, companion, downstream)
    }
}
