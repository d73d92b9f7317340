/*
 * Wraps the six functions given to IvrRepository.networkBoundResource as a suspend block that
 * takes a FlowCollector. invoke passes them on to NetworkBoundResource.networkBoundResource and
 * relays every emission to that collector.
 */
package `in`.dortavel.diagno.sensors.ui.net

import `in`.dortavel.diagno.rest.ApiSuccessResponse
import `in`.dortavel.diagno.rest.Error
import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.network.NetworkBoundResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.Continuation

/**
 * The body of IvrRepository.networkBoundResource's flow: it emits what the shared
 * NetworkBoundResource flow emits for the same functions. The continuation argument is unused.
 */
class `IvrRepository$networkBoundResource$6`<T>(
    private val shouldFetchFromRemote: () -> Boolean,
    private val fetchFromRemote: () -> Flow<Resource<T>>,
    private val fetchFromLocal: () -> Resource<T>?,
    private val processRemoteResponse: (ApiSuccessResponse<*>) -> Unit,
    private val validateResponse: (ApiSuccessResponse<*>) -> Boolean,
    private val onFetchFailed: (Error?) -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (FlowCollector<Resource<T>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<T>>) {
        // emitAll suspends until the inner flow completes, so this block ends exactly when it
        // does. The arguments go in a different order than the constructor: fetchFromRemote and
        // fetchFromLocal come before shouldFetchFromRemote.
        collector.emitAll(
            NetworkBoundResource.networkBoundResource(
                fetchFromRemote, fetchFromLocal, shouldFetchFromRemote,
                processRemoteResponse, validateResponse, onFetchFailed
            )
        )
    }
}
