/*
 * Hosts an embedded device-diagnosis journey: it reads its setup (auth URLs, source, environment,
 * test and group filters, exchange setup) from its arguments on first start, or from
 * BundleDataStoreHelper after recreation. It then runs a chain of device lock checks before
 * passing the rt and UI JSON to CompressedDiagnoSdkManager, which runs the tests in this
 * fragment's container. The checks run in order: IMEI blacklist, admin packages, root, finance,
 * google_lock and source block. Each check calls the next only when it passes, and otherwise shows
 * a dialog through showLockDialog. After the tests, quote, part performance and analytics calls
 * are chained through view-model LiveData and end in executeCDPAPIs, which sends a CdpQuoteData to
 * the host's DiagnoIntegrationCallback.
 */
package `in`.dortavel.diagno.integration

import app.binding2.DiagnoBaseFragment
import app.binding2.AlertDialogAction
import app.binding2.RegistrationFetchHandler
import app.binding2.SessionRestoreObserver
import app.binding2.SplitSaveSessionAction
import `in`.dortavel.diagno.core.request.SplitSaveSessionRequestSecure
import app.diagnostic.collect.LambdaDispatcher
import app.diagnostic.collect.LiveDataObserver
import org.json.JSONObject
import jsonutils.GSON
import rootcheck.RootDetector
import androidx.annotation.Keep
import androidx.fragment.app.viewModels
import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import `in`.dortavel.diagno.capture.types.CaptureTestType
import `in`.dortavel.diagno.core.analytics.CecSdkEventLogger
import `in`.dortavel.diagno.core.analytics.model.request.CDPAnalytics
import `in`.dortavel.diagno.core.analytics.model.request.DERFileName
import `in`.dortavel.diagno.core.analytics.model.request.Event
import `in`.dortavel.diagno.core.analytics.model.request.EventData
import `in`.dortavel.diagno.core.analytics.model.response.AnalyticsResponse
import `in`.dortavel.diagno.core.callback.CompressedDiagnoCallback
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.callback.ExchangeError
import `in`.dortavel.diagno.core.callback.ExchangeSetup
import `in`.dortavel.diagno.core.partData.PartPerformance
import `in`.dortavel.diagno.core.partData.TestResultSummery
import `in`.dortavel.diagno.core.request.KeyDataRequestMap
import `in`.dortavel.diagno.core.request.PartPerformanceRequest
import `in`.dortavel.diagno.core.request.QuoteRequestData
import `in`.dortavel.diagno.core.responses.GroupData
import `in`.dortavel.diagno.core.responses.GroupDetails
import `in`.dortavel.diagno.core.responses.ResultSummery
import `in`.dortavel.diagno.core.responses.TestDetails
import `in`.dortavel.diagno.core.responses.register.DeviceRegisterResponse
import `in`.dortavel.diagno.core.utils.DiagnoIntEnv
import `in`.dortavel.diagno.core.utils.DiagnoIntegrationUrls
import `in`.dortavel.diagno.core.utils.PreferenceUtils
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.diagno.DiagnoActivity
import `in`.dortavel.diagno.diagno.builder.CompressedDiagnoSdkManager
import devicereport.ActionFunction
import `in`.dortavel.diagno.diagno.data.RetestAllData
import `in`.dortavel.diagno.diagno.util.BundleDataStoreHelper
import `in`.dortavel.diagno.diagno.util.ExchangeErrorHelper
import `in`.dortavel.diagno.integration.callback.CdpQuoteData
import `in`.dortavel.diagno.integration.callback.DiagnoIntegrationCallback
import `in`.dortavel.diagno.integration.callback.FlowType
import `in`.dortavel.diagno.integration.model.SysProp
import `in`.dortavel.diagno.integration.model.VersionParser
import `in`.dortavel.diagno.integration.vm.DiagnoIntegrationViewModel
import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.jarvisapi.response.SplitRestoreSessionResponse
import `in`.dortavel.diagno.rest.splitqcapi.SplitApiRepository
import `in`.dortavel.diagno.ui.base.dialogs.AlertDialogHelper
import `in`.dortavel.diagno.ui.base.fragments.BaseFragment
import `in`.dortavel.diagno.ui.base.theme.mockdata.MockData
import `in`.dortavel.localization.core.LocalizationUtility

/**
 * Acts as the SDK's CompressedDiagnoSdkManager callback, passed in startDiagnosis through
 * callBack(this). Most callback events are forwarded to the host's DiagnoIntegrationCallback, and
 * quote requests and closing are handled here.
 */
class DiagnoIntegrationFragment : DiagnoBaseFragment(), CompressedDiagnoCallback {
    /**
     * Read from QC_MODE_KEY and mirrored into the pref_is_qc_mode preference. When no service
     * group is given, it makes updateFlowType pick FlowType.QC.
     */
    @JvmField var qcMode: Boolean = false
    @JvmField var useOfflineData: Boolean = false
    /**
     * Allows exactly one UI-data refetch when startDiagnosis finds a revision mismatch. It is
     * cleared before that refetch, so a second mismatch becomes a "Revision Mismatch" error. After
     * a restore it defaults to false when the key is missing.
     */
    private var canRetryOffline: Boolean = true
    /**
     * Used when SOURCE_KEY is missing. It is also passed to selectEnvironment, stored with
     * DiagnoIntegrationUrls.setSource, and picks the DER file name when R.bool.cie is false.
     */
    private var source: String = "olx"
    @JvmField var lang: String = "en"
    /**
     * Passed to the SDK builder as its group filter, and saved as an IntArray so the restore path
     * can cast it back.
     */
    private var groupList: List<Int> = listOf()
    /**
     * The SDK's test filter. In the FlowType.AMAZON flow each lock check also needs its test key
     * in this list. When the list is empty, startDiagnosis looks for the PDD screen id in the rt
     * JSON instead.
     */
    private var testList: List<String> = listOf()
    /**
     * Raw JSON parsed into RetestAllData on first start to fill three retest preferences, and also
     * handed unchanged to the SDK builder.
     */
    private var retestAllData: String? = null
    /**
     * When no setup was passed, falls back to an ExchangeSetup with a fixed pin code. Lock checks
     * read its custom messages, admin package list, tempImei, udid and shouldSourceCheck.
     */
    @JvmField var exchangeSetup: ExchangeSetup? = null
    private var serviceGroup: String? = null
    /**
     * Raw rt JSON. The lock checks search it as plain text for test keys and dereference it with
     * !!, so it must be set before checkImeiLockFirst runs; checkLocks fills it from
     * viewModel.rtData when it is null.
     */
    var rtDataJson: String? = null
    /**
     * Raw UI JSON, compared by revision against rtDataJson in startDiagnosis. It is set to null
     * before a mismatch refetch so checkLocks reloads it from viewModel.uiData.
     */
    @JvmField var uiDataJson: String? = null
    /**
     * Sent inside the KeyDataRequestMap when UI data is refetched after a revision mismatch.
     */
    @JvmField var dataKey: String? = null
    /**
     * Defaults to PROD on first start but to BETA when a restored bundle has no env entry.
     */
    private var env: Int = DiagnoIntEnv.PROD
    /**
     * Set directly by getInstance and not saved in the bundle. onActivityCreated replaces it with
     * the host activity.
     */
    private var callback: DiagnoIntegrationCallback? = null
    @JvmField var otp: String = ""
    /**
     * SINGLE_SOURCE when R.bool.cie is true, otherwise derived from source. It is saved by enum
     * name and turned back with DERFileName.getFilename on restore.
     */
    var derFileName: DERFileName = DERFileName.SINGLE_SOURCE
    var deviceRegisterResponse: DeviceRegisterResponse? = null
    private var localizedResources: Resources? = null
    @JvmField var testResultSummery: TestResultSummery? = null
    /**
     * Makes checkLocks report a failed test-list fetch only once per fragment instance. It is
     * never reset here.
     */
    private var errorReported = false
    @JvmField var quoteId: String? = null
    @JvmField var pddId: String? = null
    private var analyticsResponse: AnalyticsResponse? = null
    /**
     * Created on first access through prefs and kept for later calls.
     */
    var preferenceUtils: PreferenceUtils? = null
    val viewModel: DiagnoIntegrationViewModel by viewModels()
    /**
     * The dialog currently shown by showLockDialog or the quote error path. checkLocks,
     * showLockDialog and requestQuote check isShowing so that dialogs do not stack.
     */
    private var alertDialog: Dialog? = null
    @JvmField var retryCount = 0
    /**
     * Sessions already restored. Their master test keys are excluded from the SDK run and their
     * result keys are preset in startDiagnosis.
     */
    @JvmField var restoreSessions: List<SplitRestoreSessionResponse>? = null
    /**
     * Set while a quote request is in flight; with quoteGenerated it makes repeated requestQuote
     * calls return early.
     */
    @JvmField var quoteGenerating = false
    @JvmField var quoteGenerated = false
    // The device's system properties go up once registration answers; nothing turns this off.
    @JvmField var shouldUploadSysProp = true

    @Keep
    companion object {
        /**
         * Counts as online only when the active network has both the INTERNET and the VALIDATED
         * capability. A network that is connected but not validated, such as one behind a captive
         * portal, returns false, as does having no active network.
         */
        @JvmStatic
        fun isOnline(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            if (network != null) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                if (networkCapabilities != null
                    && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                    return true
                }
            }
            return false
        }

        @Keep
        @JvmStatic
        fun getInstance(
            source: String,
            env: Int,
            cshBaseAuthUrl: String,
            cshClientId: String,
            cshClientVer: String,
            cshGrantType: String,
            cshAuthApiUrl: String,
            lang: String,
            exchangeSetup: ExchangeSetup,
            appTheme: String?,
            testList: ArrayList<String>,
            groupList: ArrayList<Int>,
            callback: DiagnoIntegrationCallback?,
            qcMode: Boolean = false,
            serviceGroup: String? = null,
            useOfflineData: Boolean = false,
            retestAllData: String? = null,
            useTTS: Boolean? = true,
        ): DiagnoIntegrationFragment {
            val diagnoIntegrationFragment =
                DiagnoIntegrationFragment()
            // These argument keys are separate from the keys of the saved map in
            // onSaveInstanceState. The restore path reads only that map, never these arguments.
            val arguments = Bundle().apply {
                putString("diagno_integration_base_auth_url", cshBaseAuthUrl)
                putString("diagno_integration_client_id", cshClientId)
                putString("diagno_integration_client_version", cshClientVer)
                putString("diagno_integration_grant_type", cshGrantType)
                putString("diagno_integration_auth_api_url", cshAuthApiUrl)
                putString("SOURCE_KEY", source)
                putBoolean("QC_MODE_KEY", qcMode)
                putString("SERVICE_GROUP", serviceGroup)
                putBoolean("OFFLINE_DATA_KEY", useOfflineData)
                putInt("TEST_ENV_KEY", env)
                putString("LANG_KEY", lang)
                putParcelable("EXCHANGE_SETUP_KEY", exchangeSetup)
                putSerializable("TEST_LIST_KEY", testList)
                putSerializable("GROUP_LIST_KEY", groupList)
                putSerializable("KEY_APP_THEME", appTheme)
                putString("RETEST_ALL_DATA_KEY", retestAllData)
                putBoolean("KEY_USE_TTS", useTTS ?: true)
            }
            diagnoIntegrationFragment.arguments = arguments
            diagnoIntegrationFragment.callback = callback
            return diagnoIntegrationFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_diagno_integration, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cached first because the dialogs built later read their strings through
        // getLocalizedResources.
        localizedResources = getLocalizedResources()
        // The savedInstanceState bundle itself is only checked for null; the restored values come
        // from BundleDataStoreHelper, stored under this class's name by onSaveInstanceState.
        if (savedInstanceState != null) {
            getContext()?.let { context ->
                BundleDataStoreHelper.INSTANCE.restoreBundleData(
                    DiagnoIntegrationFragment::class.java.name,
                    context
                )?.let { bundle ->
                    DiagnoIntegrationUrls.setBaseAuthUrl(
                        context,
                        bundle["cas_base_auth_url"] as? String ?: ""
                    )
                    DiagnoIntegrationUrls.setDiagnoClientId(
                        context,
                        bundle["cas_client_id"] as? String ?: ""
                    )
                    DiagnoIntegrationUrls.setDiagnoClientVersion(
                        context,
                        bundle["cas_client_version"] as? String ?: ""
                    )
                    DiagnoIntegrationUrls.setDiagnoGrantType(
                        context,
                        bundle["cas_grant_type"] as? String ?: ""
                    )
                    DiagnoIntegrationUrls.setAuthApiUrl(
                        context,
                        bundle["cas_auth_api_url"] as? String ?: ""
                    )

                    // Restoring the raw rt and UI JSON lets checkLocks and startDiagnosis run
                    // again without a new fetch.
                    rtDataJson = bundle["rt_data"] as? String
                    uiDataJson = bundle["ui_data"] as? String
                    (bundle["exchange_setup"] as? ExchangeSetup)?.let {
                        exchangeSetup = it
                    }
                    (bundle["test_list"] as? Array<String>)?.let {
                        testList = it.toList()
                    }
                    (bundle["group_list"] as? IntArray)?.let {
                        groupList = it.toList()
                    }

                    (bundle["source"] as? String)?.let {
                        source = it
                        DiagnoIntegrationUrls.setSource(
                            requireContext(),
                            source
                        )
                    }
                    (bundle["lang"] as? String)?.let { lang = it }
                    // A missing qc_mode or SERVICE_GROUP entry counts as false or null, and
                    // updateFlowType then rewrites the flow type preference from these values.
                    qcMode = bundle["qc_mode"] as? Boolean ?: false
                    serviceGroup = bundle["SERVICE_GROUP"] as? String
                    updateFlowType(flowType = serviceGroup, isQcFlow = qcMode)
                    useOfflineData = bundle["use_offline_data"] as? Boolean ?: false
                    // Unlike the field's default of true, a missing entry means no further offline
                    // retry after recreation.
                    canRetryOffline = bundle["can_retry_offline"] as? Boolean ?: false
                    retestAllData = bundle["retest_all_data"] as? String
                    quoteId = bundle["quote_id"] as? String
                    pddId = bundle["pdd_id"] as? String
                    otp = bundle["otp"] as? String ?: ""
                    (bundle["der_file_name"] as? String)?.let {
                        derFileName = DERFileName.getFilename(it)
                    }
                    env = bundle["env"] as? Int ?: DiagnoIntEnv.BETA
                    deviceRegisterResponse = bundle["device_register_data"] as? DeviceRegisterResponse
                    analyticsResponse = bundle["analytic_response"] as? AnalyticsResponse
                }
            }
            // Runs after the values are restored so the view model uses the restored env and
            // source, not the defaults.
            viewModel.selectEnvironment(environmentFor(env), source)
            getContext()?.let { CDPAnalytics.INSTANCE.restoreAnalytics(it) }
        } else {
            getContext()?.let { context ->
                DiagnoIntegrationUrls.setBaseAuthUrl(
                    context,
                    arguments?.getString("diagno_integration_base_auth_url", "") ?: ""
                )
                DiagnoIntegrationUrls.setDiagnoClientId(
                    context,
                    arguments?.getString("diagno_integration_client_id", "") ?: ""
                )
                DiagnoIntegrationUrls.setDiagnoClientVersion(
                    context,
                    arguments?.getString("diagno_integration_client_version", "") ?: ""
                )
                DiagnoIntegrationUrls.setDiagnoGrantType(
                    context,
                    arguments?.getString("diagno_integration_grant_type", "") ?: ""
                )
                DiagnoIntegrationUrls.setAuthApiUrl(
                    context,
                    arguments?.getString("diagno_integration_auth_api_url", "") ?: ""
                )
            }
            // A fresh start drops any rt, UI or registration data left from an earlier run, both
            // here and in the view model.
            rtDataJson = null
            uiDataJson = null
            deviceRegisterResponse = null
            viewModel.clearData()
            // Bundle.getBoolean returns false for a missing key, so the elvis default only applies
            // when there are no arguments at all.
            qcMode = arguments?.getBoolean("QC_MODE_KEY") ?: false
            serviceGroup = arguments?.getString("SERVICE_GROUP")
            updateFlowType(serviceGroup, qcMode)
            // Written after updateFlowType so that both the flow type and the QC flag are in prefs
            // before later steps read them.
            prefs.putBoolean("pref_is_qc_mode", qcMode)
            useOfflineData = arguments?.getBoolean("OFFLINE_DATA_KEY") ?: false
            source = arguments?.getString("SOURCE_KEY") ?: "olx"
            DiagnoIntegrationUrls.setSource(
                requireContext(),
                source
            )
            retestAllData = arguments?.getString("RETEST_ALL_DATA_KEY")
            // Bundle.getInt returns 0 for a missing key, so PROD is used only when arguments are
            // null.
            env = arguments?.getInt("TEST_ENV_KEY") ?: DiagnoIntEnv.PROD
            // R.bool.cie forces SINGLE_SOURCE whatever the source is. Otherwise the source string
            // picks the file name, e.g. a source that getFilename maps to another entry.
            derFileName = if (resources.getBoolean(R.bool.cie)){
                DERFileName.SINGLE_SOURCE
            } else {
                DERFileName.getFilename(source)
            }
            lang = arguments?.getString("LANG_KEY") ?: "en"
            // From API 33 the typed getParcelable overload is used; older releases use the
            // deprecated untyped one.
            exchangeSetup = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable("EXCHANGE_SETUP_KEY", ExchangeSetup::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<ExchangeSetup>("EXCHANGE_SETUP_KEY")
            } ?: ExchangeSetup().apply { pinCode = "122001" }
            // getInstance stores ArrayLists, which satisfy these List casts. A missing key falls
            // back to an empty list, which means no test filter.
            testList = (arguments?.getSerializable("TEST_LIST_KEY") ?: listOf<String>()) as List<String>
            groupList = (arguments?.getSerializable("GROUP_LIST_KEY") ?: listOf<Int>()) as List<Int>
            viewModel.selectEnvironment(environmentFor(env), source)
            try {
                // Check if retestAllData is not null or empty
                if (!retestAllData.isNullOrEmpty()) {
                    val retestData: RetestAllData =
                        Gson().fromJson(retestAllData, RetestAllData::class.java)
                    // A missing count or flag is stored as 0 or false. A parse failure lands in
                    // the catch below and removes all three keys, so no partial retest state stays
                    // behind.
                    prefs.putInt("Krc", retestData.retestAllCount ?: 0)
                    prefs.putBoolean("Krf", retestData.checkRetest ?: false)
                    prefs.putString("Krm", retestData.retestMessage)
                } else {
                    // If retestAllData is empty or null, remove these keys
                    getContext()?.let { context ->
                        prefs.removeData(context, "Krc", "Krf", "Krm")
                    }
                }
            } catch (exception: Exception) {
                // Catch the exception and ensure the keys are removed if parsing fails
                getContext()?.let { context ->
                    prefs.removeData(context, "Krc", "Krf", "Krm")
                }
            }
            // getInstance always stores KEY_USE_TTS, so the true default only applies when there
            // are no arguments.
            prefs.putBoolean("KEY_USE_TTS", arguments?.getBoolean("KEY_USE_TTS") ?: true)
            // Sets the analytics source before the permission prompt so events sent from here on
            // carry it.
            CDPAnalytics.INSTANCE.getInstance()?.userInfo?.source = source
            // The permission result is handed to SessionRestoreObserver with kind 2, which
            // continues the start-up from there.
            askForPermission(
                arrayOf(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.CAMERA
                )
            ) {
                SessionRestoreObserver(this, 2).invoke(it)
            }
        }
    }

    /**
     * Requests the split session for the current source and sends every emitted resource to
     * SessionRestoreObserver with kind 0.
     */
    fun fetchSplitSession() {
        viewModel.getSplitSession(source)
        viewModel.splitSessionData.observe(viewLifecycleOwner) { resource ->
            SessionRestoreObserver(this, 0).invoke(resource)
        }
    }

    /**
     * Locks the results of one session key ([tag], e.g. "google_lock") or, without one, the
     * collected split results, saves them to the session, and on success asks for the quote
     * (ResultCollector kind 0); a failed save offers a retry of this call.
     */
    fun fetchSessionData(diagnoseResults: ArrayList<DiagnoseResult>?, tag: String?) {
        // Null when the fragment has no activity. The value, null or not, is passed to
        // SplitSaveSessionAction.
        val splitApiRepository: SplitApiRepository? = activity?.application?.let {
            SplitApiRepository(it)
        }
        context?.let { context ->
            if (!isOnline(context)) {
                AlertDialogHelper.showAlertDialog(
                    context,
                    getLocalizedResources()?.getString(R.string.error),
                    getLocalizedResources()?.getString(R.string.no_internet_connection),
                    getLocalizedResources()?.getString(R.string.try_again),
                    false,
                    null,
                    {
                        fetchSessionData(diagnoseResults, tag)
                    },
                    {
                        handleExchangeError(
                            ExchangeErrorHelper.INSTANCE.createExchangeError(
                                "No Internet Connection",
                                ExchangeError.Kind.NETWORK_ERROR,
                                null
                            ), true
                        )
                    },
                    false,
                    null
                )
                return
            }
            // Nothing is sent, and no error is shown, when there is no non-empty session id in
            // prefs or the fragment is detached.
            prefs.cdpSessionId?.let { sessionId ->
                if (sessionId.isNotEmpty() && getContext() != null) {
                    CompressedDiagnoSdkManager.requestForSessionData(
                        requireActivity(),
                        sessionId,
                        tag,
                        diagnoseResults,
                        exchangeSetup,
                        derFileName,
                        SplitSaveSessionAction(this, splitApiRepository, tag, diagnoseResults, sessionId)
                            as (SplitSaveSessionRequestSecure?, JSONObject?) -> Unit
                    )
                }
            }
        }
    }

    /**
     * On the CIE path the host is told to close without data. Otherwise the session save runs with
     * no results and no tag, which per fetchSessionData saves the collected split results.
     */
    override fun onClosedWithoutData(isCie: Boolean) {
        if (isCie) {
            callback?.onCloseAppWithoutData()
            return
        }
        fetchSessionData(null, null)
    }

    /**
     * The second argument reaches the host as onExchangeError's isCie parameter. Progress is
     * hidden first so the error is not shown under a spinner.
     */
    fun handleExchangeError(error: ExchangeError, showOfflineError: Boolean) {
        hideProgress()
        CshLogger.d(DiagnoIntegrationFragment::class.java.name, error.message)
        onExchangeError(error, showOfflineError)
    }

    /** The summary step as the lock and result handlers name it. */
    fun proceedToSummary(quoteId: String?, pddId: String?, otp: String?, isQuote: Boolean, amzCode: String?) =
        executeCDPAPIs(quoteId, pddId, otp, isQuote, amzCode)

    /**
     * Final step of every result path. It clears analytics and the stored test_results, finishes a
     * hosting DiagnoActivity, then notifies the host in one of three ways: right away for a quote,
     * after a split-session restore in the session flow, or after building a group summary
     * otherwise. With no exchangeSetup nothing is notified.
     */
    private fun executeCDPAPIs(
        quoteId: String?,
        pddId: String?,
        otp: String?,
        isQuote: Boolean,
        amzCode: String?
    ) {
        hideProgress()
        try {
            // A failure while clearing analytics is ignored so that the quote notification still
            // goes out.
            getContext()?.let { context -> CDPAnalytics.INSTANCE.clearAnalyticsData(context) }
        }catch (ex: Exception){}
        getContext()?.let { context ->
            PreferenceUtils(context)
                .removeData(context, "test_results")
        }
        // If activity is an instance of DiagnoActivity destroy it
        if (activity is DiagnoActivity)
            activity?.let {
                (it as DiagnoActivity).finish()
            }
        exchangeSetup?.let { setup ->
            if (isQuote) {
                // The quote path notifies with no amzCode and isQuote set to true, skipping the
                // summary work below.
                notifyQuoteId(quoteId, setup, otp, pddId, null, true)
                return
            }
            if (prefs.isSessionFlow) {
                // This lambda is only run when prefs hold no session id, so in this method it
                // always reports the generic processing error.
                val onSuccessAction: (Boolean) -> Unit = { result ->
                    if (result) {
                        notifyQuoteId(quoteId, setup, otp, pddId, amzCode, false)
                    } else {
                        handleExchangeError(
                            ExchangeErrorHelper.INSTANCE.createExchangeError(
                                "For some reason result processing failed",
                                ExchangeError.Kind.UNKNOWN_ERROR,
                                null
                            ), true
                        )
                    }
                }
                prefs.cdpSessionId?.let { sessionId ->
                    viewModel.getSplitSessionRestore(sessionId)
                    // The restored session's results become the result summary, then the quote id is
                    // notified (LambdaDispatcher kind 7); an error is reported first.
                    viewModel.splitSessionRestoreData.observe(
                        viewLifecycleOwner,
                        LiveDataObserver(
                            LambdaDispatcher(7, this, AlertDialogAction(this, quoteId, setup, otp, pddId, amzCode)),
                            8
                        )
                    )
                } ?: onSuccessAction(false)
            } else {
                val testResultSummery = getTestResultSummary()
                val resultSummary = testResultSummery?.resultSummary
                val testStatusResponse = ArrayList<GroupDetails>()
                // The JSON round trip builds a new ResultSummery object, so the part filtering
                // below does not change the cached testResultSummery.
                val resultSummery: ResultSummery? = GSON.fromJson(
                    GSON.toJson(resultSummary),
                    object : TypeToken<ResultSummery>() {}.type
                )

                // Outside the Amazon flow keep only the parts the user selected
                if (prefs.flowType != FlowType.AMAZON.value && resultSummery != null) {
                    resultSummery.summary?.let { summary ->
                        summary.category?.forEach { group ->
                            group.parts = group.parts.filterTo(ArrayList()) { test ->
                                summary.userSelectionKeys.contains(test.exp_name)
                            }
                        }
                    }
                }

                // Categories left with no parts are dropped. For example, a category whose only
                // part was not selected disappears from the summary.
                val filteredCategories = resultSummery?.summary?.category?.filter { it.parts.size > 0 }
                resultSummery?.summary?.category = filteredCategories as ArrayList<GroupData>

                // Each remaining category becomes a GroupDetails. Each of its parts becomes a
                // TestDetails made from its label (empty when null) and a flag that is true only
                // when pcv equals 1.
                resultSummery?.summary?.category?.forEach { group ->
                    val diagnosticList = group.parts.map { test ->
                        TestDetails(
                            test.label ?: "",
                            test.pcv == 1
                        )
                    }

                    testStatusResponse.add(
                        GroupDetails(
                            group.name,
                            diagnosticList
                        )
                    )
                }

                // Only save if we have data
                if (testStatusResponse.isNotEmpty()) {
                    // The saved summary is a JSON list of GroupDetails. It is not overwritten when
                    // no category is left.
                    prefs.setResultSummery(GSON.toJson(testStatusResponse.toList()))
                }
                notifyQuoteId(quoteId, setup, otp, pddId, amzCode, false)
            }
        }
    }

    /**
     * Stamps the session id, quote and amzCode into the analytics user info, then submits the
     * analytics. The final executeCDPAPIs call uses this fragment's quoteId, pddId and otp fields,
     * not the quote argument, so those fields must already be set.
     */
    fun submitAnalytics(quote: String?, amzCode: String?) {
        CDPAnalytics.INSTANCE.getInstance()?.userInfo?.cdpSessionId = prefs.cdpSessionId
        CDPAnalytics.INSTANCE.getInstance()?.userInfo?.quote = quote
        CDPAnalytics.INSTANCE.getInstance()?.userInfo?.amzCode = amzCode
        val analyticsJson = Gson().toJson(CDPAnalytics.INSTANCE.analyticsRequest)
        // Log in chunks so that long payloads are not cut off
        analyticsJson.chunked(4000).forEach { chunk ->
            CshLogger.d("analytics", chunk)
        }
        try {
            showProgress()
            viewModel.submitAnalyticsData()
        } catch (e: Exception) {
            hideProgress()
            executeCDPAPIs(quoteId, pddId, otp, false, amzCode)
        }
        viewModel.analyticsResponse.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> executeCDPAPIs(quoteId, pddId, otp, false, amzCode)
                Resource.Status.ERROR -> {
                    // In the FlowType.AMAZON flow the error goes to the host instead and the final
                    // step is not run. In other flows an analytics failure still ends the journey
                    // normally.
                    if (!reportAmazonResultError(resource)) {
                        executeCDPAPIs(quoteId, pddId, otp, false, amzCode)
                    }
                }
                Resource.Status.LOADING -> {}
            }
        }
    }

    /**
     * Uploads part performance before analytics. A null request records a part_performance_missed
     * event and shows a toast, then goes on to analytics. Any result of the upload other than
     * LOADING, success or error, also continues to submitAnalytics, so an upload failure never
     * stops the journey.
     */
    fun submitPartPerformance(request: PartPerformanceRequest?, quote: String?, amzCode: String?) {
        if (request == null) {
            getContext()?.let { context ->
                CDPAnalytics.INSTANCE.addEvent(
                    Event(
                        "part_performance_missed",
                        System.currentTimeMillis(),
                        EventData(error = "Empty Key or Data")
                    ), context
                )
                Toast.makeText(context, "Part Performance data is lost", Toast.LENGTH_LONG).show()
            }
            submitAnalytics(quote, amzCode)
            return
        }
        try {
            showProgress()
            viewModel.submitPartPerformanceData(request)
        } catch (e: Exception) {
            getContext()?.let { context ->
                CDPAnalytics.INSTANCE.addEvent(
                    Event(
                        "part_performance_missed",
                        System.currentTimeMillis(),
                        EventData(error = e.message ?: "Exception in Part Performance upload")
                    ), context
                )
            }
            submitAnalytics(quote, amzCode)
        }
        viewModel.partPerformanceResponse.observe(viewLifecycleOwner) { resource ->
            if (resource.status != Resource.Status.LOADING) {
                submitAnalytics(quote, amzCode)
            }
        }
    }

    /**
     * Takes at most the first two IMEIs. For example, [a, b, c] gives imei1 a and imei2 b, [a]
     * gives imei2 null, and a null list gives null for both. It adds the SDK device id, OS
     * release, brand, model and the registration udid.
     */
    fun uploadSysProp(imeiList: List<String>?) {
        getContext()?.let { context ->
            val imei1 = imeiList?.firstOrNull()
            val imei2 = if ((imeiList?.size ?: 0) > 1) imeiList?.get(1) else null
            val sysProp = SysProp(
                imei1,
                imei2,
                CompressedDiagnoSdkManager.getDevId(context),
                Build.VERSION.RELEASE,
                Build.BRAND,
                Build.MODEL,
                deviceRegisterResponse?.udid
            )
            viewModel.uploadPropFile(sysProp, viewLifecycleOwner)
        }
    }

    /**
     * Analytics gets the raw service group whenever it is not null, even an empty one, while prefs
     * get the mapped FlowType. For example, an empty flowType with isQcFlow true gives analytics
     * an empty string and prefs QC. An unknown non-empty value gives analytics that string and
     * prefs NORMAL.
     */
    private fun updateFlowType(flowType: String?, isQcFlow: Boolean?) {
        val incomingServiceGroup = flowType
        CDPAnalytics.INSTANCE.getInstance()?.userInfo?.flowType =
            incomingServiceGroup ?: if (isQcFlow == true) "qc" else FlowType.NORMAL.value
        val serviceGroup =
            if (!incomingServiceGroup.isNullOrEmpty()) {
                when {
                    incomingServiceGroup == FlowType.AMAZON.value -> FlowType.AMAZON
                    incomingServiceGroup == FlowType.TRC.value -> FlowType.TRC
                    incomingServiceGroup == FlowType.QC.value -> FlowType.QC
                    else -> FlowType.NORMAL
                }
            } else {
                // Use the isQcFlow flag only when flowType is null or empty
                if (isQcFlow == true) {
                    FlowType.QC
                } else {
                    FlowType.NORMAL
                }
            }
        prefs.updateFlowType(serviceGroup.value)
    }

    override fun onCdpSdkClosed() {
        callback?.onCdpSdkClosed()
    }

    /**
     * handleExchangeError passes its showOfflineError flag into this isCie parameter unchanged.
     */
    override fun onExchangeError(error: ExchangeError, isCie: Boolean) {
        callback?.onExchangeError(error, isCie)
    }

    /**
     * Nothing extra is added to outState. The values go to BundleDataStoreHelper under this
     * class's name, and onViewCreated reads them back when savedInstanceState is not null. Each
     * key here must match the restore branch exactly, or that value silently falls back to its
     * default.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // The view model saves its own state first, before the fragment's fields are stored.
        viewModel.saveState()
        getContext()?.let { context ->
            val map = mapOf(
                "cas_base_auth_url" to DiagnoIntegrationUrls.getBaseAuthUrl(context),
                "cas_client_id" to DiagnoIntegrationUrls.getDiagnoClientId(context),
                "cas_client_version" to DiagnoIntegrationUrls.getDiagnoClientVersion(
                    context
                ),
                "cas_grant_type" to DiagnoIntegrationUrls.getDiagnoGrantType(context),
                "cas_auth_api_url" to DiagnoIntegrationUrls.getAuthApiUrl(context),

                "rt_data" to rtDataJson,
                "ui_data" to uiDataJson,
                "exchange_setup" to exchangeSetup,
                "test_list" to testList.toTypedArray(),
                "group_list" to groupList.toIntArray(),
                "lang" to lang,
                "source" to source,
                "qc_mode" to qcMode,
                "SERVICE_GROUP" to serviceGroup,
                "use_offline_data" to useOfflineData,
                "can_retry_offline" to canRetryOffline,
                "retest_all_data" to retestAllData,
                "quote_id" to quoteId,
                "pdd_id" to pddId,
                "otp" to otp,
                "der_file_name" to derFileName.name,
                "env" to env,
                "device_register_data" to deviceRegisterResponse,
                "analytic_response" to analyticsResponse
            )
            BundleDataStoreHelper.INSTANCE.saveBundleData(
                DiagnoIntegrationFragment::class.java.name,
                context,
                map
            )
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Forwards the event to the host and logs the diagnose and test ids under the analytics tag.
     */
    override fun onTestStart(
        diagnoseId: String?,
        allocatedPoints: String?,
        testId: String?
    ) {
        callback?.onTestStart(diagnoseId, allocatedPoints, testId)
        CshLogger.d("analytics", "onTestStart :: diagnoseId: $diagnoseId, testId: $testId")
    }

    override fun onTestComplete(key: String, result: ArrayList<DiagnoseResult>, errorCode: String?) {
        callback?.onTestComplete(key, result, errorCode)
    }

    /**
     * The host activity must implement DiagnoIntegrationCallback, or this cast throws. It replaces
     * any callback set by getInstance.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        callback = activity as DiagnoIntegrationCallback
    }


    /**
     * Needs rtDataJson and uiDataJson to be non-null; the !! calls sit outside the try, so a null
     * throws instead of reporting an exchange error. Earlier observers of the data LiveData are
     * removed first so a late emission cannot restart the lock chain. With matching revisions the
     * SDK starts; otherwise there is one UI refetch or a "Revision Mismatch" error.
     */
    fun startDiagnosis(setup: ExchangeSetup, oldImeiList: String?, oldImei: String?) {
        val rtDataResponse = rtDataJson!!
        val uiDataResponse = uiDataJson!!
        viewModel.localUIData.removeObservers(viewLifecycleOwner)
        viewModel.uiData.removeObservers(viewLifecycleOwner)
        viewModel.rtData.removeObservers(viewLifecycleOwner)
        viewModel.registrationData.removeObservers(viewLifecycleOwner)

        // Set on the setup itself, so the SDK builder and any later reader of this setup see it.
        setup.isImeiWithUdidRequired = true
        try {
            val rtVersion = Gson().fromJson(rtDataResponse, VersionParser::class.java)
            val uiVersion = Gson().fromJson(uiDataResponse, VersionParser::class.java)

            // A null rt revision always takes the mismatch path. For example, revisions 5 and 5
            // start the SDK, and 5 against 6 refetch once.
            if (rtVersion.revision?.equals(uiVersion.revision) == true) {
                val pddScreenTestId = CaptureTestType.PDD_SCREEN.id

                // Check if testlist contains Pdd_screen
                val containsPdd: Boolean = if (testList.isNotEmpty()) {
                    testList.contains(pddScreenTestId)
                } else {
                    // Fallback option: check if pdd_screen in rtDataResponse
                    rtDataResponse.contains(pddScreenTestId)
                }
                // Example: with an empty testList and the PDD screen id found anywhere in the rt
                // JSON text, isPddTest becomes true.
                CDPAnalytics.INSTANCE.isPddTest = containsPdd
                // The ir preference is reset to false before every SDK start.
                prefs.putBoolean("ir", false)
                getContext()?.let { context ->
                    viewModel.writeFile(
                        context,
                        uiDataResponse
                    )
                }

                // Every restored session must have a masterTestKey because of the !!. The result
                // is null when there are no restored sessions.
                val excludeTestKeys = restoreSessions?.map { it.masterTestKey!! }
                // Merges the result-key maps in order, and later sessions override earlier ones
                // for the same key. For example, {a:1} then {a:2, b:0} gives {a:2, b:0}.
                val customResultKeys = restoreSessions?.mapNotNull { it.resultKeys }?.fold(mutableMapOf<String, Int>()) { acc, map ->
                    acc.putAll(map)
                    acc
                }
                val sdk = CompressedDiagnoSdkManager.Builder()
                    .pincode(setup.pinCode ?: "122001")
                    .retestAllData(retestAllData)
                    .tempImei(setup.tempImei ?: "")
                    .response(rtDataResponse)
                    .uiResponse(uiDataResponse)
                    .themeResponse(
                        arguments?.getString("KEY_APP_THEME") ?: MockData.getThemeJson()
                    )
                    .derFileName(derFileName)
                    .udid(setup.udid!!)
                    .deviceName(deviceRegisterResponse?.dt?.let {
                        it.sortedWith(compareBy { dt-> dt.pn }).firstOrNull()?.pn
                    })
                    .containerViewId(R.id.dCont)
                    .callBack(this)
                    .sessionId(prefs.cdpSessionId)
                    .testFilter(testList)
                    .groupFilter(groupList)
                    .testExclusionFilter(excludeTestKeys)
                    .presetResults(customResultKeys)
                    .productLineCode(setup.productLineCode)
                    .tabSerialNumber(setup.tabSerialNumber)
                    .build()
                // Nothing starts when build() returns null, and no error is reported in that case.
                sdk?.start(requireActivity(), 123, this)

            } else {
                // The retry is already spent, so the mismatch is reported as an UNKNOWN_ERROR with
                // showOfflineError true.
                if (!canRetryOffline) {
                    handleExchangeError(
                        ExchangeErrorHelper.INSTANCE.createExchangeError(
                            "Revision Mismatch",
                            ExchangeError.Kind.UNKNOWN_ERROR,
                            null
                        ), true
                    )
                } else {
                    // Refetch the UI data once when the revisions differ
                    canRetryOffline = false
                    uiDataJson = null
                    showProgress()
                    getContext()?.let { context ->
                        viewModel.fetchOfflineDataOnVersionMismatch(
                            KeyDataRequestMap(
                                null,
                                null,
                                null,
                                CompressedDiagnoSdkManager.getExchangeSetup(context)?.tempImei?.split(
                                    "|"
                                )?.firstOrNull(),
                                dataKey,
                                prefs.cdpSessionId
                            ), lang
                        )
                        viewModel.uiData.removeObservers(this)
                        // The new UI data goes back through checkLocks, which runs the whole lock
                        // chain again and then calls startDiagnosis with the refetched JSON.
                        viewModel.uiData.observe(viewLifecycleOwner) { response ->
                            checkLocks(response, oldImeiList, oldImei)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Parse failures, such as malformed rt or UI JSON, are reported with their message as
            // an UNKNOWN_ERROR.
            handleExchangeError(
                ExchangeErrorHelper.INSTANCE.createExchangeError(
                    e.message.toString(),
                    ExchangeError.Kind.UNKNOWN_ERROR,
                    null
                ), true
            )
        }
    }

    /**
     * Returns without doing anything while another dialog is showing. For mdm, bl, fl and gl, a
     * non-null custom message from the exchange setup replaces the given one; ilt and sl keep
     * theirs. On OK, ilt reports "IMEI blocked", the four device locks run checkLocks again from
     * the IMEI check, and sl starts the diagnosis anyway.
     */
    fun showLockDialog(lockType: String, lockMessage: String?) {
        var message = lockMessage
        alertDialog?.takeIf { it.isShowing }?.let { return }

        // Get custom lock messages from ExchangeSetup
        val setupMsg = exchangeSetup

        if (lockType == "mdm" && setupMsg != null) {
            message = setupMsg.adminLockMsg ?: message
        }
        if (lockType == "bl" && setupMsg != null) {
            message = setupMsg.bootloaderErrMsg ?: message
        }
        // Example: lockType fl with a null financeLockMsg keeps the message passed in.
        if (lockType == "fl" && setupMsg != null) {
            message = setupMsg.financeLockMsg ?: message
        }
        if (lockType == "gl" && setupMsg != null) {
            message = setupMsg.googleLockMsg ?: message
        }

        alertDialog =
            AlertDialogHelper.showAlertDialogAndReturn(
                requireContext(),
                getLocalizedResources()?.getString(R.string.error),
                message,
                getLocalizedResources()?.getString(R.string.ok),
                false,
                null,
                {
                    when (lockType) {
                        "ilt" -> handleExchangeError(
                            ExchangeErrorHelper.INSTANCE.createExchangeError(
                                "IMEI blocked",
                                ExchangeError.Kind.NETWORK_ERROR,
                                null
                            ), true
                        )
                        "mdm" -> checkLocks()
                        "bl" -> checkLocks()
                        "fl" -> checkLocks()
                        "gl" -> checkLocks()
                        "sl" -> startDiagnosis(exchangeSetup!!, null, null)
                        else -> {}
                    }
                },
                {},
                false
            )
    }

    /**
     * Does nothing without a view and allows only one quote at a time through the two flags. A new
     * request is built with the old IMEI, or an empty one, and with the caller's sid, or the prefs
     * session id when the sid is null or empty. FlowType.AMAZON sends the caller's original
     * request, the session flow skips the quote API, and other flows send the rebuilt request.
     */
    override fun requestQuote(quoteRequestDataX: QuoteRequestData, oldImei: String?) {
        if (view == null) {
            return
        }
        if (quoteGenerated) {
            CshLogger.e("DiagnoIntegration", "requestQuote: QUOTE ALREADY GENERATED")
            return
        } else if (quoteGenerating) {
            CshLogger.e("DiagnoIntegration", "requestQuote: GENERATING QUOTE...")
            return
        }
        quoteGenerating = true
        // Example: an empty sid with a prefs session id s1 sends s1.
        val quoteRequestData = QuoteRequestData(
            "",
            "",
            quoteRequestDataX.pc,
            oldImei ?: "",
            true,
            quoteRequestDataX.isPquote,
            null,
            null,
            null,
            null,
            if(!quoteRequestDataX.sid.isNullOrEmpty()) quoteRequestDataX.sid else prefs.cdpSessionId
        )
        showProgress()
        CshLogger.d(
            DiagnoIntegrationFragment::class.java.name,
            "key: ${quoteRequestDataX.key} data: ${quoteRequestDataX.data}"
        )
        callback?.onRequestQuote(quoteRequestData.key ?: "", quoteRequestData.data ?: "")

        val flowType: String = prefs.flowType
        if (flowType == FlowType.AMAZON.value) {
            viewModel.getQuoteId(lang, quoteRequestDataX, flowType)
        } else if (prefs.isSessionFlow) {
            // The session flow only uploads part performance with an empty quote. quoteGenerating
            // stays true, so any later requestQuote call returns early.
            submitPartPerformance(quoteRequestDataX.partPerformanceRequest, "", null)
            return
        } else {
            // Normal flow
            viewModel.getQuoteId(lang, quoteRequestData, flowType)
        }
        // The observer is added only when none is active, so repeated quote requests do not stack
        // handlers on qIdData.
        if (!viewModel.qIdData.hasActiveObservers()) {
            viewModel.qIdData.observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        quoteGenerating = false
                        quoteGenerated = true
                        // The quote's id and summary are kept, then part performance and analytics
                        // are sent and the host gets the quote id (executeCDPAPIs).
                        ActionFunction(this, oldImei, 1, quoteRequestDataX).invoke(resource)
                    }
                    Resource.Status.LOADING -> {}
                    Resource.Status.ERROR -> {
                        // Both flags are cleared so the retry button can call requestQuote again.
                        // No retry dialog is shown while another dialog is open.
                        quoteGenerated = false
                        quoteGenerating = false
                        hideProgress()
                        if (alertDialog?.isShowing != true) {
                            alertDialog = AlertDialogHelper.showAlertDialogAndReturn(
                                requireContext(),
                                getLocalizedResources()?.getString(R.string.error),
                                ExchangeErrorHelper.INSTANCE.getExchangeError(resource).message,
                                getLocalizedResources()?.getString(R.string.try_again),
                                false,
                                null,
                                { requestQuote(quoteRequestDataX, oldImei) },
                                {},
                                false)
                        }
                    }
                }
            }
        }
    }

    /**
     * First lock in the chain. The blocked list is read from the blocked_imei_list.json asset,
     * trimmed and stripped of blanks. A read or parse failure gives an empty set, so the check is
     * skipped. A match sets the IMEI lock preferences, logs it, shows the ilt dialog and stops the
     * chain. No match, or no setup, continues to checkMDMLock.
     */
    private fun checkImeiLockFirst(oldImeiList: String?, oldImei: String?) {
        val setup = exchangeSetup
        if (setup == null) {
            CshLogger.d("LockType", "checkImeiLockFirst: no exchangeSetup, proceeding to next lock")
        } else {
            // Fetch blacklist from assets
            val blacklist: Set<String> = try {
                val json =
                    requireContext().applicationContext.assets.open("blocked_imei_list.json")
                        .bufferedReader().use { it.readText() }
                val type = object : TypeToken<List<String>>() {}.type
                Gson().fromJson<List<String>>(json, type).map { it.trim() }.filter { it.isNotEmpty() }
                    .toSet()
            } catch (e: Exception) {
                emptySet()
            }

            if (blacklist.isNotEmpty()) {
                // Check if device IMEI is blacklisted
                val deviceImeis =
                    setup.tempImei?.split("|")?.map { it.trim() }?.filter { it.isNotEmpty() }

                // tempImei is pipe-separated and trimmed. Example: " x | y " with a blocked list
                // {y} matches y.
                val blackListedImei = (deviceImeis ?: emptyList()).firstOrNull { it in blacklist }

                if (blackListedImei != null) {
                    CshLogger.d(
                        "LockType",
                        "checkImeiLockFirst: IMEI lock - device IMEI $blackListedImei is in blocked list"
                    )
                    prefs.setImeiLock(true)
                    val imeiLockMsg =
                        getLocalizedResources()?.getString(R.string.blocked_imei_warning_message)
                    prefs.setImeiLockMsg(imeiLockMsg)

                    // Track IMEI lock detection in Firebase
                    val logger = requireActivity().application as? CecSdkEventLogger
                    logger?.setFirebaseCustomKeys("lock_type", "IMEI lock")
                    logger?.setFirebaseCustomKeys("imei_lock_udid", setup.udid ?: "")
                    logger?.setFirebaseCustomKeys("imei_lock_imei", blackListedImei)
                    logger?.logFirebase("IMEI lock: udid=${setup.udid}, imei=$blackListedImei")
                    logger?.recordFirebaseException(RuntimeException("IMEI lock: udid=${setup.udid}, imei=$blackListedImei"))

                    showLockDialog("ilt", imeiLockMsg ?: "")
                    return
                }

                prefs.setImeiLock(false)
                prefs.setImeiLockMsg(null)
                CshLogger.d("LockType", "checkImeiLockFirst: no device IMEI in blocked list, proceeding to next lock")
            } else {
                CshLogger.d("LockType", "checkImeiLockFirst: blocked IMEI list is empty, proceeding to next lock")
            }
        }
        checkMDMLock(oldImeiList, oldImei)
    }

    /**
     * Shows progress before the asynchronous registration; this method does not hide it.
     */
    fun registerDevice() {
        showProgress()
        // The locked key and data register the device; the answer is observed by
        // LambdaDispatcher kind 6 (RegistrationFetchHandler kind 0).
        CompressedDiagnoSdkManager.requestRegisterAsync(
            requireActivity(),
            exchangeSetup,
            derFileName,
            RegistrationFetchHandler(this, 0) as (String?, String?, String) -> Unit
        )

    }

    /**
     * Checks whether any package from the admin package list is installed on the device.
     * Installed ones are recorded as part performance data.
     * Returns true when none of them is installed.
     */
    private fun hasNoBlockedPackages(): Boolean {
        val adminPackageList = exchangeSetup?.adminPackageList
        // A missing list, or a detached fragment, counts as no blocked package, so the MDM lock
        // cannot trigger.
        if (adminPackageList.isNullOrEmpty()) return true

        val context = activity ?: return true
        // A package counts as installed when getPackageInfo returns without throwing. Any other
        // failure is printed and counted as not installed.
        val blockedPackages = adminPackageList.filter { packageName ->
            try {
                context.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
                true
            } catch (_: PackageManager.NameNotFoundException) {
                false
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        // Example: with [p1, p2] where only p2 is installed, "p2" is recorded under block_packages
        // and false is returned. Several names are joined with ", ".
        if (blockedPackages.isNotEmpty()) {
            val blockedPackagesString =
                blockedPackages.joinToString { it }
            PartPerformance.setData(
                "block_packages",
                blockedPackagesString,
                context
            )
        }
        return blockedPackages.isEmpty()
    }

    /**
     * Only acts in the FlowType.AMAZON flow. The error keeps the kind and url of the failed
     * resource, and showOfflineError is false only for a NetworkError. Returning true tells the
     * caller that the host was already told, so the caller must not continue its own path.
     */
    fun reportAmazonResultError(resource: Resource<*>): Boolean {
        if (prefs.flowType == FlowType.AMAZON.value) {
            val error = ExchangeErrorHelper.INSTANCE.createExchangeError(
                "Dortavel Error: Unable to compile results. (Customer allowed to proceed)",
                ExchangeErrorHelper.INSTANCE.getExchangeError(resource).kind,
                resource.url
            )
            handleExchangeError(
                error,
                resource.errorResponse !is `in`.dortavel.diagno.rest.Error.NetworkError
            )
            return true
        }
        return false
    }

    /**
     * Returns the cached summary. Otherwise it restores it from the result_summary_file store and
     * caches it. The result is null when detached or when nothing was stored.
     */
    private fun getTestResultSummary(): TestResultSummery? {
        return testResultSummery ?: run {
            getContext()?.let { context ->
                BundleDataStoreHelper.INSTANCE.restoreBundleData("result_summary_file", context)?.let { bundle ->
                    bundle["result_summary"]?.let {
                        testResultSummery = it as? TestResultSummery
                    }
                }
                testResultSummery
            }
        }
    }

    /**
     * Last lock. When shouldSourceCheck is false or missing, progress is hidden and the diagnosis
     * starts. With no exchangeSetup, nothing starts at all.
     */
    fun checkSourceLock(oldImeiList: String?, oldImei: String?) {
        CshLogger.d("LockType", "[Lock #5] checkSourceLockSequentially: Starting Source Lock sequential check (FINAL LOCK)")

        // Lock #5: Source Lock (Final Lock)
        val shouldSourceCheck = exchangeSetup?.shouldSourceCheck ?: false
        if (shouldSourceCheck) {
            checkSourceBlock(oldImeiList = oldImeiList, oldImei = oldImei)
        } else {
            CshLogger.d("LockType", "[Lock #5] checkSourceLockSequentially: Source Lock check not needed, ALL LOCKS PASSED - starting diagnosis")
            hideProgress()
            // ALL LOCKS PASSED - Start diagnosis
            exchangeSetup?.let {
                startDiagnosis(it, oldImeiList = oldImeiList, oldImei = oldImei)
            }
        }
    }

    /**
     * Fourth lock. It runs when google_lock appears in the rt JSON and, in the FlowType.AMAZON
     * flow, also in the test list. && binds tighter than ||, so an AMAZON flow without the test
     * key skips it. A missing session id or an API error counts as not locked and moves to
     * checkSourceLock.
     */
    fun checkGoogleLock(oldImeiList: String?, oldImei: String?) {
        CshLogger.d("LockType", "[Lock #4] checkGoogleLockSequentially: Starting Google Lock sequential check")

        // Lock #4: Google Lock
        val isAmazon = prefs.flowType == FlowType.AMAZON.value
        val inTestList = testList.contains("google_lock")
        // Dereferences rtDataJson with !!, so this check must only run after checkLocks has filled
        // it.
        val inRtData = rtDataJson!!.contains("google_lock")
        val shouldCallGoogleApi = isAmazon && inRtData && inTestList || !isAmazon && inRtData
        if (shouldCallGoogleApi) {
            val callback: (Boolean) -> Unit = { isGoogleLocked ->
                if (isGoogleLocked) {
                    // Show lock dialog explaining the issue
                    val googleLockMsg = getLocalizedResources()?.getString(R.string.google_lock_warning_message)
                    showLockDialog("gl", googleLockMsg)
                } else {
                    // No Google lock - proceed to Lock #5 (Source Lock)
                    checkSourceLock(oldImeiList = oldImeiList, oldImei = oldImei)
                }
            }

            // Check Google Lock
            CshLogger.d("LockType", "checkGoogleLock: Starting Google Lock check")
            val sessionId = prefs.cdpSessionId
            if (!sessionId.isNullOrEmpty()) {
                CshLogger.d("LockType", "checkGoogleLock: Calling API with sessionId: $sessionId")
                viewModel.getGoogleLock(sessionId)
                showProgress()
                viewModel.googleLockData.observe(viewLifecycleOwner) {
                    when (it.status) {
                        Resource.Status.SUCCESS -> {
                            hideProgress()
                            val data: String = it.data?.string() ?: ""
                            val ref = data.removeSurrounding(prefix = "\"", suffix = "\"")
                            // Quotes are stripped first and any answer other than D004
                            // (case-insensitive) counts as locked. For example, "\"D004\"" passes,
                            // while an empty body counts as locked.
                            callback(!ref.equals("D004", true))
                        }
                        Resource.Status.ERROR -> {
                            hideProgress()
                            callback(false)
                        }
                        Resource.Status.LOADING -> {}
                    }
                }
            } else {
                CshLogger.d("LockType", "checkGoogleLock: Session ID is empty, proceeding to next lock")
                callback(false)
            }
        } else {
            CshLogger.d("LockType", "[Lock #4] checkGoogleLockSequentially: Google Lock check not needed, proceeding to Lock #5 (Source Lock)")
            checkSourceLock(oldImeiList = oldImeiList, oldImei = oldImei)
        }
    }

    /**
     * Second lock. It triggers when demo_mdm is in the rt JSON (and in the test list for
     * FlowType.AMAZON) and an admin package is installed. Because of short-circuiting,
     * hasNoBlockedPackages, and its block_packages record, only runs when the earlier conditions
     * hold.
     */
    private fun checkMDMLock(oldImeiList: String?, oldImei: String?) {
        CshLogger.d("LockType", "[Lock #1] checkMDMLock: Starting MDM Lock check")
        // Lock #1: MDM Lock
        val isAmazon = prefs.flowType == FlowType.AMAZON.value
        val inTestList = testList.contains("demo_mdm")
        val inRtData = rtDataJson!!.contains("demo_mdm")
        val shouldCallMDMApi = if (isAmazon) {
            inRtData && inTestList && !hasNoBlockedPackages()
        } else {
            inRtData && !hasNoBlockedPackages()
        }

        if (shouldCallMDMApi) {
            CshLogger.d("LockType", "[Lock #1] checkMDMLock: MDM Lock detected, blocking journey")
            prefs.setMDMLock(true)
            val mdmLockMsg = getLocalizedResources()?.getString(R.string.swap_device_disable_admin_message) ?: ""
            // Show MDM lock dialog
            showLockDialog("mdm", mdmLockMsg)
        } else {
            CshLogger.d("LockType", "[Lock #1] checkMDMLock: No MDM Lock, proceeding to Lock #2 (Root Device Lock)")
            prefs.setMDMLock(false)
            // No MDM lock, proceed to next lock
            checkRootDeviceLock(oldImeiList, oldImei)
        }
    }

    /**
     * A body equal to "true", ignoring case, blocks and shows the sl dialog. Any other body, an
     * API error or an empty udid starts the diagnosis. For example, TRUE blocks, while a quoted
     * "\"true\"" does not match.
     */
    private fun checkSourceBlock(oldImeiList: String?, oldImei: String?) {
        val sourceBlockCallback: (Boolean, String?) -> Unit = { isBlocked, message ->
            if (isBlocked) {
                showLockDialog("sl", message)
            } else {
                exchangeSetup?.let {
                    startDiagnosis(it, oldImeiList, oldImei)
                }
            }
        }
        CshLogger.d("LockType", "checkSourceBlock: Starting Source Block check")

        val udid = exchangeSetup?.udid
        if (!udid.isNullOrEmpty()) {
            CshLogger.d("LockType", "checkSourceBlock: Calling API with udid: $udid")
            viewModel.getSourceBlock(udid)
            showProgress()
            viewModel.sourceBlockData.observe(viewLifecycleOwner) {
                // Progress is hidden on every emission, including LOADING.
                hideProgress()
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        val json = it.data?.string()
                        sourceBlockCallback(json?.equals("true", true) == true, null)
                    }
                    Resource.Status.ERROR -> {
                        sourceBlockCallback(false, null)
                    }
                    Resource.Status.LOADING -> {}
                }
            }
        } else {
            CshLogger.d("LockType", "checkSourceBlock: UDID is empty, proceeding to next lock")
            sourceBlockCallback(false, null)
        }
    }

    /**
     * Third lock. It needs boot_loader in the rt JSON (and in the test list for FlowType.AMAZON).
     * RootDetector.isRooted only runs once those hold. When the lock triggers, boot_loader is
     * recorded as true in part performance before the bl dialog.
     */
    private fun checkRootDeviceLock(oldImeiList: String?, oldImei: String?) {
        CshLogger.d("LockType", "[Lock #2] checkRootDeviceLock: Starting Root Device Lock check")
        // Lock #2: Root Device Lock
        val isAmazon = prefs.flowType == FlowType.AMAZON.value
        val inTestList = testList.contains("boot_loader")
        val inRtData = rtDataJson!!.contains("boot_loader")
        val shouldCallRootApi = if (isAmazon) {
            inRtData && inTestList && RootDetector.isRooted()
        } else {
            inRtData && RootDetector.isRooted()
        }
        if (shouldCallRootApi) {
            // PART performance data
            context?.let {  PartPerformance.setData("boot_loader", "true", it)}
            CshLogger.d("LockType", "[Lock #2] checkRootDeviceLock: Root Device Lock detected, blocking journey")
            prefs.setRootDeviceLock(true)
            val bootloaderErrorMsg = getLocalizedResources()?.getString(R.string.rd_warning_message) ?: ""
            // Show Root Device lock dialog
            showLockDialog("bl", bootloaderErrorMsg)
        } else {
            CshLogger.d("LockType", "[Lock #2] checkRootDeviceLock: No Root Device Lock, proceeding to Lock #3 (Finance Lock)")
            prefs.setRootDeviceLock(false)
            // No Root Device lock, proceed to next lock
            checkFinanceLock(0, oldImeiList = oldImeiList, oldImei = oldImei)
        }
    }

    /**
     * Checks IMEIs one at a time by index, calling itself with the next index after each clear or
     * failed answer. For example, with tempImei a|b it checks a, then b, then finds no IMEI at
     * index 2 and moves on to checkGoogleLock. It only runs when Build.MANUFACTURER matches the
     * checked name, ignoring case. A missing context starts the diagnosis and skips the remaining
     * locks.
     */
    fun checkFinanceLock(currentIndex: Int, oldImeiList: String?, oldImei: String?) {
        CshLogger.d("LockType", "[Lock #2] checkFinanceLockSequentially: Starting Finance Lock check for IMEI index: $currentIndex")

        // Lock #3: Finance Lock
        val isAmazon = prefs.flowType == FlowType.AMAZON.value
        val inTestList = testList.contains("finance_lock")
        val inRtData = rtDataJson!!.contains("finance_lock")
        val isSamsung = Build.MANUFACTURER.contains("samsung", ignoreCase = true)
        val shouldCallFinanceApi = if (isAmazon) {
            isSamsung && inRtData && inTestList
        } else {
            inRtData && isSamsung
        }
        if (shouldCallFinanceApi) {

            val exchangeSetup = exchangeSetup
            if (exchangeSetup != null) {
                // Check if context is available
                val currentContext = context
                if (currentContext == null) {
                    CshLogger.d("LockType", "[Lock #2] checkFinanceLockSequentially: Context is null, proceeding to startDiagnosis")
                    startDiagnosis(exchangeSetup, oldImeiList = oldImeiList, oldImei = oldImei)
                    return
                }

                // The IMEIs come from the setup stored by CompressedDiagnoSdkManager, not from
                // this fragment's exchangeSetup.
                val imeiArray = CompressedDiagnoSdkManager.getExchangeSetup(requireContext())?.tempImei
                    ?.split("|")
                val imei = imeiArray?.getOrNull(currentIndex)
                if (!imei.isNullOrEmpty()) {
                    CshLogger.d("LockType", "[Lock #3] checkFinanceLockSequentially: Calling API with IMEI: $imei")
                    viewModel.getFinanceLockStatus(imei)
                    showProgress()
                    viewModel.financeLockData.observe(viewLifecycleOwner) {
                        hideProgress()
                        when (it.status) {
                            Resource.Status.SUCCESS -> {
                                val s = it.data?.string() ?: ""
                                // After the quotes are stripped, any non-empty answer other than
                                // DCA is a finance lock. An empty answer or DCA moves on to the
                                // next IMEI.
                                if (s.isNotEmpty() && s.removeSurrounding(
                                        "\"",
                                        "\""
                                    ) != "DCA"
                                ) {
                                    // Finance lock applied - show dialog and block further operations
                                    showLockDialog("fl", getString(R.string.finance_lock_warning_message))
                                } else {
                                    // No finance lock for this IMEI, check next IMEI
                                    checkFinanceLock(currentIndex + 1, oldImeiList, oldImei)
                                }
                            }
                            Resource.Status.ERROR -> {
                                checkFinanceLock(currentIndex + 1, oldImeiList, oldImei)
                            }
                            Resource.Status.LOADING -> {}
                        }
                    }
                } else {
                    CshLogger.d("LockType", "[Lock #3] checkFinanceLockSequentially: No IMEI found at index $currentIndex, proceeding to Lock #4 (Google Lock)")
                    // No more IMEIs to check, proceed to next lock
                    checkGoogleLock(oldImeiList, oldImei)
                }
            } else {
                CshLogger.d("LockType", "[Lock #3] checkFinanceLockSequentially: No exchangeSetup, proceeding to Lock #4 (Google Lock)")
                // No exchange setup, proceed to next lock
                checkGoogleLock(oldImeiList, oldImei)
            }
        } else {
            CshLogger.d("LockType", "[Lock #3] checkFinanceLockSequentially: Finance Lock check not needed, proceeding to Lock #4 (Google Lock)")
            // Finance lock check not needed, proceed to next lock
            checkGoogleLock(oldImeiList, oldImei)
        }
    }

    /**
     * Entry point of the lock chain. While a dialog is showing it returns at once. With a
     * resource, LOADING is ignored and ERROR is reported once. On success, missing rt or UI JSON
     * is taken from the view model's current values. The chain starts only when both JSON strings
     * are present; otherwise it waits for a later call.
     */
    fun checkLocks(
        imeiListResource: Resource<*>? = null,
        oldImeiList: String? = null,
        oldImei: String? = null
    ) {
        if (alertDialog?.isShowing == true) return
        if (imeiListResource != null) {
            if (imeiListResource.status == Resource.Status.LOADING) return
            if (imeiListResource.status == Resource.Status.ERROR) {
                // Only show error dialog once to prevent multiple dialogs
                if (errorReported) return
                errorReported = true
                val error = ExchangeErrorHelper.INSTANCE.createExchangeError(
                    "Dortavel Error: Unable to obtain list of tests. (Customer allowed to proceed)",
                    ExchangeErrorHelper.INSTANCE.getExchangeError(imeiListResource).kind,
                    imeiListResource.url
                )
                handleExchangeError(
                    error,
                    imeiListResource.errorResponse !is `in`.dortavel.diagno.rest.Error.NetworkError
                )
                return
            }
            if (rtDataJson == null) {
                rtDataJson = (viewModel.rtData.value)?.data?.string()
            }
            if (uiDataJson == null) {
                uiDataJson = (viewModel.uiData.value)?.data?.string()
            }
        }

        if (rtDataJson != null && uiDataJson != null) {
            // Start the sequential lock checking process
            CshLogger.d("LockType", "checkLocksSequentially: Starting lock sequence check")

            // Check Lock #1: IMEI Lock
            checkImeiLockFirst(oldImeiList, oldImei)
        }
    }

    /**
     * Every child fragment must be a BaseFragment or the cast throws. The result is true when any
     * visible child returns true from canProceed. For example, two visible children answering
     * false then true give true, and no visible child gives false.
     */
    override fun canProceed(): Boolean {
        val fragments = childFragmentManager.fragments
        var allowProceed = false
        fragments.forEach { fragment ->
            val baseFragment = fragment as BaseFragment
            if (baseFragment.isVisible) {
                if (baseFragment.canProceed() || allowProceed) {
                    allowProceed = true
                    return@forEach
                } else {
                    return@forEach
                }
            }
        }
        return allowProceed
    }

    override fun setPageTitle(title: String) {
        callback?.setPageTitle(title)
    }

    /**
     * The host gets the registration data first, then the quote data. A missing udid or udsec
     * becomes an empty string, and the result summary is loaded through getTestResultSummary.
     */
    fun notifyQuoteId(
        quoteId: String?,
        setup: ExchangeSetup,
        otp: String?,
        pddId: String?,
        amzCode: String?,
        isQuote: Boolean
    ) {
        callback?.getDeviceRegistration(deviceRegisterResponse)
        callback?.onQuoteId(
            CdpQuoteData(
                quoteId,
                setup.udid ?: "",
                deviceRegisterResponse?.udsec ?: "",
                otp,
                pddId,
                amzCode,
                getTestResultSummary()?.resultSummary,
                isQuote
            )
        )
    }

    /**
     * Builds and caches the localized resources on the first call while attached. It returns null
     * when detached and nothing is cached yet.
     */
    fun getLocalizedResources(): Resources? {
        return localizedResources ?: run {
            context?.let {
                localizedResources = LocalizationUtility.getLocalizedResources(
                    requireContext(),
                    resources
                )
                localizedResources
            }
        }
    }

    /**
     * Creates PreferenceUtils on first use while attached. A first use after detaching throws
     * through the !!.
     */
    private val prefs: PreferenceUtils
        get() {
            if (preferenceUtils == null) {
                context?.let {
                    preferenceUtils =
                        PreferenceUtils(it)
                }
            }
            return preferenceUtils!!
        }

    /** The quote and lock checks' name for reportAmazonResultError. */
    fun handleCompileError(resource: Resource<*>): Boolean = reportAmazonResultError(resource)
}
