/*
 * Runs a fingerprint diagnostic test on top of the shared test view model, handing the prompt and
 * its callbacks to a BaseTestController built by setupController. setupController must run before
 * the methods that dereference the controller with !!, and initView then gives the controller
 * toast actions, a new single-thread executor and a BiometricManager. authLegacy starts
 * FingerprintManager authentication when the permissions are held and fingerprints are enrolled.
 * When the controller asks for the system setting, the first request pauses the test for a
 * settings detour that handleResult resumes, and a later one posts a failure and stops. onStop
 * cancels any pending authentication and drops the controller, so the next run needs
 * setupController again.
 */
package `in`.dortavel.diagno.sensors.tests.fingerprint

import android.Manifest.permission
import android.annotation.SuppressLint
import android.app.Application
import android.hardware.fingerprint.FingerprintManager
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.biometric.BiometricPrompt.AuthenticationCallback as AuthCallback
import androidx.biometric.BiometricManager as BiometricStateHolder
import app.diagno.biometric2.BaseTestController
import `in`.dortavel.diagno.core.data.enumdata.PhonePosition
import `in`.dortavel.diagno.core.data.models.TestModel
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.permission.PermissionHelper
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.types.StatusPendingReason
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import parcel.ParcelableResult
import androidx.core.os.CancellationSignal as CancelSignal
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class FingerprintViewModel(application: Application, saveState: SavedStateHandle) :
    BaseTestViewModel(application, saveState) {
    /**
     * Null until setupController runs and again after onStop; isFingerPrintHwSupported reports
     * exactly this.
     */
    private var controller: BaseTestController? = null
    /**
     * Set by handleResult after the settings detour and cleared in onStart; it chooses between
     * pausing for settings and failing.
     */
    private var isFingerprintEnableRequested = false
    /**
     * Runs on the main thread: it delays the settings decision and receives the legacy
     * authentication callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())
    // The executor of the latest prompt; it stays in use after onStop, until a new prompt replaces
    // it or this view model ends.
    private var promptExecutor: ExecutorService? = null

    /**
     * Returns false only when the permissions are missing; with enrolled fingerprints it starts
     * authentication, otherwise it calls the controller's onReset, and it returns true in both
     * cases. It throws if no controller is set.
     */
    @SuppressLint("MissingPermission")
    fun authLegacy(): Boolean {
        return controller!!.run {
            val helper = fingerprintHelper
            val _handler = handler

            // On API 28 and later USE_BIOMETRIC is checked as well as USE_FINGERPRINT.
            val permissionsArray = if (VERSION.SDK_INT >= VERSION_CODES.P) {
                arrayOf(permission.USE_BIOMETRIC, permission.USE_FINGERPRINT)
            } else {
                arrayOf(permission.USE_FINGERPRINT)
            }

            val hasPermission =
                PermissionHelper.hasPermissions(application, permissionsArray)

            if (!hasPermission) {
                return@run false
            }
            if (helper.hasEnrolledFingerprints()) {
                // The signal is stored in job so that onStop can cancel this authentication.
                job = CancelSignal()
                helper.authenticate(null, 0, job, biometricCallback, _handler)
            } else {
                onReset()
            }
            true
        }
    }

    /**
     * Only a test model whose extra data marks an unfold test gives OPEN; a null extraData or a
     * false flag gives CLOSE. The cast requires dataModel to hold a TestModel.
     */
    fun getReqPosition(): PhonePosition {
        val testModel = dataModel.value as TestModel
        return if (testModel.extraData?.isUnfoldTest == true) {
            PhonePosition.OPEN
        } else {
            PhonePosition.CLOSE
        }
    }

    /**
     * Does nothing if a controller already exists, so repeated calls keep the current one and its
     * state.
     */
    fun setupController() {
        if (controller == null) {
            controller = BaseTestController(
                id,
                getApplication(),
                resultKey,
                // Manual interaction is allowed unless the test model says otherwise
                {
                    (dataModel.value as TestModel?)?.extraData?.isManualInteractionAllowed ?: true
                },
                {
                    // The choice runs 150 ms later, on the main thread.
                    handler.postDelayed(
                        {
                            val status2 = StatusPendingReason.SystemSetting(ParcelableResult())
                            // Fail if the user was already sent to the settings once, else send them there
                            if (isFingerprintEnableRequested) {
                                postResult(
                                    DiagnoseResult(
                                        id,
                                        resultKey,
                                        TestResultStatus.FAIL(ResultFailReason.INITIALIZATION_ERROR)
                                    )
                                )
                                onStop(DiagnoState.Failed, false) {}
                            } else {
                                // The pending state's callback is handleResult, which marks the
                                // request and resumes the test.
                                onPause(
                                    DiagnoState.Pending(status2, null, { handleResult(this@FingerprintViewModel, it) })
                                ) {}
                            }
                        },
                        150
                    )
                },
                { result: DiagnoseResult?, state: DiagnoState ->
                    if (result != null) {
                        // A null result still stops the test below.
                        postResult(result)
                    }
                    // Only a skipped state gives complete false; for example Skipped gives false
                    // and Failed gives true.
                    onStop(state, state != DiagnoState.Skipped) {}
                }
            )
        }
    }

    override val resultKey: String get() {
        return "fp"
    }

    fun canAuthenticate(): Boolean {
        // True only when canAuthenticate returns 0, BiometricManager's success code; false while
        // initView has not set the state holder.
        return controller!!.stateHolder?.canAuthenticate() == 0
    }

    fun getAuthenticationCallback(): AuthCallback {
        return controller!!.fingerprintCallback
    }

    fun getAuthenticationLagacyCallback(): FingerprintManager.AuthenticationCallback {
        return controller!!.authCallback
    }

    fun getExecutor(): ExecutorService? {
        return controller?.executor
    }

    /**
     * Does nothing without a controller. Each call shuts down the previous prompt executor before
     * making a new one, so at most one stays open.
     */
    fun initView(showTryLaterToast: () -> Unit, showTryAgainToast: () -> Unit) {
        controller?.let { current ->
            current.showTryLaterToast = showTryLaterToast
            current.showTryAgainToast = showTryAgainToast
            promptExecutor?.shutdown()
            current.executor = Executors.newSingleThreadExecutor()
            promptExecutor = current.executor
            current.stateHolder = BiometricStateHolder.from(current.application)
        }
    }

    /**
     * Checks only that a controller exists; it queries no hardware.
     */
    fun isFingerPrintHwSupported(): Boolean {
        return controller != null
    }

    /**
     * The flag reset is passed through onEvent together with onChange, so each new run allows one
     * settings detour again.
     */
    override fun onStart(state: DiagnoState, onChange: (complete: Boolean) -> Unit) {
        super.onStart(state,
            onEvent(onChange) {
                isFingerprintEnableRequested = false
            }
        )
    }

    /**
     * The parent stop runs first; then pending authentication is cancelled and the controller is
     * detached and dropped.
     */
    override fun onStop(state: DiagnoState, complete: Boolean?, onChange: (complete: Boolean) -> Unit) {
        super.onStop(state, complete, onChange)
        controller?.job?.cancel()
        controller?.onComplete = null
        controller = null
    }

    override fun onCleared() {
        // Shuts down the last prompt executor, which onStop leaves running.
        promptExecutor?.shutdown()
        super.onCleared()
    }

    companion object {
        /** The settings detour's outcome (also Java's DispatchFunction1 2). */
        @JvmStatic fun handleResult(viewModel: FingerprintViewModel, changed: Boolean?): Any {
            // Marking the request here makes the controller's next system-setting request fail the
            // test instead of pausing again.
            viewModel.isFingerprintEnableRequested = true
            viewModel.onResume(DiagnoState.Resumed) {}
            return Unit
        }
    }
}
