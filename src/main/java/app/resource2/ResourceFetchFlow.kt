/*
 * Emits a loading Resource, then takes one of two paths depending on shouldFetchRemote. The remote
 * path collects the provider's flow through RemoteResultCollector, which is handed the save,
 * cache-load and failure callbacks along with the downstream collector. The direct path calls
 * fetchCall and emits its result as a success.
 */
package app.resource2

import `in`.dortavel.diagno.rest.Error
import `in`.dortavel.diagno.rest.ErrorResponse
import `in`.dortavel.diagno.rest.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResourceFetchFlow (
    private val shouldFetchRemote: () -> Boolean,
    private val remoteSourceProvider: () -> Flow<*>,
    private val fetchCall: () -> Any,
    private val saveCall: (Any) -> Any,
    private val loadFromCache: (Any) -> Any,
    private val onFetchFailed: (Any) -> Any
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>)  {

        collector.emit(Resource.loading(null));
        // shouldFetchRemote is checked once, after loading has been emitted.
        if (shouldFetchRemote.invoke()) {
            val flow=remoteSourceProvider.invoke()
            flow.collect(
                RemoteResultCollector( saveCall,loadFromCache,collector,onFetchFailed)
            )
        } else {
            try {

                val response = fetchCall.invoke()
                collector.emit(Resource.success(response, null));
            } catch (exception:Exception) {
                // The caught exception's details are dropped, and every failure is reported with
                // code -1, an empty ErrorResponse and no url.
                val errorResponse = ErrorResponse();
                collector.emit(Resource.error(Error.fromErrorResponse(-1,errorResponse), null, null));
            }
        }
    }
}
