package `in`.dortavel.diagno.rest.jarvisapi

import android.app.Application
import androidx.annotation.Keep
import `in`.dortavel.diagno.core.utils.PreferenceUtils
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.rest.ApiResponse
import `in`.dortavel.diagno.rest.Error
import `in`.dortavel.diagno.rest.Resource
import app.jarvis.flow.ApiResponseFlow
import `in`.dortavel.diagno.rest.api.BoxEventData
import `in`.dortavel.diagno.rest.api.BoxSendStatusRequest
import `in`.dortavel.diagno.rest.jarvisapi.request.ColorRenderingTimeRequest
import `in`.dortavel.diagno.rest.jarvisapi.request.GenerateImgUrlRequest
import `in`.dortavel.diagno.rest.jarvisapi.request.GenerateJarvisTxnRequest
import `in`.dortavel.diagno.rest.jarvisapi.request.JarvisErrorLogReq
import `in`.dortavel.diagno.rest.jarvisapi.request.JarvisSendStatusRequest
import `in`.dortavel.diagno.rest.jarvisapi.request.PddInitRequest
import `in`.dortavel.diagno.rest.jarvisapi.request.ProductVerientRequest
import `in`.dortavel.diagno.rest.jarvisapi.request.ReAssignPddRequest
import `in`.dortavel.diagno.rest.jarvisapi.request.SendImageUrlsRequest
import `in`.dortavel.diagno.rest.jarvisapi.request.StressMLDataReq
import `in`.dortavel.diagno.rest.jarvisapi.response.CommonResponse
import `in`.dortavel.diagno.rest.jarvisapi.response.GenerateImgUrlResponse
import `in`.dortavel.diagno.rest.jarvisapi.response.GenerateTxnIdResponse
import `in`.dortavel.diagno.rest.jarvisapi.response.PddImgStatusResponse
import `in`.dortavel.diagno.rest.jarvisapi.response.PddStatusResponse
import `in`.dortavel.diagno.rest.jarvisapi.response.ProductDetailResponse
import `in`.dortavel.diagno.rest.jarvisapi.response.ProductVerientResponse
import `in`.dortavel.diagno.rest.jarvisapi.response.RenderConfigResponse
import `in`.dortavel.diagno.rest.jarvisapi.response.StressMLResponse
import `in`.dortavel.diagno.rest.jarvisapi.response.TxnStatusResponse
import `in`.dortavel.diagno.rest.network.CshNetHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Retrofit
import response.BoxStatusResponse
import java.util.LinkedHashMap

@Keep
class JarvisRepository(context: Application) {

    private val retrofitClient: Retrofit? = CshNetHelper.INSTANCE.getRetrofitClient(context)
    private var preferencesUtils: PreferenceUtils? = PreferenceUtils(context)


    /**
     * Creating the service is deferred until first access, so a null Retrofit client does not fail
     * the constructor; the first call that touches the service throws IllegalStateException
     * instead.
     */
    val jarvisApiService by lazy {
        retrofitClient?.create(JarvisApiServices::class.java)
            ?: throw IllegalStateException("Retrofit client not initialized. Cannot create JarvisApiService.")
    }


    fun sendBoxStatus(txnId: String, status: String, test: String, data: BoxEventData? = null): Flow<Resource<BoxStatusResponse>> {
        // The last test and its result are read when sendBoxStatus is called, not when the
        // returned flow is collected, so a later preference change is not picked up.
        val lastTest = preferencesUtils?.lastTest
        // LinkedHashMap keeps "test" ahead of "result" in insertion order.
        val map = LinkedHashMap<String, Any?>().apply {
            put("test", lastTest)
            put("result", preferencesUtils?.lastTestResult)
        }
        return sendStatusNetworkCall {
            // The sixth argument is always replaced by the last-test map, or by null when no last
            // test is stored, so any value the caller put there is dropped.
            val tempData = data?.copy(data.side, data.color, data.count, data.result, data.result_data, if (lastTest.isNullOrEmpty()) null else map)
                ?: BoxEventData(null, null, null, null, null, if (lastTest.isNullOrEmpty()) null else map)
            jarvisApiService.sendBoxStatus(BoxSendStatusRequest(txnId, test, status, tempData))
        }
    }

    fun reAssignPdd(pddId: String, pddTxnId: String, isReassign: Boolean) = reAssignPddNetworkCall {
        jarvisApiService.reAssignPdd(ReAssignPddRequest(pddId, pddTxnId, isReassign))
    }

    @Keep
    fun <ResultType : Any> networkBoundResource(
        fetchFromRemote: () -> Resource<ResultType>,
        fetchFromLocal: () -> ResultType? = { null },
        shouldFetchFromRemote: () -> Boolean = { true },
        processRemoteResponse: (data: ResultType) -> Unit = {},
        validateResponse: (data: Resource<ResultType>) -> Boolean = { true },
        onFetchFailed: (data: Resource<ResultType>) -> Unit = {},
    ): Flow<Resource<ResultType>> = flow {
        // Both the fetch decision and the local read happen before anything is emitted.
        val reqShouldFetch = shouldFetchFromRemote()
        val reqData = fetchFromLocal()
        // Loading is emitted only when local data exists. With no local data and no remote fetch,
        // the flow completes without emitting anything.
        reqData?.let { emit(Resource.loading(it)) }
        if (!reqShouldFetch)
            reqData?.let { emit(Resource.success(it, null)) }
        else {
            // An Error result is only passed to onFetchFailed and nothing is emitted for it. A
            // Loading result is ignored.
            val resData = fetchFromRemote()
            when (resData.status) {
                Resource.Status.ERROR -> onFetchFailed(resData)
                Resource.Status.LOADING -> Unit
                Resource.Status.SUCCESS -> {
                    val resValidateResponse = validateResponse(resData)
                    if (resValidateResponse) {
                        // processRemoteResponse must store the data so that the next
                        // fetchFromLocal returns non-null. If it returns null, the non-null
                        // assertion below throws.
                        resData.data?.let { processRemoteResponse(it) }
                        val data = fetchFromLocal()
                        emit(Resource.success(data!!, null))
                    } else {
                        // A success that fails validation is emitted as an error with no data.
                        // "UnknownError" is used when the response has no message.
                        emit(Resource.error(resData.errorResponse ?: Error.Unknown(statusCode = 0, message = "UnknownError"), null, null))
                    }
                }
            }
        }
    }

    fun generateTxnId(
        pddId: String,
        udid: String,
        mode: String,
        isJarvisV3: Boolean?,
        extraData: Map<String, String>,
    ) = txnInitNetworkCall {
        // The request takes udid before pddId, which is the reverse of this method's parameter
        // order.
        jarvisApiService.generateJarvisTxn(
            GenerateJarvisTxnRequest(
                udid,
                pddId,
                mode,
                isJarvisV3,
                extraData
            )
        )
    }

    fun requestJarvisPddStatus(
        txnId: String,
    ) = pddImgStatusNetworkCall {
        jarvisApiService.getPddImageStatus(txnId)
    }

    fun initPdd(accountKey: String, mode: String, pddTxn: String?, fcheckTxn: String?) = pddInitNetworkCall {
        jarvisApiService.initPdd(
            PddInitRequest(
                accountKey,
                mode,
                pddTxn,
                fcheckTxn
            )
        )
    }

    fun sendErrorLog(data: JarvisErrorLogReq) = jarvisErrorNetworkCall {
        jarvisApiService.sendErrorLog(data)
    }

    fun sendColorData(txn: String, extraData: Map<String, String>) = sendColorNetworkCall {
        jarvisApiService.sendColorRenderingTime(ColorRenderingTimeRequest(txn, extraData.toMutableMap()))
    }

    fun stressMLDataPost(data: StressMLDataReq) = stressMLNetworkCall {
        jarvisApiService.getStressMLPrediction(data)

    }

    fun generateImageUrl(
        request: GenerateImgUrlRequest,
    ): Flow<Resource<GenerateImgUrlResponse>> = flow {
        // flowOn(Dispatchers.IO) moves only the upstream service flow onto IO. The collector keeps
        // its own context.
        emitAll(ApiResponseFlow { jarvisApiService.generateImageUrls(request) })
    }.flowOn(Dispatchers.IO)

    fun sendImageUrls(request: SendImageUrlsRequest): Flow<Resource<CommonResponse>> = flow {
        emitAll(ApiResponseFlow { jarvisApiService.sendImageUrls(request) })
    }.flowOn(Dispatchers.IO)

    //Get Txn Status
    fun getTxnStatus(txnId: String, test_name: String? = null): Flow<Resource<TxnStatusResponse>> {
        // "-" is logged when no test name is given.
        CshLogger.d("getTxnStatusLocal", "${test_name ?: "-"}")
        return networkCall {
            jarvisApiService.getTxnStatus(txnId)
        }
    }

    //Get Parent ID
    fun getParentId(udid: String) = productDetailNetworkCall {
        jarvisApiService.getProductDetail(udid)
    }

    //Get Fcheck Config
    fun getFcheckConfig(txnId: String): Flow<Resource<Map<String, Any>>> = flow {
        emitAll(ApiResponseFlow { jarvisApiService.getPartCoordinates(txnId) })
    }.flowOn(Dispatchers.IO)

    //Get Defect Status
    fun getPddStatus(txnId: String) = getPddStatusNetworkCall {
        jarvisApiService.getPddStatus(txnId)
    }

    //Get Product Variant
    fun getProductVerient(parentId: Int) = productVerientNetworkCall {
        jarvisApiService.getProductVariants(ProductVerientRequest(pid = parentId))
    }

    //Send Jarvis Status
    fun sendStatus(txnId: String, status: String, test: String, data: Map<String, Any?>? = null) = sendStatusNetworkCall {
        jarvisApiService.sendJarvisStatus(JarvisSendStatusRequest(txnId, test, status, data))
    }

    /**
     * The wrappers below differ only in their result type. Each defers the service call until
     * collection and runs it on Dispatchers.IO.
     */
    private fun getPddStatusNetworkCall(call: () -> Flow<ApiResponse<PddStatusResponse>>): Flow<Resource<PddStatusResponse>> = flow {
        emitAll(ApiResponseFlow(call))
    }.flowOn(Dispatchers.IO)

    private fun jarvisErrorNetworkCall(call: () -> Flow<ApiResponse<BoxStatusResponse>>): Flow<Resource<BoxStatusResponse>> = flow {
        emitAll(ApiResponseFlow(call))
    }.flowOn(Dispatchers.IO)

    private fun networkCall(call: () -> Flow<ApiResponse<TxnStatusResponse>>): Flow<Resource<TxnStatusResponse>> = flow {
        emitAll(ApiResponseFlow(call))
    }.flowOn(Dispatchers.IO)

    private fun pddImgStatusNetworkCall(call: () -> Flow<ApiResponse<PddImgStatusResponse>>): Flow<Resource<PddImgStatusResponse>> = flow {
        emitAll(ApiResponseFlow(call))
    }.flowOn(Dispatchers.IO)

    private fun pddInitNetworkCall(call: () -> Flow<ApiResponse<RenderConfigResponse>>): Flow<Resource<RenderConfigResponse>> = flow {
        emitAll(ApiResponseFlow(call))
    }.flowOn(Dispatchers.IO)

    private fun productDetailNetworkCall(call: () -> Flow<ApiResponse<ProductDetailResponse>>): Flow<Resource<ProductDetailResponse>> = flow {
        emitAll(ApiResponseFlow(call))
    }.flowOn(Dispatchers.IO)

    private fun productVerientNetworkCall(call: () -> Flow<ApiResponse<ProductVerientResponse>>): Flow<Resource<ProductVerientResponse>> = flow {
        emitAll(ApiResponseFlow(call))
    }.flowOn(Dispatchers.IO)

    private fun reAssignPddNetworkCall(call: () -> Flow<ApiResponse<BoxStatusResponse>>): Flow<Resource<BoxStatusResponse>> = flow {
        emitAll(ApiResponseFlow(call))
    }.flowOn(Dispatchers.IO)

    private fun sendColorNetworkCall(call: () -> Flow<ApiResponse<BoxStatusResponse>>): Flow<Resource<BoxStatusResponse>> = flow {
        emitAll(ApiResponseFlow(call))
    }.flowOn(Dispatchers.IO)

    private fun sendStatusNetworkCall(call: () -> Flow<ApiResponse<BoxStatusResponse>>): Flow<Resource<BoxStatusResponse>> = flow {
        emitAll(ApiResponseFlow(call))
    }.flowOn(Dispatchers.IO)

    private fun stressMLNetworkCall(call: () -> Flow<ApiResponse<StressMLResponse>>): Flow<Resource<StressMLResponse>> = flow {
        emitAll(ApiResponseFlow(call))
    }.flowOn(Dispatchers.IO)

    private fun txnInitNetworkCall(call: () -> Flow<ApiResponse<GenerateTxnIdResponse>>): Flow<Resource<GenerateTxnIdResponse>> = flow {
        emitAll(ApiResponseFlow(call))
    }.flowOn(Dispatchers.IO)

    @Keep
    companion object {
        private const val JARVIS_TXN_ID = "jarvis_txn_id"
        // Returns null until a transaction id has been stored.
        fun getTxnId(context: Application) = PreferenceUtils(context).preferences.getString(JARVIS_TXN_ID, null)

        fun setTxnId(context: Application, txnId: String?) {
            // commit() writes synchronously on the calling thread. Passing a null txnId removes
            // the stored key.
            PreferenceUtils(context).preferences.edit().putString(JARVIS_TXN_ID, txnId).commit()
        }
    }
}
