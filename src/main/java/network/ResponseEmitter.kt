package network

import `in`.dortavel.diagno.rest.ApiSuccessResponse
import `in`.dortavel.diagno.rest.Resource
import kotlinx.coroutines.flow.FlowCollector

/** Hands a successful API response on to a flow as a success Resource. */
object ResponseEmitter {
    /** Emits [body] through [factory] as a success, with the response's request url. */
    @JvmStatic
    suspend fun emitSuccess(
        response: ApiSuccessResponse<*>,
        factory: Resource.Companion,
        body: Any?,
        downstream: FlowCollector<Any?>
    ) {
        downstream.emit(factory.success(body, response.url))
    }
}
