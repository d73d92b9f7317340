/*
 * Drives the device-diagnosis integration screens. Each request starts a network or local call
 * through DiagnoIntegrationRepository and returns the result as LiveData, mostly of Resource
 * values. selectEnvironment must run first, because it stores the environment and source and
 * builds the repository that every run...Api method reads. Until then, or if no Retrofit client
 * comes back, those methods throw on the uninitialized repository. The blocking entry points
 * (fetchData, registerDevice, getQuoteId, the lock getters, and the submit and save methods) hand
 * this view model to a separate action object and wait on runBlocking until it finishes. saveState
 * copies the current LiveData values back into the SavedStateHandle.
 */
package `in`.dortavel.diagno.integration.vm

import okhttp3.ResponseBody
import Zf.a_2
import android.app.Application
import android.content.Context
import android.support.v4.media.session.e_2
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import apicalls.AlertActionLambda
import dispatch.ContextModelClickHandler
import app.localization.BackgroundTaskCoroutine
import app.binding2.DeferredAction
import app.diagno.actions.DiagnoEffectLambda
import app.diagno.coroutines.ViewModelSuspendLambda as ResourceFlowBlock
import `in`.dortavel.diagno.core.analytics.model.response.AnalyticsResponse
import `in`.dortavel.diagno.core.request.KeyDataRequestMap
import `in`.dortavel.diagno.core.request.PartPerformanceRequest
import `in`.dortavel.diagno.core.request.QuoteRequestData
import `in`.dortavel.diagno.core.responses.register.DeviceRegisterResponse
import `in`.dortavel.diagno.core.utils.DiagnoIntEnv
import `in`.dortavel.diagno.core.utils.DiagnoIntegrationEnvironment
import `in`.dortavel.diagno.core.utils.DiagnoIntegrationUrls
import `in`.dortavel.diagno.core.utils.PreferenceUtils
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.diagno.deviceinfo.DiagnoSystemProperties
import `in`.dortavel.diagno.integration.callback.FlowType
import `in`.dortavel.diagno.integration.model.S3ImageUploadResponse
import `in`.dortavel.diagno.integration.model.SplitInitSessionResponse
import `in`.dortavel.diagno.integration.model.SysProp
import `in`.dortavel.diagno.integration.repository.DiagnoIntegrationRepository
import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.api.BoxSendStatusRequest
import `in`.dortavel.diagno.rest.jarvisapi.response.SplitRestoreSessionResponse
import `in`.dortavel.diagno.rest.network.CshNetHelper
import java.io.IOException
import keydataflows.KeyDataFlowBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import repositorycalls.DefectStatusViewHolder
import repositorycalls.DiagnoSessionAction
import retrofit2.Retrofit
import viewmodeltasks.QuoteIdAction
import viewmodeltasks.RegisterDeviceAction
import viewmodeltasks.FetchDataAction
import viewmodeltasks.FetchOfflineDataAction
import viewmodeltasks.LockStatusAction
import viewmodeltasks.UploadPropFileAction

/**
 * saveState is the handle from which most LiveData below are obtained. Values set on those
 * LiveData are also written into the handle, so they survive process recreation only if they can
 * be stored in a Bundle.
 */
class DiagnoIntegrationViewModel(
    application: Application,
    private val saveState: SavedStateHandle
) : AndroidViewModel(application) {

    /**
     * Assigned only in setupRepository, which runs only when selectEnvironment gets a non-null
     * Retrofit client. Reading it earlier throws UninitializedPropertyAccessException, and every
     * run...Api method reads it while building its flow.
     */
    private lateinit var repository: DiagnoIntegrationRepository

    /**
     * Backed by the DEVICE_REGISTER_DATA key, so it starts with whatever value the handle
     * restored, or null on a fresh start.
     */
    private val _registrationData =
        saveState.getLiveData<Resource<DeviceRegisterResponse>>(DEVICE_REGISTER_DATA)
    /**
     * The public LiveData properties are var, so code may swap in a new LiveData. Observers
     * registered on the old instance keep watching it and never see the replacement.
     */
    var registrationData: LiveData<Resource<DeviceRegisterResponse>> = _registrationData

    private val _splitSessionData =
        saveState.getLiveData<Resource<SplitInitSessionResponse>>(SPLIT_SESSION_DATA)
    var splitSessionData: LiveData<Resource<SplitInitSessionResponse>> = _splitSessionData

    private val _splitSessionRestoreData =
        saveState.getLiveData<Resource<List<SplitRestoreSessionResponse>>>(SPLIT_SESSION_RESTORE_DATA)
    var splitSessionRestoreData: LiveData<Resource<List<SplitRestoreSessionResponse>>> = _splitSessionRestoreData

    /**
     * fetchDataFromServer reassigns rtData and uiData, so observers must re-read these properties
     * after that call rather than hold on to the first instance.
     */
    private val _rtData = saveState.getLiveData<Resource<ResponseBody>>(RT_DATA)
    var rtData: LiveData<Resource<ResponseBody>> = _rtData

    private val _uiData = saveState.getLiveData<Resource<ResponseBody>>(UI_DATA)
    var uiData: LiveData<Resource<ResponseBody>> = _uiData

    @JvmField
    val _localUIData: MutableLiveData<String> = saveState.getLiveData<String>(LOCAL_UI_DATA)
    var localUIData: LiveData<String> = _localUIData

    private val _analyticsResponse =
        saveState.getLiveData<Resource<AnalyticsResponse>>(ANALYTICS_RESPONSE)
    var analyticsResponse: LiveData<Resource<AnalyticsResponse>> = _analyticsResponse

    private val _boxSaveResponse =
        saveState.getLiveData<Resource<ResponseBody>>(BOX_QUOTE_RESPONSE)
    var boxSaveResponse: LiveData<Resource<ResponseBody>> = _boxSaveResponse

    private val _partPerformanceResponse =
        saveState.getLiveData<Resource<ResponseBody>>(PART_PERFORMANCE_RESPONSE)
    var partPerformanceResponse: LiveData<Resource<ResponseBody>> = _partPerformanceResponse

    /**
     * The finance lock, Google lock, source-block and quote-id results use plain MutableLiveData
     * rather than the handle. They start empty when the view model is recreated, and saveState
     * does not copy them.
     */
    private val _financeLockData = MutableLiveData<Resource<ResponseBody>>()
    var financeLockData: LiveData<Resource<ResponseBody>> = _financeLockData

    private val _googleLockData = MutableLiveData<Resource<ResponseBody>>()
    var googleLockData: LiveData<Resource<ResponseBody>> = _googleLockData

    private val _sourceBlockData = MutableLiveData<Resource<ResponseBody>>()
    var sourceBlockData: LiveData<Resource<ResponseBody>> = _sourceBlockData

    private val _qIdData = MutableLiveData<Resource<ResponseBody>>()
    var qIdData: LiveData<Resource<ResponseBody>> = _qIdData

    /**
     * Keys into SavedStateHandle. Each key is used both for getLiveData at construction and for
     * set in saveState, so renaming one loses any state restored under the old name.
     */
    companion object {
        const val DEVICE_REGISTER_DATA = "device_register_data"
        const val SPLIT_SESSION_DATA = "split_session_data"
        const val SPLIT_SESSION_RESTORE_DATA = "split_session_restore_data"
        const val RT_DATA = "rt_data"
        const val UI_DATA = "ui_data"
        const val ANALYTICS_RESPONSE = "analytics_response"
        const val PART_PERFORMANCE_RESPONSE = "part_performance_response"
        const val BOX_QUOTE_RESPONSE = "box_quote_response"
        const val LOCAL_UI_DATA = "local_ui_data"
    }

    /**
     * Chooses the journey by an exact string match against FlowType.AMAZON.value; any other
     * string, including an empty or unknown one, takes the normal path. Both paths replace rtData
     * and uiData with fresh LiveData, whose requests start once they are observed.
     */
    fun fetchDataFromServer(
        flowType: String,
        keyDataRequestMap: KeyDataRequestMap,
        lang: String
    ) {
        if (flowType == FlowType.AMAZON.value) {
            // this function will get data for amazon journey
            loadDataFromAmazon(keyDataRequestMap, lang)
        } else {
            loadDataFromServer(keyDataRequestMap, lang)
        }
    }

    /**
     * This function will get data from server for amazon journey
     */
    private fun loadDataFromAmazon(keyDataRequestMap: KeyDataRequestMap, lang: String) {
        // Each call builds new cold flows, so calling this again starts new requests instead of
        // reusing earlier results.
        rtData = runOnlineTestListApiAmazon(keyDataRequestMap, lang)
        uiData = runOfflineTestListApiAmazon(keyDataRequestMap, lang)
    }

    /**
     * This function will get data from server normal journey
     */
    private fun loadDataFromServer(keyDataRequestMap: KeyDataRequestMap, lang: String) {
        rtData = runOnlineTestListApi(keyDataRequestMap, lang)
        uiData = runOfflineTestListApi(keyDataRequestMap, lang)
    }

    /**
     * Setting value on handle-backed LiveData also writes null into the handle, and
     * LiveData.setValue must run on the main thread. If fetchDataFromServer has reassigned rtData
     * or uiData, the instances cleared here are the original handle-backed ones, not the
     * replacements.
     */
    fun clearData() {
        _registrationData.value = null
        _rtData.value = null
        _uiData.value = null
    }
    fun fetchData(
        keyDataRequestMap: KeyDataRequestMap,
        lang: String,
        isRegister: Boolean,
        flowType: String,
        context: Context
    ) {
        // runBlocking blocks the calling thread until the FetchDataAction block completes. Called
        // from the main thread, it holds the UI for the whole duration of that block.
        runBlocking(
            block = FetchDataAction(
                isRegister,
                this,
                context,
                flowType,
                keyDataRequestMap,
                lang,
                null
            )
        )
    }

    fun fetchOfflineDataOnVersionMismatch(
        keyDataRequestMap: KeyDataRequestMap,
        lang: String
    ) {
        // Same blocking pattern as fetchData, but FetchOfflineDataAction gets only this view
        // model, the request map and the language.
        runBlocking(
            block = FetchOfflineDataAction(
                this,
                keyDataRequestMap,
                lang,
                null
            )
        )
    }

    fun registerDevice(
        lang: String,
        flowType: String,
        keyDataRequestMap: KeyDataRequestMap
    ) {
        // Blocks until RegisterDeviceAction finishes; flowType is passed through so the action
        // receives the journey string unchanged.
        runBlocking(
            block = RegisterDeviceAction(
                this,
                flowType,
                lang,
                keyDataRequestMap,
                null
            )
        )
    }

    fun getQuoteId(lang: String, quoteRequestData: QuoteRequestData, flowType: String) {
        // Blocks until QuoteIdAction finishes with this view model, the flow type, the quote
        // request and the language.
        runBlocking(
            block = QuoteIdAction(
                this, flowType, quoteRequestData, lang, null
            )
        )
    }

    fun getSplitSession(src: String) {
        // The five lock and session getters all use LockStatusAction. They differ only in the id
        // they pass and the trailing selector, which runs from 0 to 4 across them.
        runBlocking(block = LockStatusAction(this, src, null, 3))
    }

    fun getSplitSessionRestore(sid: String) {
        runBlocking(block = LockStatusAction(this, sid, null, 4))
    }

    fun getSourceBlock(udid: String) {
        runBlocking(block = LockStatusAction(this, udid, null, 2))
    }

    fun getGoogleLock(sessionId: String) {
        runBlocking(block = LockStatusAction(this, sessionId, null, 1))
    }

    fun getFinanceLockStatus(imei: String) {
        runBlocking(block = LockStatusAction(this, imei, null, 0))
    }

    /**
     * This API work to submit specific part performance data
     */
    fun submitPartPerformanceData(requestData: PartPerformanceRequest) {
        // The action is cast to the suspend CoroutineScope receiver type that runBlocking expects.
        // Apart from the request object, this call differs from saveBoxQuoteData only in its
        // selector, 20 here and 19 there.
        runBlocking(
            block = DiagnoEffectLambda(
                this,
                requestData,
                null,
                20
            ) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * This API work as promise to register device
     */
    fun runRegisterDeviceApi(
        lang: String, keyDataRequestMap: KeyDataRequestMap
    ): LiveData<Resource<DeviceRegisterResponse>> {
        // Builds a cold flow from KeyDataFlowBlock. flowOn moves upstream emission onto
        // repository.dispatcher, and asLiveData collects in viewModelScope. Collection starts when
        // the LiveData gains an active observer and is cancelled after the default inactivity
        // timeout, so observing again later can rerun the request.
        return flow<Resource<DeviceRegisterResponse>>(
            KeyDataFlowBlock(
                null,
                DefectStatusViewHolder(
                    repository,
                    lang,
                    keyDataRequestMap,
                    2
                ),
                3
            )
        ).flowOn(repository.dispatcher).asLiveData(viewModelScope.coroutineContext)
    }

    /**
     * This API work as promise to register device for amazon
     */
    fun runRegisterDeviceApiForAmazon(
        lang: String, keyDataRequestMap: KeyDataRequestMap
    ): LiveData<Resource<DeviceRegisterResponse>> {
        // Same as runRegisterDeviceApi except for the selector passed to DefectStatusViewHolder, 3
        // instead of 2.
        return flow<Resource<DeviceRegisterResponse>>(
            KeyDataFlowBlock(
                null,
                DefectStatusViewHolder(
                    repository,
                    lang,
                    keyDataRequestMap,
                    3
                ),
                3
            )
        ).flowOn(repository.dispatcher).asLiveData(viewModelScope.coroutineContext)
    }

    /**
     * This API work as promise to get split session id
     */
    fun runSplitSessionIdApi(src: String): LiveData<Resource<SplitInitSessionResponse>> {
        // Same flow-to-LiveData shape as the register calls, but wrapped in ResourceFlowBlock
        // around a DiagnoSessionAction built from the source string.
        return flow<Resource<SplitInitSessionResponse>>(
            ResourceFlowBlock(
                null,
                DiagnoSessionAction(
                    repository,
                    src,
                    1
                ),
                4
            )
        ).flowOn(repository.dispatcher).asLiveData(viewModelScope.coroutineContext)
    }

    /**
     * This API work as promise to restore split session
     */
    fun runSplitSessionRestoreApi(sid: String): LiveData<Resource<List<SplitRestoreSessionResponse>>> {
        // Mirrors runSplitSessionIdApi with the session id and different selectors, and emits a
        // list of restore responses instead of a single one.
        return flow<Resource<List<SplitRestoreSessionResponse>>>(
            ResourceFlowBlock(
                null,
                DiagnoSessionAction(
                    repository,
                    sid,
                    0
                ),
                5
            )
        ).flowOn(repository.dispatcher).asLiveData(viewModelScope.coroutineContext)
    }

    /**
     * This API work as promise to get finance lock status
     */
    fun runFinanceLockApi(
        imei: String
    ): LiveData<Resource<ResponseBody>> {
        // Uses the repository's asFlow wrapper instead of flow plus flowOn. No dispatcher is
        // applied here, unlike in the flow-based methods.
        return repository.asFlow(
            DiagnoSessionAction(
                repository,
                imei,
                3
            )
        ).asLiveData(viewModelScope.coroutineContext)
    }

    /**
     * This API work as promise to get google lock status
     */
    fun runGoogleLockApi(
        sessionId: String
    ): LiveData<Resource<ResponseBody>> {
        // Same asFlow shape as runFinanceLockApi, keyed by the session id instead of the IMEI.
        return repository.asFlow(
            DiagnoSessionAction(
                repository,
                sessionId,
                4
            )
        ).asLiveData(viewModelScope.coroutineContext)
    }

    /**
     * This API work as promise to get source block status
     */
    fun runSourceBlockApi(
        udid: String
    ): LiveData<Resource<ResponseBody>> {
        // Same asFlow shape as the other lock calls, keyed by the udid.
        return repository.asFlow(
            DiagnoSessionAction(
                repository,
                udid,
                2
            )
        ).asLiveData(viewModelScope.coroutineContext)
    }

    /**
     * This API work as promise to get quote id
     */
    fun runQuoteIdApi(
        lang: String, quoteRequestData: QuoteRequestData
    ): LiveData<Resource<ResponseBody>> {
        // This DeferredAction call takes the selector first and the language last.
        // runUploadPropFileApi builds the same class with a different argument order.
        return repository.asFlow(
            DeferredAction(
                1,
                repository,
                quoteRequestData,
                lang
            )
        ).asLiveData(viewModelScope.coroutineContext)
    }

    /**
     * This API work as promise to get quote id for amazon
     */
    fun runQuoteIdApiForAmazon(
        quoteRequestData: QuoteRequestData
    ): LiveData<Resource<ResponseBody>> {
        // The Amazon variant passes no language, only the selector, the repository and the quote
        // request.
        return repository.asFlow(
            ContextModelClickHandler(5, repository, quoteRequestData)
        ).asLiveData(viewModelScope.coroutineContext)
    }

    /**
     * This API work as promise to get online tests
     */
    fun runOnlineTestListApi(
        keyDataRequestMap: KeyDataRequestMap,
        lang: String
    ): LiveData<Resource<ResponseBody>> {
        // The online test list goes through flow and flowOn, while the offline list uses
        // repository.asFlow. Both end as LiveData bound to viewModelScope.
        return flow<Resource<ResponseBody>>(
            KeyDataFlowBlock(
                null,
                DefectStatusViewHolder(
                    repository,
                    lang,
                    keyDataRequestMap,
                    1
                ),
                2
            )
        ).flowOn(repository.dispatcher).asLiveData(viewModelScope.coroutineContext)
    }

    /**
     * This API work as promise to get online tests for amazon
     */
    fun runOnlineTestListApiAmazon(
        keyDataRequestMap: KeyDataRequestMap,
        lang: String
    ): LiveData<Resource<ResponseBody>> {
        // Differs from runOnlineTestListApi only in the DefectStatusViewHolder selector, 4 instead
        // of 1.
        return flow<Resource<ResponseBody>>(
            KeyDataFlowBlock(
                null,
                DefectStatusViewHolder(
                    repository,
                    lang,
                    keyDataRequestMap,
                    4
                ),
                2
            )
        ).flowOn(repository.dispatcher).asLiveData(viewModelScope.coroutineContext)
    }

    /**
     * This API work as promise to get offline tests
     */
    fun runOfflineTestListApi(
        keyDataRequestMap: KeyDataRequestMap,
        lang: String
    ): LiveData<Resource<ResponseBody>> {
        // Each call returns a new LiveData, so repeated calls issue separate requests.
        return repository.asFlow(
            DefectStatusViewHolder(
                repository,
                lang,
                keyDataRequestMap,
                5
            )
        ).asLiveData(viewModelScope.coroutineContext)
    }

    /**
     * This API work as promise to get offline tests for amazon
     */
    private fun runOfflineTestListApiAmazon(
        keyDataRequestMap: KeyDataRequestMap,
        lang: String
    ): LiveData<Resource<ResponseBody>> {
        // Private and reached only through loadDataFromAmazon; it uses selector 0 where the normal
        // journey uses 5.
        return repository.asFlow(
            DefectStatusViewHolder(
                repository,
                lang,
                keyDataRequestMap,
                0
            )
        ).asLiveData(viewModelScope.coroutineContext)
    }

    /**
     * This API work as promise to get analytics response
     */
    fun runAnalyticsApi(): LiveData<Resource<AnalyticsResponse>> {
        // AlertActionLambda receives only a selector and the repository, so every call produces
        // the same request with no caller input.
        return flow<Resource<AnalyticsResponse>>(
            ResourceFlowBlock(
                null,
                AlertActionLambda(
                    5,
                    repository
                ),
                2
            )
        ).flowOn(repository.dispatcher).asLiveData(viewModelScope.coroutineContext)
    }

    /**
     * This API work as promise to submit part performance data
     */
    fun runPartPerformanceApi(requestData: PartPerformanceRequest): LiveData<Resource<ResponseBody>> {
        // Builds a new request per call from the given PartPerformanceRequest;
        // submitPartPerformanceData is the blocking entry point that takes the same request type.
        return flow<Resource<ResponseBody>>(
            ResourceFlowBlock(
                null,
                ContextModelClickHandler(
                    6,
                    repository,
                    requestData
                ),
                3
            )
        ).flowOn(repository.dispatcher).asLiveData(viewModelScope.coroutineContext)
    }

    /**
     * Submits the analytics data
     */
    fun submitAnalyticsData() {
        // Blocks like the other submit methods; BackgroundTaskCoroutine receives this view model
        // and selector 7.
        runBlocking(
            block = BackgroundTaskCoroutine(
                this,
                null,
                7
            )
        )
    }

    /**
     * Saves the box quote data
     */
    fun saveBoxQuoteData(req: BoxSendStatusRequest) {
        // Blocking counterpart for BoxSendStatusRequest, using the same DiagnoEffectLambda class
        // with selector 19.
        runBlocking(
            block = DiagnoEffectLambda(
                this,
                req,
                null,
                19
            ) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * Selects the API environment and source, then sets up the network client
     */
    fun selectEnvironment(
        aDiagnoIntegrationEnviroment: DiagnoIntegrationEnvironment,
        source: String
    ) {
        // Each known environment singleton maps to the matching DiagnoIntEnv. Any other value,
        // such as an unlisted subtype, falls back to PROD.
        when (aDiagnoIntegrationEnviroment) {
            DiagnoIntegrationEnvironment.Stage.INSTANCE -> DiagnoIntegrationUrls.setEnv(
                getApplication(),
                DiagnoIntEnv.STAGE
            )
            DiagnoIntegrationEnvironment.Prod.INSTANCE -> DiagnoIntegrationUrls.setEnv(
                getApplication(),
                DiagnoIntEnv.PROD
            )
            DiagnoIntegrationEnvironment.Beta.INSTANCE -> DiagnoIntegrationUrls.setEnv(
                getApplication(),
                DiagnoIntEnv.BETA
            )
            DiagnoIntegrationEnvironment.TTL.INSTANCE -> DiagnoIntegrationUrls.setEnv(
                getApplication(),
                DiagnoIntEnv.TTL
            )
            DiagnoIntegrationEnvironment.AUTOMATION.INSTANCE -> DiagnoIntegrationUrls.setEnv(
                getApplication(),
                DiagnoIntEnv.AUTOMATION
            )
            else -> DiagnoIntegrationUrls.setEnv(getApplication(), DiagnoIntEnv.PROD)
        }
        // The source is stored after the environment and before setupRetrofitClient runs, so both
        // are already set when the client is requested.
        DiagnoIntegrationUrls.setSource(getApplication(), source)
        setupRetrofitClient()
    }

    private fun setupRetrofitClient() {
        val retrofitClient = CshNetHelper.INSTANCE.getRetrofitClient(getApplication())
        // When no client comes back, only a debug log is written and repository is left as it was.
        // That means uninitialized on a first call, or still bound to the previous client after an
        // earlier successful selectEnvironment.
        if (retrofitClient == null) {
            CshLogger.d("DiagnoIntegrationViewModel", "retrofitClient is null")
        } else {
            setupRepository(retrofitClient)
        }
    }

    private fun setupRepository(retrofit: Retrofit) {
        // Each call replaces the repository. LiveData built earlier keeps the repository it
        // captured when its action was constructed.
        repository = DiagnoIntegrationRepository(retrofit)
    }

    /**
     * Uploading prop file to amazon S3
     */
    fun uploadPropFile(
        sysProp: SysProp,
        viewLifecycleOwner: LifecycleOwner
    ) {
        // Unlike the other entry points, this launches in viewModelScope instead of blocking. It
        // returns at once, the work is cancelled when the view model is cleared, and
        // viewLifecycleOwner is handed on to the action.
        viewModelScope.launch(
            block = UploadPropFileAction(this, sysProp, viewLifecycleOwner, null)
        )
    }

    /**
     * Uploads the system properties file together with IMEIs, udid and other device fields
     */
    fun runUploadPropFileApi(prop: SysProp): LiveData<Resource<S3ImageUploadResponse>> {
        // The parts and fields are collected before the flow is built, so the request content is
        // fixed at call time.
        val requestParams = mutableListOf<MultipartBody.Part>()
        val params = mutableMapOf<String, RequestBody>()
        // Any exception in this block is caught and dropped, and the request is still built with
        // whatever was added before the failure. For example, if saveToFile returns null, the !!
        // throws at once, and both the part list and the field map are sent empty.
        try {
            val file = DiagnoSystemProperties.saveToFile(getApplication())
            val requestFile = file!!.asRequestBody(a_2.J("application/octet-stream"))
            requestParams.add(e_2.filePart("${file.name}", requestFile))

            // Each nullable property is added only when present, under its form key; deviceOs is
            // sent as os_version. toRequestBody(null) gives these text fields no media type.
            prop.imei1?.let {
                params["imei1"] = it.toRequestBody(null)
            }
            prop.imei2?.let {
                params["imei2"] = it.toRequestBody(null)
            }

            prop.deviceId?.let {
                params["deviceId"] = it.toRequestBody(null)
            }
            prop.deviceOs?.let {
                params["os_version"] = it.toRequestBody(null)
            }
            prop.brand?.let {
                params["brand"] = it.toRequestBody(null)
            }
            prop.model?.let {
                params["model"] = it.toRequestBody(null)
            }
            prop.udid?.let {
                params["udid"] = it.toRequestBody(null)
            }
        } catch (ex: Exception) {
        }

        // DeferredAction receives the part list and field map built above, with selector 2, and
        // ResourceFlowBlock wraps the upload response.
        return flow<Resource<S3ImageUploadResponse>>(
            ResourceFlowBlock(
                null,
                DeferredAction(repository, requestParams, 2, params),
                6
            )
        ).flowOn(repository.dispatcher).asLiveData(viewModelScope.coroutineContext)
    }


    /**
     * This API work to save box quote
     */
    fun saveQuoteApi(request: BoxSendStatusRequest): LiveData<Resource<ResponseBody>> {
        // Builds a new request LiveData per call for a BoxSendStatusRequest, the same request type
        // that saveBoxQuoteData accepts.
        return flow<Resource<ResponseBody>>(
            ResourceFlowBlock(
                null,
                ContextModelClickHandler(
                    7,
                    repository,
                    request
                ),
                7
            )
        ).flowOn(repository.dispatcher).asLiveData(viewModelScope.coroutineContext)
    }

    /**
     * Reads cached offline data from preferences under cdp_offline_data. When that is null or
     * empty, it loads the bundled asset, which also caches the asset text for the next read. The
     * result is null only if the asset cannot be opened, and it is an empty string if the asset is
     * empty.
     */
    fun readFile(context: Context): String? {
        var data =  PreferenceUtils(context).getString("cdp_offline_data")
        if (data.isNullOrEmpty()) {
            data = getLocalUIData(context)
        }
        return data
    }

    fun writeFile(contxt: Context, data: String?) {
        // Null and empty strings are ignored, so the cached value can never be cleared through
        // this method.
        if (!data.isNullOrEmpty() && data.isNotEmpty()) {
            PreferenceUtils(contxt).putString("cdp_offline_data", data)
        }
    }

    fun saveState() {
        // Copies the current values into the handle under the same keys their LiveData were
        // created from. For rtData and uiData it saves the original handle-backed instances, even
        // after fetchDataFromServer has replaced the public properties.
        saveState.set(SPLIT_SESSION_DATA, _splitSessionData.value)
        saveState.set(DEVICE_REGISTER_DATA, _registrationData.value)
        saveState.set(RT_DATA, _rtData.value)
        saveState.set(UI_DATA, _uiData.value)
        saveState.set(LOCAL_UI_DATA, _localUIData.value)
        saveState.set(ANALYTICS_RESPONSE, _analyticsResponse.value)
        saveState.set(PART_PERFORMANCE_RESPONSE, _partPerformanceResponse.value)
        saveState.set(BOX_QUOTE_RESPONSE, _boxSaveResponse.value)
    }

    /**
     * Reads the whole asset as UTF-8, and a non-empty result is also cached through writeFile. An
     * IOException, such as a missing asset, prints the stack trace and returns null.
     */
    private fun getLocalUIData(context: Context): String? {
        try {
            val `is` = context.assets.open("offline_ui_data.json")
            var json = ""
            `is`.bufferedReader(Charsets.UTF_8).use {
                json = it.readText()
            }
            if (json.isNotEmpty() && json.isNotEmpty()) {
                writeFile(context, json)
            }
            return json
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

}
