/*
 * Runs a phone-number and OTP-by-call check inside a full-screen dialog. onViewCreated reads the
 * arguments, and initPhoneInput then picks an activity-scoped Ivr1ViewModel or Ivr2ViewModel and
 * shows either the phone entry or the OTP entry. Each onResume calls canStartTest and starts a
 * one-second call-status poll. canStartTest fills the number from the SIM and refuses while a
 * rejected-call flag, Wi-Fi or a Bluetooth or headphone route is present. startOtpRequest
 * validates and submits the number, showOtpInput switches to OTP entry with a retry timer, and
 * finishTest tears the test down. The route flags are written by onAudioRouteChanged and
 * BluetoothStateReceiver and read by canStartTest. Receivers are paired between onStart and
 * onStop.
 */
package `in`.dortavel.diagno.sensors.ui.tests.ivr

import android.Manifest
import android.app.role.RoleManager
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.PowerManager
import android.telecom.Call
import android.telecom.TelecomManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import app.diagno.bridge.SearchTextWatcher
import app.diagno.timer.TimerAction
import notify.AsyncHandler
import app.systemevents.SystemEventReceiver

import image.fetch.AndroidUtils
import kotlinx.coroutines.runBlocking
import dialer.DefaultDialerChecker

import `in`.dortavel.diagno.core.analytics.model.request.CDPAnalytics
import `in`.dortavel.diagno.core.analytics.model.request.Event
import `in`.dortavel.diagno.core.controllers.AudioRouteManager
import `in`.dortavel.diagno.core.data.enumdata.PhonePosition
import `in`.dortavel.diagno.core.progressbar.ProgressDialogHelper
import `in`.dortavel.diagno.core.utils.PreferenceUtils
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.core.utils.signal.CshTelephonyInfo
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.sensors.tests.ivr.Ivr1ViewModel
import `in`.dortavel.diagno.sensors.tests.ivr.Ivr2ViewModel
import `in`.dortavel.diagno.sensors.tests.ivr.IvrViewModel
import `in`.dortavel.diagno.sensors.ui.R
import `in`.dortavel.diagno.sensors.ui.databinding.CshIvrTestDialogBinding
import `in`.dortavel.diagno.sensors.ui.net.IvrRepository
import `in`.dortavel.diagno.ui.base.dialogs.AlertDialogHelper
import `in`.dortavel.diagno.ui.base.fragments.FoldableManager
import `in`.dortavel.diagno.ui.base.fragments.FoldableStateListener
import `in`.dortavel.diagno.ui.base.util.Misc
import `in`.dortavel.diagno.ui.base.util.ResourceProvider

/**
 * Listens to the proximity sensor, to audio route changes and to foldable posture, and keeps all
 * test state in its own fields rather than in the view model.
 */
class IvrTestFragment : DialogFragment(), SensorEventListener, AudioRouteManager.AudioRouteChangeListener,
    FoldableStateListener {
    @JvmField var barcodeHandler: BarcodeScanFragment? = null
    /**
     * Stays null until initPhoneInput fetches it from the hosting activity's ViewModelProvider, so
     * the number and OTP state are shared with the activity rather than with this dialog.
     */
    @JvmField var viewModel: IvrViewModel? = null
    /**
     * Copied from the view model in initPhoneInput and overwritten by the trimmed field text in
     * startOtpRequest; showOtpInput does nothing while it is null or empty.
     */
    @JvmField var phoneNum: String? = null
    lateinit var repository: IvrRepository
    /**
     * Created by showOtpInput and cancelled and cleared by initPhoneInput and finishTest.
     */
    @JvmField var otpTimer: TimerAction? = null
    /**
     * A fresh instance is made on every onStart with this fragment as its target, and onStop
     * unregisters it.
     */
    var phoneStateReceiver: SystemEventReceiver? = null

    @JvmField var sensorManager: SensorManager? = null
    /**
     * A proximity screen-off lock taken in onCallPicked and let go through releaseWakeLock from
     * finishTest.
     */
    var wakeLock: PowerManager.WakeLock? = null

    var audioRouteManager: AudioRouteManager? = null
    /**
     * Set from Bluetooth route events and cleared by BluetoothStateReceiver when the adapter turns
     * off; canStartTest refuses while this or isSpeakerConnected is true.
     */
    var isBluetoothConnected = false
    /**
     * Follows HEADPHONE route events, but only while no Bluetooth route is flagged.
     */
    var isSpeakerConnected = false
    @JvmField var isTestCompleted = false

    @JvmField var resourceProvider: ResourceProvider? = null
    @JvmField var foldableMgr: FoldableManager? = null
    /**
     * When non-empty, initPhoneInput goes straight to OTP entry instead of phone entry.
     */
    @JvmField var otpValue: String? = null

    var wifiManager: WifiManager? = null
    var progressBar: ProgressDialogHelper? = null
    var isOtpSubmitted = false
    var callPicked = false
    lateinit var binding: CshIvrTestDialogBinding
    /**
     * Loaded in onStart, so before the first onStart the rejected-call check in canStartTest reads
     * false.
     */
    var pref: SharedPreferences? = null

    /**
     * Taken from the "call_back" argument; finishTest reports through its onError.
     */
    @JvmField var callBack: OnCompleteListener? = null
    /**
     * "ivr1" selects Ivr1ViewModel and any other value selects Ivr2ViewModel. onViewCreated
     * replaces it from the "test_name" argument before initPhoneInput runs.
     */
    var testName = "ivr1"

    @JvmField val handler = Handler(Looper.getMainLooper())
    /**
     * Kept as one Runnable instance so that removeCallbacks in onPause and in updateCallStatus can
     * find and remove the pending post.
     */
    private val callStatusPoll = Runnable { updateCallStatus() }
    /**
     * Held so initPhoneInput can detach the previous watcher; without this, each call would stack
     * another watcher on the same field.
     */
    private var phoneWatcher: SearchTextWatcher? = null
    var phonePosition = PhonePosition.NONE

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires. A
     * grant moves on to the dialer role request, and a denial does nothing further.
     */
    val requestLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            requestDefaultDialerRolePermission()
        }
    }

    val bluetoothStateReceiver = BluetoothStateReceiver()
    val bluetoothIntentFilter = IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED")

    
    /**
     * Called from onViewCreated and again from canStartTest after a SIM number is detected, so it
     * must tolerate repeated calls: it reuses the view model and replaces the text watcher.
     */
    fun initPhoneInput() {
        if (viewModel == null) {
            viewModel = if (testName == "ivr1")
                ViewModelProvider(requireActivity())[Ivr1ViewModel::class.java]
            else {
                ViewModelProvider(requireActivity())[Ivr2ViewModel::class.java]
            }
        }

        phoneNum = viewModel?.phoneNum
        // Any running retry timer is dropped here; the OTP branch below starts a new one through
        // showOtpInput.
        otpTimer?.cancel()
        otpTimer = null

        // A detected number is shown but locked, and scanning and editing are hidden; the non-null
        // assertion holds because the view model was assigned just above.
        if (!phoneNum.isNullOrEmpty() && viewModel!!.isAutoDetected) {
            binding.cshInputPhNum.isEnabled = false
            binding.scanBtn.visibility = View.GONE
            binding.cshEditPhNum.visibility = View.INVISIBLE
            binding.cshInputPhNum.setText(phoneNum)
        }
        if (!otpValue.isNullOrEmpty()) {
            showOtpInput()
            return
        }

        binding.run {
            cshPhInputRt.visibility = View.VISIBLE
            cshOtpInputRt.visibility = View.GONE
            cshGetOtpOnCall.setOnClickListener(IvrDialogClickListener(this@IvrTestFragment, 2))
            scanBtn.setOnClickListener(IvrDialogClickListener(this@IvrTestFragment, 3))
            phoneWatcher?.let { cshInputPhNum.removeTextChangedListener(it) }
            phoneWatcher = SearchTextWatcher(3, this@IvrTestFragment)
            cshInputPhNum.addTextChangedListener(phoneWatcher)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DynamicFeature_Sensors_FullScreenDialog)

        // Uses the application object rather than the activity, so the repository does not keep
        // the activity alive.
        repository = IvrRepository(requireActivity().application)
    }

    /**
     * Bluetooth events set their flag directly. Headphone events are ignored while Bluetooth is
     * flagged, so with Bluetooth connected, unplugging headphones leaves isSpeakerConnected
     * unchanged. Other sources are ignored.
     */
    override fun onAudioRouteChanged(
        source: AudioRouteManager.AudioSource?,
        connected: Boolean
    ) {
        when (source) {
            AudioRouteManager.AudioSource.BLUETOOTH -> {
                isBluetoothConnected = connected
            }

            AudioRouteManager.AudioSource.HEADPHONE -> {
                if (!isBluetoothConnected) {
                    isSpeakerConnected = connected
                }

            }
            else -> return

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so any member that touches it before this line throws.
        binding = CshIvrTestDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with registerProximitySensor so the sensor stops reporting once the view is gone.
        sensorManager?.unregisterListener(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Undoes the hideSystemUI call made in onViewCreated.
        Misc.showSystemUI(binding.root)

    }


    override fun onFoldableClosed(test: BaseTestViewModel) {

        // Only records the posture; the view-model argument is not used.
        if (this.phonePosition == PhonePosition.CLOSE) return

        this.phonePosition = PhonePosition.CLOSE

    }

    override fun onFoldableOpen(test: BaseTestViewModel) {
        if (this.phonePosition == PhonePosition.OPEN) return
        this.phonePosition = PhonePosition.OPEN
    }

    override fun onResume() {
        super.onResume()
        // Its boolean result is ignored here; the call is made for its side effects: SIM
        // detection, error dialogs and possibly finishing on a rejected call.
        canStartTest()
        updateCallStatus()
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(callStatusPoll)
    }

    override fun onStart() {
        super.onStart()
        audioRouteManager?.onStart()
        // Registrations here are mirrored in onStop, and a new phone-state receiver is made on
        // each start.
        requireActivity().registerReceiver(bluetoothStateReceiver, bluetoothIntentFilter)
        phoneStateReceiver = SystemEventReceiver()
        phoneStateReceiver!!.target = this
        activity?.registerReceiver(phoneStateReceiver, IntentFilter("android.intent.action.PHONE_STATE"))
        context?.let {
            pref =
                PreferenceUtils(it).preferences
        }
    }

    /**
     * The arguments must be read before initPhoneInput, since testName decides which view model it
     * loads.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Misc.hideSystemUI(binding.root)
        callBack = arguments?.getParcelable<Parcelable>("call_back") as OnCompleteListener?

        testName = arguments?.getString("test_name")
            ?: "ivr1"

        initPhoneInput()

        // Foldable tracking needs API 30 or later and a loaded view model, and it is created only
        // once per fragment instance.
        if (viewModel != null && activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (foldableMgr == null) {
                foldableMgr = FoldableManager(
                    requireActivity(),
                    viewModel!!,
                    this,
                    PhonePosition.CLOSE
                )
            }

        }
        binding.closeBtn.setOnClickListener(IvrDialogClickListener(this, 1))

        context?.let { audioRouteManager = AudioRouteManager(it, this) }

        if (resourceProvider == null) {
            context?.let { resourceProvider = ResourceProvider(it) }
        }

        // Placed before the permission flow so the sensor is registered even when that flow
        // returns early.
        registerProximitySensor()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context?.let { ctx ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(
                        ctx,
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                ) {
                    // From API 33, missing notification permission is requested first. The return
                    // skips the dialer check here, and the launcher callback performs it after a
                    // grant.
                    requestLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)

                    return
                }

            }
            context?.let { ctx ->
                if (!DefaultDialerChecker.isDefaultDialer(ctx)) {
                    requestDefaultDialerRolePermission()
                }
            }
        } else {
            context?.let { ctx ->
                if (!DefaultDialerChecker.isDefaultDialer(ctx)) {
                    requestDefaultDialerRolePermission()
                }
            }
        }

    }

    /**
     * From API 29 (Q), it asks through RoleManager only when the dialer role exists and is not
     * held. Below that, it sends the change-default-dialer intent with this package name and logs
     * any launch failure. Both paths start from the activity, so the result goes to the activity.
     */
    fun requestDefaultDialerRolePermission() {
        val askPermission = DefaultDialerChecker.flag
        var CALL_DEFAULT_APP_REQUEST_CODE = 1007

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context?.let {
                val roleManager = it.getSystemService(RoleManager::class.java)!!
                if (AndroidUtils.isDialerRoleAvailable(roleManager) && !AndroidUtils.isDialerRoleHeld(
                        roleManager
                    )
                ) {
                    val intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER)
                    requireActivity().startActivityForResult(intent, CALL_DEFAULT_APP_REQUEST_CODE)
                }

            }

        } else {
            context?.let {
                val intent = Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                    .putExtra(
                        TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME,
                        it.packageName
                    )
                try {
                    requireActivity().startActivityForResult(intent, CALL_DEFAULT_APP_REQUEST_CODE)
                } catch (e: Exception) {
                    CshLogger.e("TEST", e.stackTraceToString())
                }
            }

        }
    }

    /**
     * The Bluetooth unregister sits in a try because unregistering a receiver that is not
     * registered throws.
     */
    override fun onStop() {
        super.onStop()
        if (phoneStateReceiver != null && activity != null) {
            activity?.unregisterReceiver(phoneStateReceiver)

        }
        audioRouteManager?.onStop()
        try {
            requireActivity().unregisterReceiver(bluetoothStateReceiver)
        } catch (e: Exception) {
        }
    }

    /**
     * Runs when the call is answered. It logs an analytics event stamped with the current time and
     * takes a proximity wake lock, so the screen turns off when the phone is at the ear.
     */
    fun onCallPicked() {
        callPicked = true
        context?.let {
            val event =
                Event("ivr_call_picked", System.currentTimeMillis(), null)
            CDPAnalytics.INSTANCE.addEvent(event, it)

        }

        // A new lock is made when none exists or the existing one is not held, so a held lock is
        // reused rather than stacked.
        if (wakeLock == null || !wakeLock!!.isHeld && context != null) {
            context?.let {
                val powerManager = it.getSystemService(Context.POWER_SERVICE) as PowerManager
                val flag = PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK
                wakeLock = powerManager.newWakeLock(flag, "com.simplemobiletools.dialer.pro:wake_lock")
                // 60 × 60 × 1000 = 3,600,000 ms, so the lock expires by itself after one hour even
                // if finishTest never runs.
                wakeLock!!.acquire(60 * 60 * 1000L)
            }
        }
    }

    /**
     * With no proximity sensor it only shows an error and does not stop the test. The listener is
     * removed in onDestroyView and finishTest.
     */
    fun registerProximitySensor() {
        context?.let {
            sensorManager = it.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            val proximitySensor = sensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)
            if (proximitySensor == null) {
                showError("No proximity sensor found in device..")
            } else {
                sensorManager?.registerListener(
                    this,
                    proximitySensor,
                    SensorManager.SENSOR_DELAY_NORMAL
                )
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    override fun onSensorChanged(event: SensorEvent?) {

    }

    /**
     * Gates run in order: view model and canStartTest, context, default dialer (which also
     * re-requests the role), then length. A trimmed entry of "0123456789" passes; "12345" gives
     * the invalid-number dialog.
     */
    fun startOtpRequest() {
        if (viewModel == null || !canStartTest()) return
        val ctx = context ?: return
        if (!DefaultDialerChecker.isDefaultDialer(ctx)) {
            showError(resourceProvider?.getString(R.string.mess_default_dialer))
            requestDefaultDialerRolePermission()
            return
        }
        // Read before resetNumberAndRid, and if the field is empty the earlier phoneNum is kept.
        val numText = binding.cshInputPhNum.text
        viewModel!!.resetNumberAndRid()
        if (!numText.isNullOrEmpty()) {
            phoneNum = numText.toString().trim()
        }
        if (phoneNum?.length != 10) {
            showError(resourceProvider?.getString(R.string.mess_invalid_phone_number))
            return
        }
        // The view model records another request, the "call" mode and the validated number before
        // submission.
        viewModel!!.run {
            otpRequestCount++
            mode = "call"
            phoneNum = this@IvrTestFragment.phoneNum
        }

        if (activity != null && viewModel != null) {
            showProgress()
            // Both OTP buttons are disabled so a second tap cannot send a duplicate request while
            // this one is in flight.
            binding.cshGetOtpOnRecall.isEnabled = false
            binding.cshGetOtpOnCall.isEnabled = false
            // runBlocking makes the calling thread wait for submitMobileNum. The cast cannot fail
            // because the length check above proved phoneNum non-null.
            runBlocking { submitMobileNum(phoneNum as String) }
        }
    }

    /**
     * Returns without change when either the view model or the number is missing; otherwise it
     * swaps the phone layout for the OTP layout and clears any previous OTP.
     */
    fun showOtpInput() {
        if (viewModel == null) return
        if (phoneNum.isNullOrEmpty()) return
        binding.run {
            cshPhInputRt.visibility = View.INVISIBLE
            cshOtpInputRt.visibility = View.VISIBLE
            cshOtpTitle.text = resourceProvider?.getString(R.string.mess_invite_otp, phoneNum!!)
            cshInputOtp.setText("")
            cshEditPhNum.setOnClickListener(IvrDialogClickListener(this@IvrTestFragment, 4))
            cshOtpSubmit.setOnClickListener(IvrDialogClickListener(this@IvrTestFragment, 5))
            binding.cshGetOtpOnRecall.visibility = View.GONE
            binding.cshGetOtpOnSms.visibility = View.GONE
            binding.cshGetOtpOnRecall.isEnabled = false
            binding.cshGetOtpOnSms.isEnabled = false
            // The countdown length comes from the view model's otpRetryInMillis.
            otpTimer = TimerAction(viewModel!!.otpRetryInMillis, this@IvrTestFragment, 9)
            otpTimer?.start()
        }
    }

    /**
     * When the view model has no number, it tries SIM slot one, marks the number auto-detected
     * only if one was found, and refreshes the input. Checks then run in order, and the first
     * failure shows its message and returns false, so Wi-Fi on with headphones in reports only
     * Wi-Fi.
     */
    fun canStartTest(): Boolean {
        var phoneNum = viewModel?.phoneNum
        if (phoneNum.isNullOrEmpty() && context != null) {
            val telephonyInfo = CshTelephonyInfo(context!!)
            telephonyInfo.refresh()
            viewModel?.phoneNum = telephonyInfo.simOperatorNumber1
            viewModel?.isAutoDetected = !viewModel?.phoneNum.isNullOrEmpty()
            initPhoneInput()
        }
        if (context == null) return false

        val isCallRejected = pref?.getBoolean("is_call_rejected", false) == true
        if (isCallRejected) {
            // The flag is consumed before finishing so that the next run does not end the test
            // again on the same rejection.
            pref?.edit()?.putBoolean("is_call_rejected", false)?.apply()
            showError(resourceProvider?.getString(R.string.title_call_rejected))
            finishTest()
            return false
        }

        if (wifiManager == null) {
            wifiManager =
                context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager

        }
        // Only the fully enabled state blocks; the enabling and disabling states pass.
        if (wifiManager?.wifiState == WifiManager.WIFI_STATE_ENABLED) {
            val message = resourceProvider?.getString(R.string.disconnect_wifi)
            showError(message)
            return false
        }
        if (isBluetoothConnected || isSpeakerConnected) {
            showError(
                resourceProvider?.getString(
                    R.string.remove_device
                )
            )
            return false
        }
        return true
    }

    fun updateCallStatus() {
        if (isTestCompleted) return
        // ACTIVE shows the connected text and RINGING shows the calling text. Every other state,
        // including none, hides the label.
        when (AsyncHandler.callState()) {
            Call.STATE_ACTIVE -> {
                binding.run {
                    tvCallStatus.visibility = View.VISIBLE
                    tvCallStatus.text = resourceProvider?.getString(
                        R.string.mess_call_connected
                    )
                }
            }

            Call.STATE_RINGING -> {
                binding.run {
                    tvCallStatus.visibility = View.VISIBLE
                    tvCallStatus.text = resourceProvider?.getString(
                        R.string.mess_calling
                    )
                }
            }

            else -> {
                binding.tvCallStatus.visibility = View.GONE
            }
        }
        // Polls the call state once per second. The chain ends once isTestCompleted is true,
        // which finishTest sets before anything else, or when the dialog pauses.
        handler.removeCallbacks(callStatusPoll)
        handler.postDelayed(callStatusPoll, 1000)

    }

    fun showProgress() {

        // Created lazily and shown only when not already visible, so repeated calls do not stack
        // dialogs.
        if (progressBar == null && context != null) {
            progressBar = ProgressDialogHelper(context!!)
        }
        progressBar?.run {
            if (!isShowing) this.show()
        }
    }

    fun dismissProgress() {
        progressBar?.run { if (isShowing) dismiss() }
    }

    /**
     * Every path through here reports onError, drops the call and stops sensors and timers before
     * dismissal.
     */
    fun finishTest() {
        isTestCompleted = true
        callBack?.onError()
        AsyncHandler.disconnectCall()
        releaseWakeLock()
        try {
            sensorManager?.unregisterListener(this)
        } catch (e: Exception) {

        }
        otpTimer?.cancel()
        otpTimer = null

        // The dismissal waits 200 ms on the main handler instead of happening inline.
        handler.postDelayed({
            dismiss()
        }, 200)

    }

    fun showError(error: String?) {
        context?.let {
            // Returns silently when there is no context, no message, or no resourceProvider, which
            // onViewCreated creates, so errors raised earlier are not shown.
            if (error.isNullOrEmpty() || resourceProvider == null) return
            // Shows an information dialog with a single OK button whose handlers do nothing.
            AlertDialogHelper.showAlertDialog(
                it,
                resourceProvider?.getString(R.string.dialog_title_info),
                error,
                resourceProvider?.getString(R.string.btn_ok),
                false,
                null,
                {
                }, {
                },
                false,
                null
            )

        }
    }

    fun releaseWakeLock() {
        // Releases only a held lock, because releasing one that is not held throws; once the
        // one-hour timeout passes, isHeld is false and this skips.
        if (wakeLock != null && wakeLock!!.isHeld) {
            wakeLock!!.release()
        }
    }

    /**
     * Bluetooth adapter state changes while the IVR dialog is shown: switching the adapter off
     * drops any Bluetooth audio route, so it no longer blocks the test.
     */
    inner class BluetoothStateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing extra defaults to ERROR and is ignored; turning the adapter on does not
            // set the flag, since the audio route listener does that.
            val state = intent?.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
            if (state == BluetoothAdapter.STATE_OFF) {
                isBluetoothConnected = false
            }
        }
    }

    /** Set when the phone rings during the test; a ring that ends unpicked finishes the test. */
    var ringing = false
}
