/*
 * Offers two Retrofit-backed calls, saving an encrypted split session and validating an agent, and
 * returns each as a cold flow of Resource values whose upstream work runs on Dispatchers.IO. The
 * Retrofit client is fetched once, at construction. The service is built from it lazily on first
 * use, so constructing the repository does not fail when the client is null. The class also holds
 * an inline copy of the remote-or-local relay helper, whose hooks run before each remote response
 * is emitted.
 */
package `in`.dortavel.diagno.rest.splitqcapi

import android.app.Application
import androidx.annotation.Keep
import `in`.dortavel.diagno.core.request.SplitSaveSessionRequestSecure
import `in`.dortavel.diagno.core.request.ValidateAgentReq
import `in`.dortavel.diagno.rest.ApiResponse
import `in`.dortavel.diagno.rest.ApiSuccessResponse
import `in`.dortavel.diagno.rest.Error
import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.jarvisapi.response.AgentValidationResponse
import `in`.dortavel.diagno.rest.network.CshNetHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import response.BoxStatusResponse
import retrofit2.Retrofit
import app.jarvis.flow.ApiResponseFlow

@Keep
class SplitApiRepository(context: Application) {

    /**
     * May be null, and every service use below depends on it.
     */
    val retrofitClient: Retrofit? = CshNetHelper.INSTANCE.getRetrofitClient(context)

    private val splitApiServices by lazy {
        // The !! throws NullPointerException on the first call to saveResultSecure or
        // validateAgent if no client was returned.
        retrofitClient!!.create(SplitApiServices::class.java)
    }

    /**
     * The hooks must be crossinline because they are called inside the flow builder lambda, not
     * directly in this function body.
     */
    inline fun <ResultType> networkBoundResource(
        crossinline fetchFromRemote: () -> Flow<Resource<ResultType>>,
        crossinline fetchFromLocal: () -> Resource<ResultType>? = { null },
        crossinline shouldFetchFromRemote: () -> Boolean = { true },
        crossinline processRemoteResponse: (apiResponse: ApiSuccessResponse<*>) -> Unit = {},
        crossinline validateResponse: (response: ApiSuccessResponse<*>) -> Boolean = { true },
        crossinline onFetchFailed: (error: Error?) -> Unit = {}
    ): Flow<Resource<ResultType>> {
        return flow {
            // Remote responses are passed through after the success / failure hooks ran
            if (shouldFetchFromRemote()) {
                fetchFromRemote().collect { response ->
                    when (response) {
                        is ApiSuccessResponse<*> -> if (validateResponse(response)) processRemoteResponse(response)
                        is Error -> onFetchFailed(response)
                    }
                    emit(response)
                }
            } else {
                fetchFromLocal()?.let { emit(it) }
            }
        }
    }

    fun saveResultSecure(result: SplitSaveSessionRequestSecure): Flow<Resource<BoxStatusResponse>> {
        return saveResultNetworkCall {
            splitApiServices.saveSessionEncrypted(result)
        }
    }

    fun validateAgent(result: ValidateAgentReq): Flow<Resource<AgentValidationResponse>> {
        return validateAgentNetworkCall {
            splitApiServices.validateAgent(result)
        }
    }

    private fun saveResultNetworkCall(
        action: () -> Flow<ApiResponse<BoxStatusResponse>>
    ): Flow<Resource<BoxStatusResponse>> {
        // flowOn moves the flow builder, and with it the action and the service call it wraps,
        // onto the IO dispatcher. Collectors still receive values in their own context.
        return flow { emitAll(ApiResponseFlow(action)) }.flowOn(Dispatchers.IO)
    }

    private fun validateAgentNetworkCall(
        action: () -> Flow<ApiResponse<AgentValidationResponse>>
    ): Flow<Resource<AgentValidationResponse>> {
        // Same shape as saveResultNetworkCall, typed for the agent validation response.
        return flow { emitAll(ApiResponseFlow(action)) }.flowOn(Dispatchers.IO)
    }

    /** Builds the split API service on the Retrofit client (ActionRunner kind 19). */
    fun createSplitApiServices(): SplitApiServices =
        retrofitClient?.create(SplitApiServices::class.java)
            ?: throw IllegalStateException("Retrofit client not initialized. Cannot create SplitApiServices.")
}
