/*
 * Emits a loading Resource, then fills the collector from one of two sources chosen by
 * shouldLoadLocal. When it returns true, the flow from loadRemote is collected through a
 * FlowEmitter holding the callbacks and this collector; otherwise loadLocal's value is emitted as
 * success. The class wraps the same call as a suspend function value.
 */
package diagno.repository

import app.ui.tests.FlowEmitter
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.rest.Error
import `in`.dortavel.diagno.rest.ErrorResponse
import `in`.dortavel.diagno.rest.Resource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun <U> FlowCollector<Resource<U>>.DiagnoFetchFlow(
    shouldLoadLocal: () -> Boolean,
    loadRemote: () -> Flow<Resource<U>>,
    loadLocal: () -> U,
    onSuccess: (U) -> Unit,
    onError: (Error) -> Unit,
    onLoading: (Boolean) -> Unit,
) {
    emit(Resource.loading(null))
    if (shouldLoadLocal()) {
        // Only this path uses the callbacks.
        loadRemote().collect(FlowEmitter(onSuccess, onError, this, onLoading, 11))
    } else {
        try {
            val response = loadLocal()
            emit(Resource.success(response, null))
        } catch (e: Exception) {
            CshLogger.e("DiagnoIntegrationRepository", "", e)
            // A loadLocal failure is logged and emitted as an error Resource with code -1, so
            // collectors get an error value instead of an exception.
            emit(Resource.error(Error.fromErrorResponse(-1, ErrorResponse()), null, null))
        }
    }
}

/**
 * DiagnoFetchFlow as the flow block the integration repository builds; the completion passed in is
 * always null.
 */
class DiagnoFetchFlow<U>(
    private val shouldLoadLocal: () -> Boolean,
    private val loadRemote: () -> Flow<Resource<U>>,
    private val loadLocal: () -> U,
    private val onSuccess: (U) -> Unit,
    private val onError: (Error) -> Unit,
    private val onLoading: (Boolean) -> Unit,
    completion: Continuation<*>?
) : suspend (FlowCollector<Resource<U>>) -> Unit {
    /**
     * The completion argument is not stored or used.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<U>>) =
        collector.DiagnoFetchFlow(shouldLoadLocal, loadRemote, loadLocal, onSuccess, onError, onLoading)
}
