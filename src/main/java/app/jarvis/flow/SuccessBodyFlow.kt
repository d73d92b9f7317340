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
internal class SuccessBodyFlow(
    private val flowFactory: () -> Flow<ApiResponse<Any?>>,
) {
    /**
     * The factory runs on every call, so each invocation collects a fresh inner flow.
     */
    suspend operator fun invoke(collector: FlowCollector<Resource<Any?>>) {
        // Loading goes out before the factory runs, so collectors always see it first.
        collector.emit(Resource.loading(null))
        flowFactory().collect(ResponseMapper(collector))
    }
}
