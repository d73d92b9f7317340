package app.diagno.repository

import app.flow.ResponseMappingCollector
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.rest.Error
import `in`.dortavel.diagno.rest.ErrorResponse
import `in`.dortavel.diagno.rest.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a loading state, then collects the flow from [block] through a response mapper.
 * On failure the exception is logged under [tag] and an error resource is emitted.
 */
suspend inline fun FlowCollector<Resource<*>>.loadResource(
    block: () -> Flow<*>,
    tag: String,
    mappingId: Int
) {
    // Loading is emitted before block runs, so collectors always see it, even when block throws.
    emit(Resource.loading(null))
    try {
        @Suppress("UNCHECKED_CAST")
        block().collect(ResponseMappingCollector(this as FlowCollector<Any?>, mappingId))
    } catch (e: Exception) {
        CshLogger.e(tag, "", e)
        // Any exception becomes an error with code -1 and an empty ErrorResponse.
        emit(Resource.error(Error.fromErrorResponse(-1, ErrorResponse()), null, null))
    }
}

/**
 * The flow body of DiagnoIntegrationRepository.asFlow: a loading state, then the answer of the
 * Retrofit call that [block] starts, mapped to a Resource. The first argument is the unused
 * continuation slot of the compiled form; [kind] 1 is the repository's call.
 */
class LoadResourceFlow(
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val block: Function0<*>,
    private val kind: Int
) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            1 -> (collector as FlowCollector<Resource<*>>).loadResource({ block.invoke() as Flow<*> }, "DiagnoIntegrationRepository", 5)
            else -> throw IllegalArgumentException("Unknown resource flow $kind")
        }
    }
}
