package app.jarvis.flow

import `in`.dortavel.diagno.rest.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits a loading state, then collects the flow from [fetchSource] into a [ResourceFlowMapperAlt].
 */
fun LoadAndRetryLambda(fetchSource: () -> Flow<Any?>): Flow<Any?> = flow {
    // Emitted first, before the source flow is created or collected.
    emit(Resource.loading(null))
    fetchSource().collect(ResourceFlowMapperAlt(this))
}
