/*
 * Emits loading, then invokes source on collection and passes its items to
 * ResourceFlowMapperSecond.
 */
package app.jarvis.flow

import `in`.dortavel.diagno.rest.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T> loadingFlowWithRetry(
    source: () -> Flow<Resource<T>?>
) = flow<Resource<T>?> {
    emit(Resource.loading(null))
    source().collect(ResourceFlowMapperSecond(this))
}
