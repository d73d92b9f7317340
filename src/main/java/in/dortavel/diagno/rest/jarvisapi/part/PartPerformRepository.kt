/*
 * Creates diagnosis sessions through a lazily built Retrofit service and exposes the results as
 * flows of Resource. sendDiagnoseSessions packs its arguments into a DiagnoSessionRequest, and
 * diagnoSessionsNetworkCall wraps the service's ApiResponse flow in ApiResponseFlow.
 * networkBoundResource is a separate generic helper that chooses between remote and local flows.
 */
package `in`.dortavel.diagno.rest.jarvisapi.part

import androidx.annotation.Keep

import `in`.dortavel.diagno.rest.ApiResponse
import `in`.dortavel.diagno.rest.Resource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

import retrofit2.Retrofit
import app.jarvis.flow.ApiResponseFlow

@Keep
class PartPerformRepository(retrofitClient: Retrofit) {

    /**
     * The service proxy is built on first use rather than at construction, then reused.
     */
    private val apiServiceDelegate = lazy {
        retrofitClient.create(PartPerformApiServices::class.java)
    }

    private fun getApiService(): PartPerformApiServices = apiServiceDelegate.value

    /**
     * flowOn moves the call and ApiResponseFlow's work onto Dispatchers.IO, while collectors keep
     * their own context.
     */
    private fun diagnoSessionsNetworkCall(call: () -> Flow<ApiResponse<DiagnoSessionResponse>>): Flow<Resource<DiagnoSessionResponse>> =
        flow { emitAll(ApiResponseFlow(call)) }.flowOn(Dispatchers.IO)

    /**
     * Emits remote results when they should be fetched, falling back to local data on failure.
     */
    @Keep
    fun <ResultType> networkBoundResource(
        fetchFromRemote: () -> Flow<Resource<ResultType>>,
        fetchFromLocal: () -> Flow<Resource<ResultType>> = { emptyFlow() },
        shouldFetchFromRemote: () -> Boolean = { true },
        processRemoteResponse: (Resource<ResultType>) -> Unit = {},
        validateResponse: (Resource<ResultType>) -> Boolean = { true },
        onFetchFailed: (Throwable) -> Unit = {}
    ): Flow<Resource<ResultType>> = flow {
        // Each remote item goes through processRemoteResponse before filtering, so rejected items
        // are still processed. Errors from the remote flow or either callback call onFetchFailed
        // and switch emission to local data.
        if (shouldFetchFromRemote()) {
            emitAll(
                fetchFromRemote()
                    .onEach { processRemoteResponse(it) }
                    .filter { validateResponse(it) }
                    .catch { error ->
                        onFetchFailed(error)
                        emitAll(fetchFromLocal())
                    }
            )
        } else {
            emitAll(fetchFromLocal())
        }
    }

    fun sendDiagnoseSessions(
        udid: String,
        overallStatus: Int,
        map: Map<String, Int>?,
        source: String
    ) =
        diagnoSessionsNetworkCall { getApiService().createDiagnoSession(DiagnoSessionRequest(udid, overallStatus, map, source)) }
}
