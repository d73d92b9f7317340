/*
 * Backs a verification screen that shows a QR code of a passed-in value, a six-digit rotating OTP
 * with a seconds countdown, a pass/fail summary of earlier tests, and overheat and Wi‑Fi warnings.
 * Every visible field lives in one CecUiState held in _uiState, and each step replaces it with a
 * copy that changes only its own fields. Construction reads the saved-state arguments and
 * preferences, fills the initial state and starts QR encoding in the background. The OTP side
 * starts only after setupOtpObserver runs, and then reaches this class through the OtpTickListener
 * callbacks. One-off messages such as the no-internet notice go out on uiEvent rather than through
 * the state.
 */
package `in`.dortavel.cdp.ui.composeScreens.qrVerification

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.CountDownTimer
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import app.hardware.util.HardwareUtils
import holders.PreferenceUtilsHolder
import kotlinx.coroutines.Dispatchers
import `in`.dortavel.cdp.R
import `in`.dortavel.cdp.common.api.response.LegoSdkConfigResponse
import `in`.dortavel.cdp.ui.utils.CecPreference
import `in`.dortavel.diagno.core.analytics.model.request.CDPAnalytics
import `in`.dortavel.diagno.core.analytics.model.request.Event
import `in`.dortavel.diagno.core.responses.GroupDetails
import `in`.dortavel.udid_core.otp.NetworkConnectivityReceiver
import json.GsonHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import otp.OtpGeneratorFragment
import otp.OtpTickListener
import otp.TimeSyncListener
import otpsession.OtpSessionHolder
import fb.CecUiState
import settings.AppSettings
import settings.PreferenceUtils2
import cdp.api.clients.CasApiClient
import fb.ApiResponseHandler
import java.util.Date
import wf.UdidCoreManager

class QrVerificationViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    AndroidViewModel(application), OtpTickListener {

    /**
     * Keys for the navigation arguments in SavedStateHandle, except KEY_IS_OVERHEATED, which is
     * read from shared preferences instead.
     */
    companion object {
        private const val DEVICE_NAME = "device_name"
        private const val KEY_VALUE = "key_value"
        private const val KEY_IS_OVERHEATED = "is_overheated"
        private const val KEY_QC_MODE = "key_qc_mode"
        private const val KEY_CEC_CREATED_TIME = "key_cec_created_time"
        private const val KEY_CEC_EXPIRED_TIME = "key_cec_expired_time"
    }
    val deviceName: String?
    val value: String?
    val isQcMode: Boolean
    /**
     * Epoch milliseconds. 0 means the argument was absent, and checkExpired then treats the
     * session as never expiring.
     */
    val cecCreatedTime: Long
    val cecExpiredTime: Long

    /**
     * Stays null until setupOtpObserver builds a generator, so every call on it is skipped in QC
     * mode or session flow.
     */
    private var otpManager: OtpGeneratorFragment? = null
    /**
     * OTP period in seconds, used both for the generator and for the 30 000 ms countdown.
     */
    private var otpTime = 30
    private val preferenceUtils: PreferenceUtils2
    private var countDownTimer: CountDownTimer? = null

    /**
     * Public and mutable so that callers outside the class can write state directly; the screen
     * reads uiState.
     */
    @JvmField
    val _uiState = MutableStateFlow(CecUiState())
    val uiState: StateFlow<CecUiState> = _uiState

    private val _uiEvent = MutableSharedFlow<QrVerificationAction>()
    val uiEvent: SharedFlow<QrVerificationAction> = _uiEvent.asSharedFlow()

    /**
     * Deferred so AppSettings is created only on first use; the first read is in checkWifiError
     * during init.
     */
    private val sdkConfigDelegate = lazy {
        return@lazy loadSdkConfig()
    }

    val sdkConfig: LegoSdkConfigResponse?
    by sdkConfigDelegate

    init {
        deviceName = savedStateHandle[DEVICE_NAME]
        value = savedStateHandle[KEY_VALUE]
        isQcMode = savedStateHandle[KEY_QC_MODE] ?: false
        cecCreatedTime = savedStateHandle[KEY_CEC_CREATED_TIME] ?: 0L
        cecExpiredTime = savedStateHandle[KEY_CEC_EXPIRED_TIME] ?: 0L
        // preferenceUtils must be assigned before the checks below, because each of them reads its
        // prefs.
        if (PreferenceUtilsHolder.instance ==null) {
            PreferenceUtilsHolder.instance = PreferenceUtils2(application.applicationContext)
        }
        preferenceUtils = PreferenceUtilsHolder.instance as PreferenceUtils2

        val context = getApplication<Application>().applicationContext
        checkDisplaySeeReport()
        checkWifiError(context)
        checkOverHeatVisibility()
        generateQRCode(value)
        // Registers this instance with the shared manager so that other code can reach the live
        // view model.
        UdidCoreManager.getInstance().viewModel = this
    }

    private fun loadSdkConfig(): LegoSdkConfigResponse? {
        val context = getApplication<Application>().applicationContext
        if (AppSettings.instance == null) {
            AppSettings.instance = AppSettings(PreferenceUtils2(context))
        }
        return AppSettings.instance!!.config()
    }
    private class GroupListToken : TypeToken<List<GroupDetails?>?>()

    /**
     * Reads the stored JSON list of groups and totals their tests. A missing value or one that
     * fails to parse returns and leaves the state unchanged. Example: groups holding [pass, fail]
     * and [pass] give passCount 2 and failedCount 1.
     */
    private fun checkDisplaySeeReport() {
        val result = preferenceUtils.prefs.getString("session_result_summery",null)
        if(result != null){
            val groupListItem = try {
                val groupListType = GroupListToken().getType()
                GsonHolder.gson.fromJson<List<GroupDetails>>(result,groupListType)?: return
            } catch (e: Exception) {
                return
            }
            var failedCount = 0
            var passCount = 0
            // An empty list still reaches the final copy, which shows the report with 0 passed and
            // 0 failed.
            if(groupListItem.isEmpty()){
                _uiState.value = _uiState.value.copy(passCount = 0)
            }
            groupListItem.forEach { groupDetails ->
                failedCount += groupDetails.tests.filter { status -> !status.passed }.count()
                passCount += groupDetails.tests.filter { status -> status.passed }.count()
            }
            _uiState.value = _uiState.value.copy(passCount = passCount, failedCount = failedCount, isDisplaySeeReport = true)
        }
    }

    private fun checkOverHeatVisibility(){
        if(preferenceUtils.prefs.getBoolean(KEY_IS_OVERHEATED, false)){
            _uiState.value = _uiState.value.copy(isOverheated = true)
            return
        }
        _uiState.value = _uiState.value.copy(isOverheated = false)
    }

    /**
     * Raises the Wi‑Fi error view only when the config flag is true and the radio is enabled. It
     * never clears the flag; onRetryClicked does that.
     */
    private fun checkWifiError(context: Context) {

        val isWifiEnabled = isWifiConnected(context)
        if (sdkConfig?.showWifiErrorView == true && isWifiEnabled) {
            _uiState.value = _uiState.value.copy(showWifiErrorView = true)
        }
    }
    /**
     * Encoding runs on the IO dispatcher, and the bitmap arrives in the state later, so the first
     * frames have a null qrBitmap.
     */
    private fun generateQRCode(value: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val bitmap = textToImageEncode(value)
            _uiState.value = _uiState.value.copy(qrBitmap = bitmap)
        }
    }

    /**
     * Returns null for a null or empty input and also when ZXing throws a WriterException, so the
     * screen has to cope with a missing code.
     */
    fun textToImageEncode(Value: String?): Bitmap? {
        if (Value.isNullOrEmpty()) {
            return null
        }
        return try {
            // Always 500×500 pixels; HardwareUtils then turns the bit matrix into the bitmap.
            val bitMatrix: BitMatrix = MultiFormatWriter().encode(
                Value,
                BarcodeFormat.QR_CODE,
                500,
                500
            )
            HardwareUtils.toBitmap(bitMatrix)
        } catch (e: WriterException) {
            null
        }
    }

    private fun isInternetConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        // Both checks are required: the network must offer internet access and must have passed
        // validation.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    private fun isWifiConnected(context: Context): Boolean {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE)
                as WifiManager
        return wifiManager.isWifiEnabled
    }

    private fun showOtpView(show: Boolean) {
        _uiState.value = _uiState.value.copy(showOtpView = show)
    }
    private fun updateExpiryStatus(isExpired: Boolean) {
        _uiState.value = _uiState.value.copy(isExpired = isExpired)
    }

    /**
     * Pauses the generator once the current time is past cecExpiredTime and resumes it otherwise.
     * With no expiry set it only resumes and leaves isExpired untouched.
     */
    fun checkExpired() {
        if (cecExpiredTime != 0L) {
            val currentTime = System.currentTimeMillis()
            Log.d("_cecExpiryTime", "$cecExpiredTime, $currentTime")
            if (Date(currentTime).after(Date(cecExpiredTime))) {
                updateExpiryStatus(true)
                otpManager?.pause()
            } else {
                updateExpiryStatus(false)
                otpManager?.resume()
            }
        } else {
            otpManager?.resume()
        }
    }

    /**
     * Runs for each new OTP. It shows the OTP view, spreads the code over six digit fields and
     * restarts the shared countdown.
     */
    override fun onOtpGenerated(otp: Int) {
        showOtpView(true)
        val otpValue = otp.toString()
        // Only codes whose text is exactly six characters update the digits; for any other length
        // the previous digits stay on screen.
        if (otpValue.length == 6) {
            // Split the six-digit OTP into its digits, most significant first
            var i = 5
            val digits = mutableListOf<String>()
            var remaining = otp
            for (t in 0 until 6) {
                digits.add("")
            }
            // Peels digits from the right into slots 5 down to 0. Example: 123456 gives 6 to slot
            // 5 and 5 to slot 4, up to 1 in slot 0.
            while (remaining > 0) {
                val digit = remaining % 10
                remaining /= 10
                if(i in 0..5){
                    digits[i] = digit.toString()
                }
                i--
            }
            _uiState.value = _uiState.value.copy(
                otpDigit1 = digits[0],
                otpDigit2 = digits[1],
                otpDigit3 = digits[2],
                otpDigit4 = digits[3],
                otpDigit5 = digits[4],
                otpDigit6 = digits[5]
            )
        }
        // A single timer is made once and reused for every code. Each tick shows the whole seconds
        // left, for example 29999 ms shows "29".
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(otpTime * 1000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    _uiState.value = _uiState.value.copy(timerText = (millisUntilFinished / 1000L).toString())
                }

                override fun onFinish() {}
            }
        }
        // Cancelling first stops the previous countdown from writing over the new one. The string
        // set below stays visible until the restarted timer's next tick replaces it.
        countDownTimer?.cancel()
        _uiState.value = _uiState.value.copy(
            timerText = getApplication<Application>().getString(R.string.invalid_transaction_id)
        )
        countDownTimer?.start()
    }

    override fun onTick(millisUntilFinished: Long) {}

    override fun onError(errorMessage: String?) {}

    override fun connectedToInternet() {}

    override fun disconnectedToInternet() {}
    /**
     * With no validated internet it only emits NoInternet; otherwise it logs a "reEvaluate"
     * analytics event and opens the dialog.
     */
    fun reEvaluate(context: Context) {
        if (!isInternetConnected(context)) {
            // A MutableSharedFlow with no replay drops this event if nothing is collecting uiEvent
            // at that moment.
            viewModelScope.launch {
                _uiEvent.emit(QrVerificationAction.NoInternet)
            }
            return
        }
        CDPAnalytics.INSTANCE.addEvent(
            Event(
                "reEvaluate",
                System.currentTimeMillis(),
                null
            ), context
        )
        showReEvaluateDialog(true)
    }

    fun pauseOtpManager() {
        otpManager?.pause()
    }

    /** The screen's answer to a one-off event: NoInternet shows the no-internet toast. */
    fun handleUiEvent(context: Context, event: QrVerificationAction) {
        when (event) {
            QrVerificationAction.NoInternet ->
                Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Each key is written and committed synchronously on its own edit, and writing null removes
     * the key. After that the PDD transaction id is also cleared on the analytics user info, if
     * there is one.
     */
    fun resetPddData(context: Context) {
        val preference = context.getSharedPreferences("PREFERENCES_SDK", Context.MODE_PRIVATE)
        preference.edit().putString("KEY_PDD_MODE", null).commit()
        preference.edit().putString("key_flow_data", null).commit()
        preference.edit().putString("pdd_transaction_id_temp", null).commit()
        preference.edit().putString("pdd_transaction_id", null).commit()
        CDPAnalytics.INSTANCE.getInstance()?.getUserInfo()?.pddTxnId = null
    }

    fun showReEvaluateDialog(show: Boolean) {
        _uiState.value = _uiState.value.copy(showReEvaluateDialog = show)
    }

    /** Confirming the action dialog closes it. */
    fun onActionConfirmed(context: Context) {
        _uiState.value = _uiState.value.copy(showActionDialog = false)
    }

    /**
     * Teardown happens only if setupOtpObserver built a generator: it clears the static
     * connectivity listener and unregisters the generator's receiver.
     */
    override fun onCleared() {
        otpManager?.let { manager ->
            NetworkConnectivityReceiver.listener = null
            manager.context?.unregisterReceiver(manager.receiver)
        }
        super.onCleared()
    }

    /**
     * Hides the Wi‑Fi error view only when Wi‑Fi is now disabled; otherwise the state is
     * unchanged.
     */
    fun onRetryClicked(context: Context) {
        val isWifiEnabled = isWifiConnected(context)
        if (!isWifiEnabled) {
            _uiState.value = _uiState.value.copy(showWifiErrorView = false)
        }
    }

    /**
     * Any exception from creating or running the client is swallowed, so the listener may simply
     * never receive a time.
     */
    override fun onTimeSyncRequest(timeUpdateListener: TimeSyncListener) {
        try {
            // The listener receives the server's time and works out the difference itself.
            CasApiClient(getApplication<Application>().applicationContext).execute(ApiResponseHandler(0, timeUpdateListener))
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Must run before OTPs appear. In QC mode or when the "is_session_flow" preference is set,
     * nothing is created, and the OTP view and timer never show.
     */
    fun setupOtpObserver(context: Context) {
        if(!isQcMode && !preferenceUtils.prefs.getBoolean("is_session_flow", false)){
            val sessionHolder = OtpSessionHolder.getInstance()
            val secretKey = CecPreference.getSecretKey(context)
            sessionHolder.setOtpTimeListener(this)
            // This instance is passed twice, so it serves as two of the generator's listeners, and
            // the generator is also stored in the shared session holder.
            val manager = OtpGeneratorFragment(
                context,
                secretKey,
                0L,
                otpTime,
                this,
                this
            )
            sessionHolder.setOtpGeneratorFragment(manager)
            otpManager = manager
        }
    }
}
