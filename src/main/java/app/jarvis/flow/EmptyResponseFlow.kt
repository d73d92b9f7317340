package app.jarvis.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import `in`.dortavel.diagno.rest.ApiResponse
import `in`.dortavel.diagno.rest.Resource

/**
 * Emits [Resource.loading] and then collects the supplied flow through [ResponseMapper].
 *
 * @param flowFactory supplies the inner Flow<ApiResponse<Any?>>
 */
internal class EmptyResponseFlow(
    private val flowFactory: () -> Flow<ApiResponse<Any?>>,
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<Any?>>) {
        // Emitted before the factory is called, so loading always precedes any mapped response.
        collector.emit(Resource.loading(null))
        flowFactory().collect(ResponseMapper(collector))
    }
}
