package app.jarvis.flow

import `in`.dortavel.diagno.rest.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits a loading state, then collects from the source flow and maps each result
 * via [ApiResponseMapper2].
 */
fun LoadAndWrapLambda(fetchSource: () -> Flow<Any?>): Flow<Any?> = flow {
    // Emitted first, before the source flow is created or collected.
    emit(Resource.loading(null))
    fetchSource().collect(ApiResponseMapper2(this))
}
