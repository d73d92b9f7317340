package app.jarvis.flow

import `in`.dortavel.diagno.rest.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits a loading state, then collects the flow from [fetchSource] into an [ApiResponseForwarder].
 *
 * @param fetchSource Lambda returning the [Flow] to collect from.
 */
fun LoadAndCollectLambda(fetchSource: () -> Flow<Any?>): Flow<Any?> = flow {
    // Emitted before fetchSource() is called, so loading always precedes the collected states.
    emit(Resource.loading(null))
    fetchSource().collect(ApiResponseForwarder(this))
}
