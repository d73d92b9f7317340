/*
 * Emits a loading Resource with no data, then collects the provided flow, passing each item
 * through ApiResponseMapper into the same collector.
 */
package app.resource2

import `in`.dortavel.diagno.rest.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResourceLoadingFlow  (
    private val flowProvider: () -> Flow<*>
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>)  {

        collector.emit(Resource.loading(null));
       flowProvider.invoke().collect(ApiResponseMapper(collector))
    }
}
