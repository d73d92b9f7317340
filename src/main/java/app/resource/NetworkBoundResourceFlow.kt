/*
 * Emits a loading resource, then either streams locally loaded values through a ResourceEmitter or
 * fetches remotely once and emits a single success or error resource.
 */
package app.resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.rest.Error
import `in`.dortavel.diagno.rest.ErrorResponse
import `in`.dortavel.diagno.rest.Resource

internal class NetworkBoundResourceFlow<T>(
    private val shouldFetch: () -> Boolean,
    private val loadLocal: () -> Flow<T?>,
    private val fetchRemote: () -> T?,
    private val saveResult: (T?) -> Unit,
    private val onLoaded: (T?) -> Boolean,
    private val onError: (ErrorResponse?) -> Unit
) {
    suspend fun build(collector: FlowCollector<Resource<T>>) {
        collector.emit(Resource.Companion.loading(null))
        // When shouldFetch() is true, the local flow is collected until it completes and the
        // remote fetch is skipped. saveResult, onLoaded and onError are used only on this path.
        if (shouldFetch()) {
        loadLocal().collect(ResourceEmitter(saveResult, onLoaded, collector, onError))
        return
        }
        try {
            collector.emit(Resource.Companion.success(fetchRemote(), null))
        } catch (e: Exception) {
            CshLogger.e("NetworkBoundResource", "", e)
            collector.emit(
                Resource.Companion.error(
                    Error.fromErrorResponse(-1, ErrorResponse()),
                    null,
                    null
                )
            )
        }
    }
}
