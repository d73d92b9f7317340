package `in`.dortavel.diagno.rest.jarvisapi

import android.app.Application
import androidx.annotation.Keep
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.rest.ApiErrorResponse
import `in`.dortavel.diagno.rest.ApiResponse
import `in`.dortavel.diagno.rest.ApiSuccessResponse
import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.jarvisapi.request.JarvisSendStatusRequest
import `in`.dortavel.diagno.rest.jarvisapi.response.TxnStatusResponse
import `in`.dortavel.diagno.rest.network.CshLocalNetHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import okhttp3.ResponseBody
import retrofit2.Retrofit
import java.io.IOException

@Keep
class JarvisLocalRepository(
    context: Application, ipAddress: String
){
    /**
     * This may be null; the failure only surfaces when the service is first used.
     */
    private val retrofitClient: Retrofit? = CshLocalNetHelper.INSTANCE.getRetrofitClient(context, ipAddress)

    private val jarvisApiService: JarvisLocalApiServices by lazy { createJarvisApiService() }

    fun createJarvisApiService(): JarvisLocalApiServices =
        // Throws IllegalStateException on the first API call if no client could be built.
        retrofitClient?.create(JarvisLocalApiServices::class.java) ?: throw IllegalStateException(
            "Retrofit client not initialized. Cannot create JarvisApiService."
        )

    /**
     * Always fetches remotely. flowOn moves the upstream request onto Dispatchers.IO, so
     * collectors can run on any dispatcher.
     */
    private fun <T> networkCall(
        function: () -> Flow<ApiResponse<T>>
    ): Flow<Resource<T>> = flow {
        emitAll(function.invoke().mapNotNull { toResource(it) })
    }.flowOn(Dispatchers.IO)

    // A success's body comes as a success and an error answer of the box as an error Resource, so
    // the caller can retry; a success without a body is dropped.
    private fun <T> toResource(response: ApiResponse<T>): Resource<T>? =
        if (response is ApiErrorResponse<T>) Resource.error(response.error, null, response.url)
        else (response as? ApiSuccessResponse<T>)?.body?.let { Resource.success(it, null) }

    fun getTxnStatusLocal(
        txnId: String,
        classsName: String,
    ): Flow<Resource<TxnStatusResponse>> {
        // classsName is used only as the log message.
        CshLogger.d("getTxnStatusLocal", classsName)
        return networkCall {
            jarvisApiService.getTxnStatus(txnId)
        }
    }

    // Emits the remote result when a remote fetch is wanted, otherwise the local data
    @Keep
    inline fun <ResultType> networkBoundResource(
        crossinline fetchFromRemote: () -> Flow<ResultType>,
        crossinline fetchFromLocal: () -> Flow<ResultType> = { emptyFlow() },
        crossinline shouldFetchFromRemote: () -> Boolean = {true},
        crossinline processRemoteResponse: (response: ResultType) -> Unit = { Unit },
        crossinline validateResponse: (response: ResultType) -> Boolean = { true },
        crossinline onFetchFailed: (errorMessage: String) -> Unit = { Unit }
    ): Flow<Resource<ResultType>> = flow {
        // A response that fails validateResponse is passed to onFetchFailed as a string and emits
        // nothing. No error Resource is produced.
        if (shouldFetchFromRemote()) {
            fetchFromRemote().collect { response ->
                if (validateResponse(response)) {
                    processRemoteResponse(response)
                    emit(Resource.success(response, null))
                } else {
                    onFetchFailed(response.toString())
                }
            }
        } else {
            // Local items are wrapped as success just like remote ones.
            emitAll(fetchFromLocal().map { Resource.success(it, null) })
        }
    }

    fun sendStatusLocal(
        txnId: String,
        subEventKey: String,
        eventKey: String,
        info: Map<String, Any>? = null
    ): Flow<Resource<ResponseBody>> {
        return sendStatusNetworkCall {
            jarvisApiService.sendJarvisStatus(JarvisSendStatusRequest(txnId, eventKey, subEventKey, info))
        }
    }

    /**
     * This is the same always-remote wrapper as networkCall, but for raw response bodies.
     */
    private fun sendStatusNetworkCall(
        function: () -> Flow<ApiResponse<ResponseBody>>
    ): Flow<Resource<ResponseBody>> = networkCall(function)

    /**
     * The status of the transaction's last event on the local box (its sub-event key). A failed call
     * throws, so the caller can retry.
     */
    suspend fun getStatus(txnId: String): String? = lastEvent(txnId).subEventKey

    /**
     * Posts the speaker test's status as an event of the transaction; errorFlag, when given, goes with
     * the data as "error". A failed call throws, so the caller can retry.
     */
    suspend fun sendStatus(txnId: String, status: String, data: Map<String, Any?>?, errorFlag: Boolean?) {
        val eventData = if (errorFlag == null) data else (data ?: emptyMap()) + ("error" to errorFlag)
        postEvent(JarvisSendStatusRequest(txnId, SPEAKER_EVENT_KEY, status, eventData))
    }

    /** The event data of the transaction's last event, where the box puts "earspeaker_status". */
    suspend fun getEarSpeatkerStatusLocal(txnId: String?): Result = try {
        Result.Success(lastEvent(requireNotNull(txnId) { "No transaction id" }).extraData)
    } catch (e: Exception) {
        Result.Error(e)
    }

    /** Posts the ear-speaker test's event data; its "status" entry is the event's status. */
    suspend fun updateEarSpeakerEventData(txnId: String?, params: Map<String, String>): Result = try {
        val request = JarvisSendStatusRequest(requireNotNull(txnId) { "No transaction id" }, EAR_SPEAKER_EVENT_KEY, params["status"].orEmpty(), params)
        Result.Success(postEvent(request))
    } catch (e: Exception) {
        Result.Error(e)
    }

    private suspend fun lastEvent(txnId: String): TxnStatusResponse {
        val response = jarvisApiService.getTxnStatus(txnId).flowOn(Dispatchers.IO).first()
        return (response as? ApiSuccessResponse<TxnStatusResponse>)?.body
            ?: throw IOException("No status for transaction $txnId")
    }

    private suspend fun postEvent(request: JarvisSendStatusRequest): ResponseBody? {
        val response = jarvisApiService.sendJarvisStatus(request).flowOn(Dispatchers.IO).first()
        if (response is ApiErrorResponse<*>) {
            throw IOException("Status ${request.sub_event_key} not sent for transaction ${request.txn_id}")
        }
        return (response as? ApiSuccessResponse<ResponseBody>)?.body
    }

    private companion object {
        /** The f-check speaker and ear-speaker events are filed under the tests' result keys. */
        const val SPEAKER_EVENT_KEY = "fcheck_se"
        const val EAR_SPEAKER_EVENT_KEY = "fcheck_es"
    }
}

