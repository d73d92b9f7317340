/*
 * Runs a full-screen consent dialog that checks the battery level, takes a swipe as consent and
 * then moves a transaction through repository calls until it can hand off to the next dialog. Each
 * network call returns a flow that is turned into LiveData and observed with this fragment as
 * owner, and a numbered callback object handles the result. The shared state is the fragment's
 * fields: the transaction ids, the NTP offset, the errorShown flag and the main-thread handler
 * that runs the clock task. Callers must set viewModel and resultHost before the dialog is shown,
 * because onCreate and navigateToFlow read them. Arguments supply the mode, account key, NTP
 * server and QR theme.
 */
package `in`.dortavel.diagno.display.ui.tests.dalrelia

import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.graphics.Color
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.Keep
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import app.dalrelia.DalreLiaViewHolder as DalreLiaFlowHost
import app.dalrelia.BlinkColorFragment
import app.dalrelia.BlinkDialogFragment
import app.dalrelia.ConsentActiveListener
import app.dalrelia.ConsentFragmentCoroutine
import app.dalrelia.DalreLiaResultCallback
import app.diagnostic.collect.LiveDataObserver
import app.listeners.DalreLiaCallback
import app.qrcode.ConsentChoice as ExitDialogCallback
import esim.lambdas.ViewModelActionRunner
import app.qrcode.QrCodeGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import n0.EventCollector

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import `in`.dortavel.diagno.core.analytics.model.request.CDPAnalytics
import `in`.dortavel.diagno.core.ntp.NTPData
import `in`.dortavel.diagno.core.progressbar.ProgressDialogHelper
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.utils.PreferenceUtils
import `in`.dortavel.diagno.display.tests.qcautostart.DalreLiaViewModel
import `in`.dortavel.diagno.display.tests.qcautostart.FlowType
import `in`.dortavel.diagno.display.ui.R
import `in`.dortavel.diagno.display.ui.databinding.CshFragmentQcAutoCollectorBinding
import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.jarvisapi.JarvisRepository
import `in`.dortavel.diagno.rest.jarvisapi.defect.PDDConfigRequest
import `in`.dortavel.diagno.rest.jarvisapi.defect.PddConfigProvider
import `in`.dortavel.diagno.rest.jarvisapi.enumclass.JarvisErr
import `in`.dortavel.diagno.rest.jarvisapi.request.JarvisErrorLogReq
import `in`.dortavel.diagno.rest.jarvisapi.response.TxnStatusResponse
import `in`.dortavel.diagno.ui.base.dialogs.AlertDialogHelper
import `in`.dortavel.diagno.ui.base.swipebtn.SwipeButton
import `in`.dortavel.diagno.ui.base.util.Misc
import `in`.dortavel.localization.core.LocalizationUtility

import org.json.JSONObject

/**
 * The fields are public, so the callback and coroutine helper classes built with this fragment can
 * read and change them during the flow.
 */
class CshJarvisAgentConsentFragment : DialogFragment() {
    var viewModel: DalreLiaViewModel? = null
    var jarvisRepository: JarvisRepository? = null

    @JvmField
    var preferenceUtils: PreferenceUtils? = null
    @JvmField
    var localizedResources: Resources? = null
    var progressDialog: ProgressDialogHelper? = null
    /**
     * This is the fallback threshold, in percent, used when there is no viewModel to supply its
     * own minBatteryLevel.
     */
    val minBatteryLevel: Int = 50
    /**
     * While this is true, fetchTxnStatus returns without polling. showError sets it once, and
     * showExitDialog sets it and clears it again on cancel.
     */
    var errorShown = false

    var pddTxnId: String? = null
    @JvmField
    var pddTxnId2: String? = null
    /**
     * This is read only by fetchPddConfig, which splits it on "|".
     */
    var pddConfigInfo: String? = null
    var mode: String? = null
    var accountKey: String? = null
    @JvmField
    var txnId: String? = null

    var resultHost: DalreLiaCallback? = null
    var timeToCapture: Long = 0
    var ntpOffset: Long = 0

    var ntpServer: String? = null
    var ntpFailureCount = 0
    /**
     * This comes from the "ntpfc" argument, which defaults to 0. With a limit of 0, the first
     * failed sync already reaches the limit and shows the error.
     */
    var ntpFailureLimit = 0
    @JvmField
    var maxNtpRetries = 2
    var testStartedAt: Long = 0L

    /**
     * This handler is bound to the main looper, so timeoutTask and the delayed IP-failure callback
     * run on the UI thread.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    lateinit var binding: CshFragmentQcAutoCollectorBinding

    var renderConfigData = ""
    /**
     * Any value other than "white" gives a black background with white text, in both updateViews
     * and the QR bitmap.
     */
    var qrTheme = "white"

    @Keep
    data class MobileCoordinatesData(@SerializedName("coordinates") val mobileCoordinates: Map<String, Any> = emptyMap())

    val pddConfigProvider: PddConfigProvider by lazy { PddConfigProvider() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (viewModel == null) dismissAllowingStateLoss()
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)

        // These arguments are stored as given. Missing ones stay null, and fetchPddConfig and
        // generateTxnId check or assert them later.
        mode = arguments?.getString("mode")
        accountKey = arguments?.getString("account_key")
        ntpServer = arguments?.getString("ntp_server")
        ntpFailureLimit = arguments?.getInt("ntpfc", 0) ?: 0

        // The "tsc" argument is written into the shared NTPData singleton before any sync runs. It
        // defaults to 10.
        NTPData.INSTANCE.dataSize = arguments?.getInt("tsc", 10) ?: 10
        testStartedAt = System.currentTimeMillis()

        // requireActivity throws if the fragment is not attached. In onCreate it is always
        // attached.
        jarvisRepository = JarvisRepository(requireActivity().application)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = CshFragmentQcAutoCollectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // removeCallbacks drops every pending post of this Runnable, so a single call stops all
        // the clock chains that updateViews started.
        handler.removeCallbacks(timeoutTask)
        Misc.showSystemUI(binding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Misc.hideSystemUI(binding.root)
        activity?.let { localizedResources = LocalizationUtility.getLocalizedResources(it, it.resources) }
        // When the "test_results" preference is absent, an empty JSON object is parsed, so
        // bheResult becomes null. navigateToFlow later compares it with "1".
        getPreferenceUtils().getString("test_results", JSONObject().toString())?.let {
            val testResultsJson = JSONObject(it)
            viewModel?.bheResult = if (testResultsJson.has("bhe")) testResultsJson.getString("bhe") else null
        }

        qrTheme = arguments?.getString("qr_type") ?: "white"

        binding.collectorTitle.text = localizedResources?.getString(R.string.belt_start_info)
        binding.swipeBtn.setText(localizedResources?.getString(R.string.slide_to_confirm))

        // A swipe first checks the battery again, because the level may have dropped since the
        // view was created.
        binding.swipeBtn.setOnActiveListener(object : SwipeButton.OnActiveListener {
            override fun onActive() {
                // getBatteryPercent returns -1 when the level is unknown. Since -1 is below any
                // positive threshold, an unknown level also shows the low-battery dialog.
                if (getBatteryPercent() < (viewModel?.minBatteryLevel ?: minBatteryLevel)) {
                    showBatteryLowDialog()
                } else {
                    ConsentActiveListener(this@CshJarvisAgentConsentFragment, 0).onActive()
                }
            }
        })

        updateViews(true)

        // The 500 ms delay lets the dialog finish appearing before the alert is stacked on it.
        if (getBatteryPercent() < (viewModel?.minBatteryLevel ?: minBatteryLevel)) {
            Handler(Looper.getMainLooper()).postDelayed({ showBatteryLowDialog() }, 500)
        }
    }

    /**
     * The helper is created on first use from the current context. That first call needs an
     * attached context, because the non-null assertion has nothing else to return.
     */
    fun getPreferenceUtils(): PreferenceUtils {
        if (preferenceUtils == null) {
            context?.let { preferenceUtils = PreferenceUtils(it) }
        }
        return preferenceUtils!!
    }

    /**
     * A true value shows the consent screen, with the title and swipe button. A false value shows
     * the QR screen, with the clock, time error and title.
     */
    fun updateViews(showCollectorView: Boolean) {
        if (showCollectorView) {
            // Each call with true starts the self-reposting clock task from this moment.
            timeoutTask.run()
        }

        binding.title.text = localizedResources?.getString(R.string.place_smart_watch)

        binding.timeMilli.visibility = if (showCollectorView) View.GONE else View.VISIBLE
        binding.qrImage.visibility = if (showCollectorView) View.GONE else View.VISIBLE
        binding.collectorTitle.visibility = if (showCollectorView) View.VISIBLE else View.GONE
        binding.timeError.visibility = if (showCollectorView) View.GONE else View.VISIBLE
        binding.swipeBtn.visibility = if (showCollectorView) View.VISIBLE else View.GONE
        binding.title.visibility = if (showCollectorView) View.GONE else View.VISIBLE

        // For example, a "black" theme gives Color.BLACK for the background and Color.WHITE for
        // all five text views.
        val backgroundColor = if (qrTheme == "white") Color.WHITE else Color.BLACK
        val textColor = if (qrTheme == "white") Color.BLACK else Color.WHITE

        binding.parentView.setBackgroundColor(backgroundColor)
        binding.title.setTextColor(textColor)
        binding.collectorTitle.setTextColor(textColor)
        binding.tvStatus.setTextColor(textColor)
        binding.timeMilli.setTextColor(textColor)
        binding.timeError.setTextColor(textColor)
    }


    // Shows the offset-corrected clock and keeps reposting itself until removed
    val timeoutTask: Runnable = object : Runnable {
        override fun run() {
            binding.timeMilli.text = (System.currentTimeMillis() + ntpOffset).toString()
            // Reposts itself about every millisecond. showError, navigateToFlow and onDismiss remove it.
            handler.postDelayed(this, 1L)
        }
    }

    /**
     * The dialog is created lazily once. Calling this again while it is showing does nothing.
     */
    fun showProgress() {
        if (progressDialog == null) {
            context?.let { progressDialog = ProgressDialogHelper(it) }
        }
        if (progressDialog?.isShowing != true) {
            progressDialog?.show()
        }
    }

    fun dismissProgress() {
        progressDialog?.apply { if (isShowing) dismiss() }
    }

    /**
     * This reassigns the PDD transaction stored in pddTxnId2 to the current transaction id. It
     * does nothing if there is no viewModel, and shows a toast if either id is missing.
     */
    fun reassignPdd() {
        val vm = viewModel ?: return

        // txnId is refreshed from the repository here instead of using the field's old value.
        txnId = JarvisRepository.getTxnId(requireActivity().application)

        val currentPddTxnId = pddTxnId2
        val nonNullTxnId = txnId
        if (currentPddTxnId.isNullOrEmpty() || nonNullTxnId.isNullOrEmpty()) {
            context?.let {
                Toast.makeText(
                    it, localizedResources?.getString(R.string.invalid_pdd_txn_id), Toast.LENGTH_SHORT
                ).show()
            }
            return
        }
        showProgress()

        // The flow type tells the repository whether this is an event-type query. The same flag is
        // computed in generateTxnId.
        val isEventTypeQuery = vm.flowType == FlowType.EVENT_TYPE
        val jarvisRepository = jarvisRepository ?: return
        val flow =
            jarvisRepository.reAssignPdd(currentPddTxnId, nonNullTxnId, isEventTypeQuery)

        // The result is observed with this fragment's lifecycle, on every emission.
        flow?.asLiveData(vm.viewModelScope.coroutineContext)
            ?.observe(this, LiveDataObserver(DalreLiaResultCallback(this, 0), 1))
    }

    /**
     * With an id and the old belt flow, this draws the plain QR code and starts polling the
     * status. The new belt flow instead runs the consent coroutine in the view model's scope,
     * which keeps running after the fragment's view is gone.
     */
    fun startTxnFlow() {
        if (txnId.isNullOrEmpty()) {
            context?.let {
                Toast.makeText(it, "Txn id can't be null", Toast.LENGTH_LONG).show()
            }
        } else {

            if (viewModel?.isNewBeltFlow == false) {
                showQrCode(txnId!!, null, pddTxnId2!!, null)
                fetchTxnStatus()
                return
            }

            showProgress()
            val currentTxnId = txnId!!
            viewModel?.viewModelScope?.launch {
                ConsentFragmentCoroutine(this@CshJarvisAgentConsentFragment, 0).invoke(this)
            }
        }
    }

    /**
     * This suspends until the config flow finishes collecting. It needs pddTxnId, mode and
     * accountKey, and shows a toast instead of calling if any of them is missing or empty.
     */
    suspend fun fetchPddConfig(status: String?) {
        if (viewModel == null) return
        if (pddTxnId.isNullOrEmpty() || mode.isNullOrEmpty() || accountKey.isNullOrEmpty()) {
            context?.let {
                Toast.makeText(it, localizedResources?.getString(R.string.consent_missing_data), Toast.LENGTH_SHORT).show()
            }
            return
        }

        // pddConfigInfo carries two values separated by "|"
        val configParts = pddConfigInfo?.split("|")
        // For example, "a|b" gives "a" and "b", and "a" gives "a" and null. A null pddConfigInfo
        // gives null for both.
        val primaryConfig = configParts?.firstOrNull()
        val secondaryConfig = configParts?.getOrNull(1)

        val ctx = context ?: return
        showProgress()
        pddConfigProvider.getPddConfig(
            PDDConfigRequest(accountKey, mode, primaryConfig, secondaryConfig),
            ctx
        ).collect(EventCollector(7, this, status))
    }

    /**
     * This reads the sticky ACTION_BATTERY_CHANGED broadcast without registering a receiver. For
     * example, a level of 150 on a scale of 200 gives 75, and integer division truncates 45.9% to
     * 45.
     */
    fun getBatteryPercent(): Int {
        val batteryIntent = context?.registerReceiver(
            null,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )

        val level = batteryIntent?.getIntExtra(
            BatteryManager.EXTRA_LEVEL,
            -1
        ) ?: -1

        val scale = batteryIntent?.getIntExtra(
            BatteryManager.EXTRA_SCALE,
            -1
        ) ?: -1

        return if (level == -1 || scale == -1) {
            -1
        } else {
            (level * 100) / scale
        }
    }

    /**
     * This builds the device metadata map and asks the repository for a new transaction id. Both
     * PDD ids must be present, while mode and accountKey are asserted non-null.
     */
    fun generateTxnId() {
        val vm = viewModel ?: return

        val currentPddTxnId = pddTxnId2
        val currentPddTxnId2 = pddTxnId
        if (currentPddTxnId.isNullOrEmpty() || currentPddTxnId2.isNullOrEmpty()) {
            context?.let {
                Toast.makeText(
                    it, localizedResources?.getString(R.string.pdd_id_blank_error), Toast.LENGTH_SHORT
                ).show()
            }
            return
        }

        val pddMap = mutableMapOf<String, String>()
        pddMap["platform"] = "Android"
        pddMap["deviceModel"] = Build.MODEL
        pddMap["pddTxnId"] = currentPddTxnId
        pddMap["mode"] = mode!!
        pddMap["source"] = accountKey!!
        pddMap["os_version"] = Build.VERSION.RELEASE
        // appVersion is added only while a context is available. The other six entries are always
        // present.
        context?.let { pddMap["appVersion"] = CDPAnalytics.INSTANCE.getAppVersionName(it) }
        showProgress()

        val isEventTypeQuery = vm.flowType == FlowType.EVENT_TYPE
        val jarvisRepository = jarvisRepository ?: return
        val flow = jarvisRepository.generateTxnId(
            currentPddTxnId,
            currentPddTxnId2,
            accountKey!!,
            isEventTypeQuery,
            pddMap
        )

        flow?.asLiveData(vm.viewModelScope.coroutineContext)
            ?.observe(this, LiveDataObserver(DalreLiaResultCallback(this, 5), 1))
    }

    /**
     * A returned offset of 0 counts as a failure. Each failure waits 5 s and then calls this
     * function again. Success resets the failure count and copies the offset from the NTPData
     * singleton.
     */
    suspend fun syncNtpOffset() {
        val server = ntpServer
        if (server.isNullOrEmpty()) {
            Log.i("TimeComparison", "null server from config")
            return
        }

        val offset = withContext(Dispatchers.IO) {
            NTPData.runNTP(server) {}
        }

        if (offset != 0L) {
            ntpFailureCount = 0
            ntpOffset = NTPData.INSTANCE.offset
        } else {
            // With a limit of 2, the first failure gives a count of 1 and a retry, and the second
            // failure gives a count of 2 and the NTP error.
            ntpFailureCount++
            if (ntpFailureCount >= ntpFailureLimit) {
                showError(JarvisErr.NTP_SERVER_FAILED.id)
            } else {
                // Because delay suspends, the retry stops if the launching scope is cancelled.
                delay(5000L)
                syncNtpOffset()
            }
        }
    }

    /**
     * This does nothing while the fragment has no context. The bitmap replaces any QR image shown
     * before.
     */
    fun showQrCode(
        txnId: String,
        testList: List<String?>?,
        pddID: String,
        mobileCoordinatesData: MobileCoordinatesData?
    ) {
        context?.let {
            val backgroundColor = qrTheme
            val isNewBelTFlow = viewModel?.isNewBeltFlow
            // The map keeps insertion order, so for example the JSON is
            // {"jarvis_id":"T1","pdd_id":"P1","version":"v1","platform":"Android"} when there is
            // no test list and no coordinates.
            val qrData = mutableMapOf<String, Any?>(
                "jarvis_id" to txnId, "pdd_id" to pddID
            )
            if (!testList.isNullOrEmpty()) qrData["fcheck_test_list"] = testList
            if (mobileCoordinatesData != null) qrData["mobile_coordinates"] =
                mobileCoordinatesData.mobileCoordinates
            qrData["version"] = "v1"
            qrData["platform"] = "Android"

            val qrContent = Gson().toJson(qrData)
            // Only the new belt flow encodes the JSON payload. Otherwise the QR code holds the
            // bare transaction id.
            val qrBitmap = if (isNewBelTFlow == true) {
                QrCodeGenerator.createQrBitmap(it, backgroundColor, qrContent)
            } else {
                QrCodeGenerator.createQrBitmap(it, backgroundColor, txnId)
            }
            qrBitmap?.let { bitmap ->
                binding.qrImage.setImageBitmap(bitmap)
                binding.qrImage.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each call attaches one more observer to a new status flow. It is skipped after an error or
     * without a viewModel or context.
     */
    fun fetchTxnStatus() {
        if (errorShown || viewModel == null || context == null) return
        val nonNullTxnId = txnId
        if (!nonNullTxnId.isNullOrEmpty()) {
            val jarvisRepository = jarvisRepository ?: return
            val flow = jarvisRepository.getTxnStatus(nonNullTxnId, "CshJarvisAgentConsentFragment")

            flow?.asLiveData()?.observe(this, LiveDataObserver(DalreLiaResultCallback(this, 4), 1))
        } else {
            context?.let {
                Toast.makeText(
                    it, localizedResources?.getString(R.string.txn_id_null_error), Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    fun sendStatus(path: String, onStreamComplete: (Boolean) -> Unit) {
        viewModel ?: return

        val nonNullTxnId = txnId
        if (!nonNullTxnId.isNullOrEmpty()) {
            val jarvisRepository = jarvisRepository ?: return
            val flow = jarvisRepository.sendStatus(nonNullTxnId, path, path, null)

            // The callback receives true for every emission, whatever the emission holds, and is
            // never called with false here.
            flow?.asLiveData()?.observe(this) { onStreamComplete(true) }
        } else {
            context?.let {
                Toast.makeText(
                    it, localizedResources?.getString(R.string.txn_id_null_error), Toast.LENGTH_SHORT
                ).show()
            }
        }
    }


    /**
     * The "ip" entry must be a String. A missing entry or any other type takes the failure path.
     */
    fun handleIpResponse(
        ipResource: Resource<TxnStatusResponse>,
        onStreamComplete: (Boolean) -> Unit,
    ) {
        val extraData = ipResource.data?.extraData
        val ipAddress = extraData?.get("ip") as? String

        if (ipAddress != null) {
            getPreferenceUtils().setIpAddress(ipAddress)
            onStreamComplete(true)
        } else {
            // The failure callback is posted 50 ms later on the main handler instead of being run
            // synchronously.
            val runnable = Runnable {
                onStreamComplete(false)
            }
            handler.postDelayed(runnable, 50)
        }
    }

    fun showBatteryLowDialog() {
        // The swipe stays disabled until OK is pressed on the non-cancelable alert.
        binding.swipeBtn.setEnabled(false)
        val ctx = context ?: return

        AlertDialogHelper.showAlertDialog(
            ctx,
            localizedResources?.getString(R.string.battery_low_title),
            localizedResources?.getString(
                R.string.battery_low_message,
                viewModel?.minBatteryLevel ?: minBatteryLevel
            ),
            localizedResources?.getString(R.string.btn_ok),
            false,
            null,
            {
                binding.swipeBtn.setEnabled(true)
            },
            {},
            false,
            null
        )
    }

    /**
     * The errorShown guard means only the first error changes the view and sends a log. Later
     * calls do nothing.
     */
    fun showError(errorCode: String) {
        if (!errorShown) {
            errorShown = true
            // This stops the clock so the screen freezes on the last time shown.
            handler.removeCallbacks(timeoutTask)

            binding.errorView.visibility = View.VISIBLE
            val msg = localizedResources?.getString(R.string.ntp_error_msg, errorCode) ?: ""
            binding.tvError.text = msg
            binding.tvTxnId.text = txnId
            binding.skipBtn.setText(localizedResources?.getString(R.string.btn_skip))

            // Here a swipe on the skip button closes the whole dialog.
            binding.skipBtn.setOnActiveListener(object : SwipeButton.OnActiveListener {
                override fun onActive() {
                    dismissAllowingStateLoss()
                }
            })

            val currentTxnId = txnId
            if (viewModel != null && context != null) {
                // The toast is only shown when the error log could not be sent
                val logged = getPreferenceUtils().getCdpSessionId()?.let { sessionId ->
                    val error = JarvisErrorLogReq(sessionId, currentTxnId, errorCode, msg, null)
                    jarvisRepository?.sendErrorLog(error)
                        ?.asLiveData(viewModel!!.viewModelScope.coroutineContext)
                        ?.observe(this) { }
                }
                // logged holds Unit when the observe call ran. It is null when there is no CDP
                // session id, no repository, or sendErrorLog returned null.
                if (logged == null) {
                    context?.let {
                        Toast.makeText(
                            it, localizedResources?.getString(R.string.error_skipped), Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * errorShown is set even when there is no context, in which case no dialog is shown and the
     * flag stays set.
     */
    fun showExitDialog(errorCode: String, exitCallback: ExitDialogCallback) {
        binding.tvStatus.text = ""
        binding.timeError.text = ""

        errorShown = true

        val ctx = context ?: return
        // A fresh localized Resources is built here and used instead of the field for the dialog
        // strings.
        val localizedResources = LocalizationUtility.getLocalizedResources(ctx, this.resources)

        AlertDialogHelper.showAlertDialog(
            ctx,
            localizedResources.getString(R.string.confirm_exit),
            errorCode,
            localizedResources.getString(R.string.btn_ok),
            true,
            localizedResources.getString(R.string.btn_cancel),
            {
                ViewModelActionRunner(26, this, exitCallback).invoke()
            },
            {
                // Cancel clears the flag, so status polling can run again.
                errorShown = false
            },
            false, null
        )
    }

    /**
     * This does nothing unless the flow type is NTP_SERVER.
     */
    fun startNtpCheck() {
        if (viewModel?.flowType == FlowType.NTP_SERVER) {
            // This is bound to the view lifecycle, so the sync is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch(block = ConsentFragmentCoroutine(this, 3))
        }
    }

    /**
     * This stops the clock and copies the capture timing, offset, start time and render config
     * into the view model before the host cast, so they are stored even when there is no host.
     */
    fun navigateToFlow() {
        handler.removeCallbacks(timeoutTask)

        viewModel?.renderConfigData = renderConfigData
        viewModel?.timeToCapture = timeToCapture
        viewModel?.offset = ntpOffset
        viewModel?.testStartedAt = testStartedAt

        // resultHost must be a DalreLiaFlowHost; the cast throws for any other callback.
        val host = (resultHost ?: return) as DalreLiaFlowHost
        val vm = viewModel
        val currentTxnId = txnId
        val hostActivity = host.fragmentManager
        if (vm == null) return

        // The consent dialog held by the host is dismissed before the next step is chosen.
        host.consentFragment?.dismiss()

        // A stored bhe result of "1" resumes the diagnosis and closes the consent flow without
        // opening a blink dialog.
        if (vm.bheResult == "1") {
            vm.onResume(DiagnoState.Resumed) { txnStatus ->
                host.onCloseConsentFlow(txnStatus)
            }
            return
        }
        // Only NTP_SERVER and EVENT_TYPE open a next dialog. Any other flow type ends here after
        // the dismiss.
        when (vm.flowType) {
            FlowType.NTP_SERVER -> {
                hostActivity ?: return
                val tag = BlinkColorFragment::class.java.name
                val f = BlinkColorFragment()
                f.viewModel = vm
                host.primaryDialog = f
                f.resultHost = host
                // The dialog is not cancelable, so it can only leave through its own result path
                // to the host.
                f.isCancelable = false
                val ft = hostActivity.supportFragmentManager.beginTransaction()
                ft.add(host.primaryDialog!!, tag)
                // commitAllowingStateLoss lets the add go ahead even after the activity has saved
                // its state.
                ft.commitAllowingStateLoss()
            }

            FlowType.EVENT_TYPE -> {

                hostActivity ?: return
                val tag2 = BlinkDialogFragment::class.java.name
                val f2 = BlinkDialogFragment()
                f2.viewModel = vm
                host.secondaryDialog = f2
                f2.resultHost = host
                f2.transactionId = currentTxnId
                f2.isCancelable = false
                val ft2 = hostActivity.supportFragmentManager.beginTransaction()
                ft2.add(host.secondaryDialog!!, tag2)
                ft2.commitAllowingStateLoss()

            }
        }
    }
}
