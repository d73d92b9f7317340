/*
 * Emits a loading Resource with no data, then collects the provided flow through a
 * DefectClickHandler that wraps the same collector.
 */
package app.resource2

import `in`.dortavel.diagno.rest.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResourceLoadingWrapper  (
    private val flowProvider: () -> Flow<*>
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>)  {

        collector.emit(Resource.loading(null))
        flowProvider.invoke().collect(DefectClickHandler(collector))
    }
}
