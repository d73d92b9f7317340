/*
 * Emits loading, then invokes source on collection and passes its items to a MoveTo collector.
 */
package app.jarvis.flow

import `in`.dortavel.diagno.rest.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun <T> LoadingFlowBuilder(
    source: () -> Flow<Resource<T>?>
) = flow<Resource<T>?> {
    emit(Resource.loading(null))
    source().collect(MoveTo(this))
}
