package b4

import `in`.dortavel.diagno.rest.ApiSuccessResponse
import `in`.dortavel.diagno.rest.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * The success branch of the response mappers: the body goes downstream as a successful Resource,
 * with the response's url.
 */
object SuccessResponseEmitter {
    @JvmStatic
    suspend fun emitSuccess(
        response: ApiSuccessResponse<*>,
        companion: Resource.Companion,
        body: Any?,
        downstream: FlowCollector<Resource<Any?>>
    ) {
        downstream.emit(companion.success(body, response.url))
    }
}
