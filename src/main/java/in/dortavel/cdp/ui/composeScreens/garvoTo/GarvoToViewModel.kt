/*
 * Builds the state of a result screen from two navigation arguments. encodedValue picks success,
 * failure or a third outcome by matching it against a stored IMEI verification response, and a
 * digit-shifted form of it is drawn as a QR code. Construction first runs evaluateSuccess, which
 * also raises a lock banner from stored block flags. It then runs checkDisplaySeeReport, which
 * counts passed and failed tests from a saved session summary. Both results land in one AmzUiState
 * that the screen observes. Later calls handle re-evaluation, with a connectivity check and a
 * one-shot message on uiEvent, and also clear stored PDD data and set the MDM flag.
 */
package `in`.dortavel.cdp.ui.composeScreens.garvoTo

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import bitmaps.toBitmap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import `in`.dortavel.cdp.common.api.response.AmazonImeiVerificationResponse
import `in`.dortavel.cdp.common.api.response.LegoSdkConfigResponse
import `in`.dortavel.cdp.ui.utils.CecPreference
import `in`.dortavel.diagno.core.analytics.model.request.CDPAnalytics
import `in`.dortavel.diagno.core.analytics.model.request.Event
import `in`.dortavel.diagno.core.responses.GroupDetails
import json.GsonHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import settings.AppSettings
import settings.PreferenceUtils2
import garvoto.AmzUiState

class GarvoToViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {

    private val encodedValue: String? = savedStateHandle[KEY_VALUE]

    private val deviceName: String? = savedStateHandle[DEVICE_NAME]

    // Digits are taken from last to first, each lowered by its 1-based position, modulo 10
    private val code: String? = encodedValue?.let { value ->
        val builder = StringBuilder()
        for (i in 1..value.length) {
            val digit = value[value.length - i] - '0'
            builder.append(((10 - (value.length - i + 1) + digit) % 10 + 10) % 10)
        }
        builder.toString()
    }


    companion object {
        private const val KEY_VALUE = "key_value"
        private const val DEVICE_NAME = "device_name"
    }

    /**
     * Every field starts empty, false or zero, and the init block below fills it in during
     * construction.
     */
    private val _uiState =
        MutableStateFlow(AmzUiState("", false, false, null, null, false, 0, 0, false, "", false))
    val uiState: StateFlow<AmzUiState> = _uiState

    fun getEncodedValue(): String? = encodedValue
    fun getDeviceName(): String? = deviceName
    fun getCode(): String? = code


    /**
     * Carries string resource ids. With no replay, a value emitted while nothing collects is lost.
     */
    val _uiEvent = MutableSharedFlow<Int>()
    val uiEvent: SharedFlow<Int> = _uiEvent.asSharedFlow()

    private var preferencesUtils: PreferenceUtils2? = null

    /**
     * Creates PreferenceUtils2 on first use and reuses it afterwards.
     */
    private val preference
        get() = preferencesUtils ?: run<PreferenceUtils2> {
            PreferenceUtils2(appContext).also { preferencesUtils = it }
        }
    private val appContext: Context = getApplication<Application>().applicationContext

    /**
     * First read during init by evaluateSuccess. It creates the shared AppSettings instance if
     * none exists yet, then reads the config from it.
     */
    val sdkConfig: LegoSdkConfigResponse? by lazy {
        val appContext = getApplication<Application>().applicationContext
        if (AppSettings.instance == null) {
            AppSettings.instance = AppSettings(PreferenceUtils2(appContext))
        }
        AppSettings.instance!!.legoSdkConfig()
    }


    /**
     * evaluateSuccess and checkDisplaySeeReport each copy the current state, so the fields set by
     * the first are kept when the second runs.
     */
    init {
        evaluateSuccess(appContext)
        preference
        checkDisplaySeeReport()
    }

    private fun checkDisplaySeeReport() {
        val sessionSummaryJson =
            preference.sharedPreferences.getString(
                "session_result_summery",
                null
            )

        // The state is left as it was when there is no stored summary, or when the summary fails
        // to parse or parses to null, so isDisplaySeeReport keeps its initial false.
        if (sessionSummaryJson != null) {
            val groupDetails: List<GroupDetails> = try {
                GsonHolder.gson.fromJson(
                    sessionSummaryJson,
                    object : TypeToken<List<GroupDetails>>() {}.type
                ) ?: return
            } catch (e: Exception) {
                return
            }

            if (groupDetails.isEmpty()) {
                _uiState.value = _uiState.value.copy(isDisplaySeeReport = false)
                return
            }

            // Counts run across all groups: groups with tests [passed, failed] and [passed] give
            // passedCount 2 and failedCount 1.
            val totalFailedTests = groupDetails
                .map { group ->
                    group.tests.filter { !it.passed }
                }
                .sumOf { it.size }

            val totalSuccessTests = groupDetails
                .map { group ->
                    group.tests.filter { it.passed }
                }
                .sumOf { it.size }

            _uiState.value = _uiState.value.copy(
                isDisplaySeeReport = true,
                passedCount = totalSuccessTests,
                failedCount = totalFailedTests
            )

        }
    }


    private fun evaluateSuccess(context: Context) {

        val amazonImeiVerificationResponse = CecPreference.getAmazonImeiVerificationResponse(context)

        val amazonImeiRaw = try {
            Gson().fromJson(
                amazonImeiVerificationResponse,
                AmazonImeiVerificationResponse::class.java
            )
        } catch (e: java.lang.Exception) {
            null
        }

        // Success is tested first in both choices below, so a value equal to both successCode and
        // failureCode counts as success. If the stored response is missing or unparsable, both
        // comparisons hold only when encodedValue is null too.
        val isSuccess = amazonImeiRaw?.successCode == encodedValue
        val isFail = amazonImeiRaw?.failureCode == encodedValue

        val headerMap = when {
            isSuccess -> sdkConfig?.amazonPassMap
            isFail -> sdkConfig?.amazonFailMap
            else -> sdkConfig?.amazonVcMap
        }

        // Any one of the five stored flags shows the lock banner. The message comes from the first
        // flag that is set, in the order mdm, google, finance, root, imei. The flags are read only
        // here, during construction, so a later setMdmLock does not change this state.
        if (preference.sharedPreferences.getBoolean(
                "is_mdm_block",
                false
            ) || preference.sharedPreferences.getBoolean(
                "is_google_block",
                false
            ) || preference.sharedPreferences.getBoolean(
                "is_finance_block",
                false
            ) || preference.sharedPreferences.getBoolean(
                "is_root_device_block",
                false
            ) || preference.sharedPreferences.getBoolean(
                "is_imei_block", false
            )
        )
            _uiState.value = _uiState.value.copy(
                lockVisibility = true,
                lockErrMsg =
                    if (preference.sharedPreferences.getBoolean(
                            "is_mdm_block", false
                        )
                    )
                        "This phone is locked by brand for security reasons and hence can’t be picked. Please contact brand to remove the MDM lock."
                    else if (preference.sharedPreferences.getBoolean(
                            "is_google_block", false
                        )
                    ) "We have identified locks on your device and hence this device can't be picked."
                    else if (preference.sharedPreferences.getBoolean(
                            "is_finance_block", false
                        )
                    ) "We have identified finance lock on your device and hence this device can't be picked."
                    else if (preference.sharedPreferences.getBoolean(
                            "is_root_device_block", false
                        )
                    ) "This device has Boot Loader enabled and hence this device can't be picked."
                    else if (preference.sharedPreferences.getBoolean(
                            "is_imei_block", false
                        )
                    ) "This device IMEI is in the blocked list and hence this device can't be picked."
                    else ""
            )


        val fallback = when {
            isSuccess -> R.string.cec_qr_amazon_success_title
            isFail -> R.string.cec_qr_amazon_fail_title
            else -> R.string.cec_qr_amazon_vc_title
        }

        // A title from the chosen config map wins, and the string resource for the same outcome is
        // the fallback.
        val finalTitle = headerMap?.title ?: context.getString(fallback)

        // No QR code is drawn for the failure outcome, nor when code is null or empty.
        val qrBitmap = code.takeUnless { isFail }?.let { textToImageEncode(it) }

        _uiState.value = _uiState.value.copy(
            headerMap = headerMap, headerText = finalTitle, imageBitmap = qrBitmap, isSuccess = isSuccess,
            isFail = isFail,
        )
    }

    private fun textToImageEncode(value: String?): Bitmap? {
        if (value.isNullOrEmpty()) return null
        return try {
            // Draws a 500 by 500 QR code. An encoding error yields null, so the screen gets no
            // image.
            val bitMatrix = MultiFormatWriter().encode(value,
                BarcodeFormat.QR_CODE, 500, 500)
            bitMatrix.toBitmap()
        } catch (_: WriterException) {
            null
        }
    }

    fun reEvaluate(context: Context) {
        // When offline, only the error message id is emitted: no analytics event is logged and the
        // dialog stays closed.
        if (!isInternetConnected(context)) {
            viewModelScope.launch {
                _uiEvent.emit(R.string.cec_qr_re_validate_err)
            }
            return
        }
        CDPAnalytics.INSTANCE.addEvent(
            Event(
                "reEvaluate",
                System.currentTimeMillis(),
                null
            ),
            context
        )
        showReEvaluateDialog(true)
    }

    private fun isInternetConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetwork = cm.activeNetwork ?: return false
        val networkCapabilities = cm.getNetworkCapabilities(activeNetwork) ?: return false

        // Both capabilities are required, so a network that claims internet access but is not
        // validated, such as one behind a sign-in page, counts as offline.
        return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    fun showReEvaluateDialog(show: Boolean) {
        _uiState.value = _uiState.value.copy(showReEvaluateDialog = show)
    }

    fun resetPddData(context: Context) {
        // Each key is cleared with its own synchronous commit, and writing null removes the entry.
        context.getSharedPreferences(
            "PREFERENCES_SDK",
            Context.MODE_PRIVATE
        ).edit().putString("KEY_PDD_MODE", null).commit()
        context.getSharedPreferences(
            "PREFERENCES_SDK",
            Context.MODE_PRIVATE
        ).edit().putString("key_flow_data", null).commit()
        context.getSharedPreferences(
            "PREFERENCES_SDK",
            Context.MODE_PRIVATE
        ).edit().putString("pdd_transaction_id_temp", null).commit()
        context.getSharedPreferences(
            "PREFERENCES_SDK",
            Context.MODE_PRIVATE
        ).edit().putString("pdd_transaction_id", null).commit()

        // The in-memory transaction id is cleared too, if the analytics user info exists.
        val userInfo = CDPAnalytics.INSTANCE.getInstance()?.userInfo
        userInfo?.pddTxnId = null
    }

    fun setMdmLock(isChecked: Boolean) {
        val sharedPrefs = preference.sharedPreferences
        // commit = true writes synchronously before returning.
        sharedPrefs.edit(commit = true) {
            putBoolean("is_mdm_block", isChecked)
        }
    }
}
