/*
 * Runs a capture test session. onCreate copies the launching intent's extras into a RequiredConfig
 * kept by CaptureViewModel, and silences notifications when policy access is granted. It then
 * starts a fresh flow or resumes a stored one. proceedWithFlow checks connectivity, turns the flow
 * JSON into a TestFlowState and passes it to getPddConfig, which runs testFlowSetup on the IO
 * dispatcher while a progress bar follows the view model's loading state. handleStatusDivision
 * opens a CaptureFragment for the capture entry matching a status colour and sends a status
 * request. A Timer set by changeRetryTimerState calls resetPddSession after retryTimeoutMs, and
 * onDestroy cancels it and restores the interruption filter.
 */
package `in`.dortavel.capture

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.Keep
import androidx.appcompat.widget.e1_2
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.capture.CaptureFragment
import app.capture.flow.PrimaryStatusObserver
import com.google.gson.Gson
import app.pdd.status.DialogAction
import app.ui.helpers.StringResolver
import app.pdd2.PddEndTestFragment
import `in`.dortavel.capture.camera.CaptureViewModel
import `in`.dortavel.capture.listener.ModeSelectionListener
import `in`.dortavel.capture.remote.Flows
import `in`.dortavel.capture.remote.RequiredConfig
import `in`.dortavel.pdd.common.AlertDialogFragment
import `in`.dortavel.pdd.common.BaseActivity
import `in`.dortavel.pdd.common.CaptureBaseFragment
import `in`.dortavel.pdd.common.PreferenceUtils
import `in`.dortavel.pdd.common.STATUS
import `in`.dortavel.pdd.common.net.request.StatusDataDivision
import `in`.dortavel.pdd.common.net.response.CaptureData
import `in`.dortavel.pdd.common.net.response.PDDConfig
import `in`.dortavel.pdd.common.net.response.ScreenCaptureData
import `in`.dortavel.pdd.common.sealed.TestFlowState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.capture3.ModeSelectionFragment
import java.util.ArrayList
import java.util.Timer
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.concurrent.timerTask
import app.capture.flow.testFlowSetup

class PrimaryActivity : BaseActivity(), ModeSelectionListener {
    /**
     * The provider is created on the first value access, which happens in onCreate after
     * super.onCreate. ViewModelProvider(this) hands back the same CaptureViewModel across
     * configuration changes, so restored flow data and requiredConfig outlive a rotation.
     */
    @JvmField
    val viewModel: Lazy<CaptureViewModel> = lazy { ViewModelProvider(this)[CaptureViewModel::class.java] }

    // ── Views ─────────────────────────────────────────────────────
    lateinit var binding: e1_2

    // ── Dialogs ───────────────────────────────────────────────────
    @JvmField
    var pddDialog: AlertDialogFragment? = null
    /**
     * Shared by showAlertDialog and proceedWithFlow: each of them dismisses, replaces or reuses
     * this one instance, so only one such dialog is tracked at a time.
     */
    @JvmField
    var offlineDialog: AlertDialogFragment? = null

    // ── Executors & Handlers ──────────────────────────────────────
    private var executor: ScheduledExecutorService? = null
    /**
     * Created in onStart and quit in onStop, so a new thread is started on every start and nothing
     * posted to eventHandler survives a stop.
     */
    private var eventHandlerThread: HandlerThread? = null
    private var eventHandler: Handler? = null

    // ── State ─────────────────────────────────────────────────────
    lateinit var mResourceProvider: StringResolver
    @JvmField
    var autoStart = true
    /**
     * Cleared by resetPddSession together with cachedSession when the session is given up.
     */
    @JvmField
    var isSessionActive = false
    private var retryJob: Timer? = null
    /**
     * Converting milliseconds to milliseconds leaves 500,000 ms, so the retry timer fires about 8
     * minutes 20 seconds after it is scheduled.
     */
    @JvmField var retryTimeoutMs = TimeUnit.MILLISECONDS.toMillis(500_000)
    /**
     * The scheduled task checks this flag before resetting, and changeRetryTimerState(true) clears
     * it when the timer is cancelled.
     */
    @JvmField
    var timerRunning = false
    @JvmField
    var cachedSession: String? = null

    // ── Observers ─────────────────────────────────────────────────
    private val pddConfigObserver = Observer<PDDConfig?> { config -> pddConfig = config }
    private val retryObserver = Observer<StatusDataDivision?> { division ->
        if (division != null) handleStatusDivision(division, pddConfig)
    }

    // ── Handlers & Callbacks ──────────────────────────────────────
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    @JvmField
    var pddConfig: PDDConfig? = null
    /**
     * Starts at STATUS.NONE.value until something updates it.
     */
    @JvmField
    var currentStatus: String = STATUS.NONE.value
    /** The flow was given up: a config that arrives afterwards is ignored (dispatch.DispatchRunnable kind 27). */
    @JvmField
    var cancelled = false
    /** A config fetch is still owed once the PDD config arrives (dispatch.DispatchRunnable kind 27). */
    @JvmField
    var configPending = false

    // ── Lifecycle ─────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // Enabling home-as-up exposes the home item that onOptionsItemSelected routes to
        // handleBackNavigation.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Keeps the display awake for the whole test while this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        supportActionBar?.show()

        val rootView = layoutInflater.inflate(R.layout.activity_primary, null, false)

        // Each required view is checked in turn. throwMissingView throws a NullPointerException
        // that names the resource, so a layout missing any of them aborts onCreate.
        val fragmentContainer: FrameLayout? = rootView.findViewById<FrameLayout>(R.id.fragment_container)
        if (fragmentContainer == null) {
            throwMissingView(rootView, R.id.fragment_container)
        }
        val progressBar: ProgressBar? = rootView.findViewById<ProgressBar?>(R.id.p_bar)
        if (progressBar == null) {
            throwMissingView(rootView, R.id.p_bar)
        }
        val primaryFragmentLayout: LinearLayout? = rootView.findViewById<LinearLayout>(
            R.id.primary_fragment_layout
        )
        if (primaryFragmentLayout == null) {
            throwMissingView(rootView, R.id.primary_fragment_layout)
        }
        binding = e1_2(25, primaryFragmentLayout)
        setContentView(rootView as FrameLayout)
        title = getString(R.string.app_name)
        mResourceProvider = StringResolver(this)
        PreferenceUtils(this, packageName)

        // Restored flow data is loaded first, so the intent values below and the stored mode
        // override it.
        viewModel.value.restoreFlowData(this)

        val incomingIntent: Intent? = intent
        val validConfig = RequiredConfig()
        // Holds the flow JSON that parseFlowState later decodes into Flows.
        validConfig.flowType = incomingIntent?.getStringExtra(KEY_FLOW_TYPE)

        // These three overwrite the config's own values only when the extra is present.
        incomingIntent?.getStringExtra("key_shared_text")?.let { validConfig.sharedText = it }
        incomingIntent?.getStringExtra("key_socket_endpoint")?.let { validConfig.socketEndUrl = it }
        incomingIntent?.getStringExtra("key_url_text")?.let { validConfig.url = it }

        validConfig.imei1 = incomingIntent?.getStringExtra("key_temp_imei")
        validConfig.imei2 = incomingIntent?.getStringExtra("key_temp_imei2")
        // Either IMEI in the pair may be null when its extra is absent.
        viewModel.value.imei = Pair(validConfig.imei1, validConfig.imei2)

        validConfig.userAuthKey = incomingIntent?.getStringExtra("key_x_user_auth")
        validConfig.userAuthPrefKey = incomingIntent?.getStringExtra("key_x_PREFERENCE")
        validConfig.accountType = incomingIntent?.getStringExtra("account_key")
        validConfig.testFlowState = incomingIntent?.getStringExtra("key_test_flow_state")

        // Invalid data only shows a toast. onCreate still goes on to observe, read the stored mode
        // and possibly start a flow.
        if (!validConfig.isValidData) {
            Toast.makeText(this, getString(R.string.pdd_test_invalid_param), Toast.LENGTH_SHORT).show()
        } else {
            viewModel.value.requiredConfig = validConfig
        }

        viewModel.value.mPddConfig.observe(this, this.pddConfigObserver)
        viewModel.value.pddRetryResponse.observe(this, PrimaryStatusObserver(this, 1))

        // Maps the stored mode string to one of two flow states. An empty or unknown string gives
        // null, so flowTypeDecided keeps its restored value; a string equal to AutomateFlow's mode
        // selects AutomateFlow.
        val savedFlowState = PreferenceUtils(this, "PREFERENCES_SDK").preferences.getString("KEY_PDD_MODE", "")
            ?.let { stored ->
                when (stored) {
                    TestFlowState.WithoutSocketFlow.INSTANCE.mode -> TestFlowState.WithoutSocketFlow.INSTANCE
                    TestFlowState.AutomateFlow.INSTANCE.mode -> TestFlowState.AutomateFlow.INSTANCE
                    else -> null
                }
            }

        if (savedFlowState != null) {
            viewModel.value.flowTypeDecided = savedFlowState
        }

        val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // If the permission is not granted, onCreate only requests it with code 1 and starts no
        // flow here.
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_NOTIFICATION_POLICY
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.ACCESS_NOTIFICATION_POLICY), 1
            )
        } else {
            // INTERRUPTION_FILTER_NONE blocks all notifications during the test; onDestroy
            // switches it back to ALL.
            if (nm.isNotificationPolicyAccessGranted) {
                val n = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                if (n.isNotificationPolicyAccessGranted) {
                    n.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_NONE)
                }
            }

            // NotDetected means no mode is known yet, so the flow comes from the intent's JSON.
            // Otherwise the code first tries a stored final id, then a current id. With no current
            // id it fetches the config afresh; with one it sends the battery charge status for it.
            if (viewModel.value.flowTypeDecided == TestFlowState.NotDetected.INSTANCE) {
                proceedWithFlow()
            } else {
                if (!retryPendingPdd()) {
                    val flowId = viewModel.value.getPddIdFor(viewModel.value.flowTypeDecided.mode, "PDD_ID_TYPE_CURRENT")
                    if (flowId.isNullOrEmpty()) {
                        getPddConfig(this, viewModel.value.flowTypeDecided, null)
                    } else {
                        lifecycleScope.launch {
                            viewModel.value.sendBatteryChargeStatus(flowId, this@PrimaryActivity)
                        }
                    }
                }
            }
        }

        // The activity finishes only when handleBackNavigation reports that nothing consumed the
        // press.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!handleBackNavigation()) {
                    finish()
                }
            }
        })
    }

    private fun throwMissingView(rootView: View, id: Int): Nothing {
        throw NullPointerException(
            "Missing required view with ID: ${rootView.resources.getResourceName(id)}"
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The navigation result is ignored here, and super still handles the item.
        if (item.itemId == android.R.id.home) {
            handleBackNavigation()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        eventHandlerThread = HandlerThread("EventHandlerThread").apply { start() }
        eventHandler = eventHandlerThread?.looper?.let { Handler(it) }
    }

    override fun onStop() {
        super.onStop()
        // Pending messages are dropped first. quitSafely then still lets messages that are already
        // due run before the looper stops.
        eventHandler?.removeCallbacksAndMessages(null)
        eventHandlerThread?.quitSafely()
    }

    // ── Navigation ────────────────────────────────────────────────

    fun handleBackNavigation(): Boolean {
        // Returns true when the press was consumed. Anything other than a CaptureBaseFragment in
        // fragContainer returns false, and the back callback then finishes the activity.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragContainer)
        val baseFragment = currentFragment as? CaptureBaseFragment ?: return false

        if (baseFragment.handleBackPress()) return true

        if (supportFragmentManager.backStackEntryCount <= 0) {
            return false
        }

        val lastEntryTag = supportFragmentManager
            .getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name!!

        // A top entry tagged "show_frag" pops just that entry. Popping the last entry returns
        // false, so the caller finishes instead of showing an empty container.
        if (!TextUtils.isEmpty(lastEntryTag) && lastEntryTag == "show_frag") {
            val removed = supportFragmentManager.popBackStackImmediate()
            if (supportFragmentManager.backStackEntryCount <= 0) return false
            return removed
        } else {
            // Any other top entry pops everything down to and including the "not_show_frag" entry.
            // popBackStackImmediate returns false when no entry has that name.
            val removed = supportFragmentManager.popBackStackImmediate(
                "not_show_frag", FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            if (supportFragmentManager.backStackEntryCount == 0) return false
            return removed
        }
    }

    fun applyTransitionOverride() {
        // API 34 and above use overrideActivityTransition; older versions use
        // overridePendingTransition. Both get zero animations, so the transition is instant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(OVERRIDE_TRANSITION_OPEN, 0, 0)
        } else {
            overridePendingTransition(0, 0)
        }
    }

    override fun onDestroy() {
        val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The filter is restored only if it is still NONE, so a filter the user changed during the
        // test is left as it is.
        if (nm.isNotificationPolicyAccessGranted &&
            nm.currentInterruptionFilter == NotificationManager.INTERRUPTION_FILTER_NONE
        ) {
            nm.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL)
        }
        executor?.shutdownNow()
        executor = null
        // Cancels the retry timer so resetPddSession cannot run after the activity is gone.
        changeRetryTimerState(true)
        super.onDestroy()
    }

    fun showAlertDialog(
        dialogAction: DialogAction,
        title: String,
        message: String,
        firstButtonText: String,
        secondButtonText: String
    ) {
        // A dialog already visible with the same title and message is kept as is. Otherwise the
        // old one is dismissed and a new one is shown and logged as analytics event 3.
        if (offlineDialog?.isVisible == true
            && (offlineDialog?.title == title)
            && (offlineDialog?.message == message)
        ) return
        offlineDialog?.dismissAllowingStateLoss()
        offlineDialog = AlertDialogFragment.newInstance(
            title,
            message,
            firstButtonText,
            secondButtonText
        )
        offlineDialog?.onClickListener = dialogAction
        offlineDialog?.show(supportFragmentManager, "AlertDialogFragment")
        PrimaryAnalyticsEventManager.INSTANCE.analytics?.onEvent(3, null)
    }

    /**
     * Gson returns null for a null JSON string, so a missing flow extra reaches the empty-steps
     * branch, which shows a toast and triggers back navigation. Only a single-step flow whose mode
     * matches one of the two known states gives a result. A multi-step flow returns null without a
     * toast.
     */
    fun parseFlowState(): TestFlowState? {
        val config = viewModel.value.requiredConfig
        val rawJson = config?.flowType

        val flowsObj: Flows? = try {
            Gson().fromJson(rawJson, Flows::class.java)
        } catch (e: Exception) {
            Toast.makeText(this, "Flows: parse error: ${e.message}", Toast.LENGTH_SHORT).show()
            return null
        }

        val steps = flowsObj?.jl

        if (steps.isNullOrEmpty()) {
            Toast.makeText(this, R.string.pdd_invalid_flow, Toast.LENGTH_SHORT).show()
            onBackPressedDispatcher.onBackPressed()
            return null
        }

        return when {
            steps.size == 1 -> when (steps.first().md) {
                TestFlowState.WithoutSocketFlow.INSTANCE.mode -> TestFlowState.WithoutSocketFlow.INSTANCE
                TestFlowState.AutomateFlow.INSTANCE.mode -> TestFlowState.AutomateFlow.INSTANCE
                else -> null
            }
            else -> null
        }
    }

    /**
     * A stored final id starts retryPdd. The flow state is parsed again for its side effects, and
     * its result is not used. Returns true so onCreate skips the current-id path.
     */
    fun retryPendingPdd(): Boolean {
        val finalFlowId = viewModel.value.getPddIdFor(viewModel.value.flowTypeDecided.mode, "PDD_ID_TYPE_FINAL")
        if (!finalFlowId.isNullOrEmpty()) {
            viewModel.value.retryPdd(this, finalFlowId)
            parseFlowState()
            return true
        }
        return false
    }

    fun resetPddSession() {
        // With a null executor the check still passes, so the reset runs even when no executor was
        // ever started.
        executor?.shutdownNow()
        if (executor == null || executor!!.isShutdown) {
            changeRetryTimerState(true)
            isSessionActive = false
            cachedSession = null
            // When called from the retry timer this runs on the Timer's thread, and
            // lifecycleScope.launch dispatches the status send to the main thread.
            val txnId = viewModel.value.mPddConfig.value?.pddTxnId
            if (!txnId.isNullOrEmpty()) {
                val confirmedTxnId = viewModel.value.mPddConfig.value?.pddTxnId!!
                lifecycleScope.launch { viewModel.value.sendBatteryChargeStatus(confirmedTxnId, this@PrimaryActivity) }
            }
        }
    }
    /**
     * The offline dialog is always dismissed first. While offline it is rebuilt only if its title
     * or message differs from the no-internet text, and then shown again.
     */
    fun proceedWithFlow() {
        offlineDialog?.dismiss()
        if (!isInternetConnected()) {
            if (offlineDialog == null || offlineDialog?.title != getString(R.string.no_internet)
                || offlineDialog?.message != getString(R.string.no_internet_message)
            ) {
                offlineDialog = AlertDialogFragment.newInstance(
                    getString(R.string.no_internet),
                    getString(R.string.no_internet_message),
                    getString(R.string.retry),
                    getString(R.string.exit)
                )
            }
            // Kind 0 retries this method on confirm and finishes the activity on cancel.
            offlineDialog?.onClickListener = DialogAction(this, 0)
            offlineDialog?.show(supportFragmentManager, "AlertDialogFragment")
        } else {
            // A null flow state falls back to PddEndTestFragment, which covers multi-step and
            // unknown flows as well as parse failures.
            val flowState = parseFlowState()
            flowState?.let {
                getPddConfig(this, it, null)
            } ?: run {
                // Returns without a fragment unless requiredConfig is set. onCreate sets it only
                // when the intent data is valid.
                val requiredConfig = viewModel.value.requiredConfig ?: return
                addFragment(PddEndTestFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("required_config_key", requiredConfig)
                    }
                }, true)
            }
        }
    }

    /**
     * The connect-adaptor dialog is built once and then reused on each call.
     */
    fun showSecondaryDialog() {
        if (pddDialog == null) {
            val title = mResourceProvider.getString(R.string.connect_adaptor)
            pddDialog = AlertDialogFragment.newInstance(
                title,
                mResourceProvider.getString(R.string.connect_adaptor_message)
            )
        }
        pddDialog?.show(supportFragmentManager, "AlertDialogFragment")
    }

    /**
     * Pops the back stack only when the first fragment is a resumed ModeSelectionFragment. The
     * stored current id for the new mode is passed on as additionalText.
     */
    override fun changeFlowGetConfig(context: Context, flowState: TestFlowState) {
        val fragments = supportFragmentManager.fragments
        if (fragments.isNotEmpty() && fragments[0] is ModeSelectionFragment && fragments[0].isResumed) {
            supportFragmentManager.popBackStack()
        }
        getPddConfig(context, flowState, viewModel.value.getPddIdFor(flowState.mode, "PDD_ID_TYPE_CURRENT"))
    }

    override fun getPddConfig(context: Context, flowState: TestFlowState, additionalText: String?) {
        // When offline it only shows a toast: no loading observer is added and no setup runs.
        if (!isInternetConnected()) {
            Toast.makeText(this, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
            return
        }
        val loading = viewModel.value.isLoading
        // Each call registers another loading observer, tied to the activity's lifecycle.
        loading.observe(this) { isLoading ->
            findViewById<ProgressBar>(R.id.p_bar)!!.visibility = if (isLoading == true) View.VISIBLE else View.GONE
        }

        // testFlowSetup runs on the IO dispatcher with both this activity and the caller's
        // context.
        lifecycleScope.launch(Dispatchers.IO) {
            testFlowSetup(flowState, this@PrimaryActivity, context, additionalText)
        }
    }

    /**
     * Java callers see this method as toggleRetryTimer.
     */
    @JvmName("toggleRetryTimer")
    fun changeRetryTimerState(shouldCancel: Boolean) {
        if (shouldCancel) {
            retryJob?.cancel()
            retryJob = null
            timerRunning = false
        } else {
            // Each false call creates and stores a new Timer whose single task fires once after
            // retryTimeoutMs on that Timer's own thread.
            timerRunning = true
            retryJob = Timer()
            retryJob?.schedule(timerTask {
                if (timerRunning) {
                    resetPddSession()
                }
            }, retryTimeoutMs)
        }
    }

    /**
     * Goes on when the view model's config lists no unclear sides or any side equals "front" in
     * any case. For example, ["FRONT","back"] goes on, while ["back"] shows the connect-adaptor
     * dialog. The sides come from the view model's config, but the captures come from the config
     * argument.
     */
    fun handleStatusDivision(divisionData: StatusDataDivision, config: PDDConfig?) {
        val pddConfigData = viewModel.value.mPddConfig.value
        val sides = pddConfigData?.unclearSides
        val containsFront = sides?.any {
            it.equals("front", ignoreCase = true)
        } ?: false

        if (sides.isNullOrEmpty() || containsFront) {
            val sessionColor = divisionData.sd?.color
            // A non-empty colour pops the back stack and dismisses both dialogs before the
            // captures are searched. If no capture matches, the screen stays cleared and no
            // request is sent.
            if (!TextUtils.isEmpty(sessionColor)) {
                supportFragmentManager.popBackStack()
                pddDialog?.dismissAllowingStateLoss()
                offlineDialog?.dismissAllowingStateLoss()

                // Keeps the capture entries whose key equals the status colour, copied into an
                // ArrayList. The first of them is used.
                val filteredCaptures = config?.pddConfig?.let { pdd ->
                    pdd.captureDataList?.filter { it.key == divisionData.sd?.color }?.let { ArrayList<ScreenCaptureData>(it) }
                }

                filteredCaptures?.takeIf { it.isNotEmpty() }?.let { list ->
                    val captureData = list.first().run {
                        // A null hex or secondaryKey becomes an empty string, and the last field
                        // is passed as null.
                        CaptureData(
                            key, hex ?: "", time, groups,
                            secondaryKey ?: "", platform, side,
                            centerImageUrl, name, label, null
                        )
                    }
                    val bundle = Bundle().apply {
                        putString("render_type", "RENDER_COLOR")
                        putParcelable("capture_data", captureData)
                    }
                    replaceFragmentWithDefaultBackStack(CaptureFragment().also { it.arguments = bundle })
                    // The status request is sent after the fragment swap, with the delayed
                    // default.
                    launchConfigRequest(divisionData.sd?.color)
                }
            }
        } else {
            showSecondaryDialog()
        }
    }

    /**
     * Runs in viewModelScope, so the request is not cancelled when the activity is recreated.
     * sendDelayed defaults to true.
     */
    fun launchConfigRequest(flowName: String?, sendDelayed: Boolean = true) {
        viewModel.value.viewModelScope.launch {
            viewModel.value.sendPddStatus(this@PrimaryActivity, flowName, sendDelayed)
        }
    }

    companion object {
        @Keep
        const val KEY_PDD_CONFIG_BUNDLE = "KEY_PDD_CONFIG_BUNDLE"

        @Keep
        const val KEY_FLOW_TYPE = "KEY_FLOW_TYPE"
    }
}
