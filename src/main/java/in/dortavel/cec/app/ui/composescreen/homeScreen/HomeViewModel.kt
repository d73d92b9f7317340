package `in`.dortavel.cec.app.ui.composescreen.homeScreen

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.cec.CecCallback
import app.home.ntpTimeCheck
import `in`.dortavel.cdp.config.DiagnoCecData
import `in`.dortavel.cdp.config.DiagnoCecManager
import `in`.dortavel.cdp.ui.utils.AppState
import `in`.dortavel.cdp.ui.utils.CecPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * The home screen: "Get started" opens the passcode sheet, a verified passcode starts the CEC
 * flow, and a device clock that is off from network time shows the time error. Once the CEC flow
 * has been started, coming back to the home screen closes the app.
 */
class HomeViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField
    var shouldCloseActivity: Boolean = false

    internal val _diagnoState = MutableStateFlow(CecPreference.getDiagnoseState(application))
    val diagnoState: StateFlow<AppState> = _diagnoState

    internal val _showGetStartedButton = MutableStateFlow(false)
    val showGetStartedButton: StateFlow<Boolean> = _showGetStartedButton

    internal val _showPasscodeDialog = MutableStateFlow(false)
    val showPasscodeDialog: StateFlow<Boolean> = _showPasscodeDialog

    internal val _startDiagno = MutableStateFlow(false)
    val startDiagno: StateFlow<Boolean> = _startDiagno

    internal val _showTimeError = MutableStateFlow(false)
    val showTimeError: StateFlow<Boolean> = _showTimeError

    fun getShouldCloseActivity(): Boolean = shouldCloseActivity

    /**
     * Reads the saved diagnose state, shows the start button and checks the device clock against
     * network time.
     */
    fun initHomeScreen(context: Context) {
        _diagnoState.value = CecPreference.getDiagnoseState(context)
        _showGetStartedButton.value = true
        viewModelScope.launch(Dispatchers.IO) {
            ntpTimeCheck { time -> onTimeValue(this@HomeViewModel, time) }
        }
    }

    /**
     * "Get started" was pressed: the passcode sheet comes up first.
     */
    fun startDiagno(context: Context) {
        _showPasscodeDialog.value = true
    }

    fun resetStartDiagno() {
        _startDiagno.value = false
    }

    fun hideSheet() {
        _showPasscodeDialog.value = false
    }

    /** The wrong-time dialog was dismissed. */
    fun hideTimeError() {
        _showTimeError.value = false
    }

    /**
     * Starts the CEC flow; the callback keeps the saved state in step with its outcome.
     */
    fun startCec(context: Context) {
        _showPasscodeDialog.value = false
        shouldCloseActivity = true
        DiagnoCecManager.launchDiagnoCECWithCode(context, object : CecCallback {
            override fun onCecCompleted(diagnoCecData: DiagnoCecData) {
                _diagnoState.value = AppState.COMPLETED
            }

            override fun onPackageRestricted() {
                shouldCloseActivity = true
            }

            override fun onReEvaluate(restart: Boolean?) {
                // A re-evaluation comes back to the home screen to start again.
                shouldCloseActivity = false
                if (restart == true) _startDiagno.value = true
            }
        })
    }

    companion object {
        /**
         * How far the device clock may be from network time before the time error shows.
         */
        private const val MAX_CLOCK_DRIFT_MILLIS = 5 * 60 * 1000L

        /**
         * Network time arrived (null when it couldn't be fetched, which shows no error).
         */
        @JvmStatic
        fun onTimeValue(viewModel: HomeViewModel, networkTime: Long?): Any {
            viewModel._showTimeError.value =
                networkTime != null && abs(System.currentTimeMillis() - networkTime) > MAX_CLOCK_DRIFT_MILLIS
            return Unit
        }
    }
}
