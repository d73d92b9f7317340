package `in`.dortavel.diagno.sensors.tests.faceid

import android.app.Application
import android.content.pm.PackageManager
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.diagno.biometric2.BaseTestController
import app.diagno.biometric2.FingerprintCallback
import `in`.dortavel.diagno.core.data.models.TestModel
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.types.StatusPendingReason
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import parcel.ParcelableResult
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The face-ID test: the row builds a biometric prompt from [executor] and [authenticationCallback] once
 * [preCheck] passes, and the shared biometric controller reports the result. Written like the fingerprint test.
 */
class FaceIdViewModel(application: Application, saveState: SavedStateHandle) :
    BaseTestViewModel(application, saveState) {
    private var controller: BaseTestController? = null
    private var isFaceIdEnableRequested = false
    private val handler = Handler(Looper.getMainLooper())
    var executor: ExecutorService? = null
        private set
    var showTryLaterToast: Function0<*>? = null
    var showTryAgainToast: Function0<*>? = null

    override val resultKey: String get() {
        return "face_id"
    }

    /**
     * True when the device has face hardware; builds the controller then (once per start).
     */
    fun preCheck(): Boolean {
        val hasFace = VERSION.SDK_INT >= VERSION_CODES.Q &&
            getApplication<Application>().packageManager.hasSystemFeature(PackageManager.FEATURE_FACE)
        if (hasFace) {
            setupController()
        }
        return hasFace
    }

    private fun setupController() {
        if (controller == null) {
            controller = BaseTestController(
                id,
                getApplication(),
                resultKey,
                {
                    (dataModel.value as TestModel?)?.extraData?.isManualInteractionAllowed ?: true
                },
                {
                    // The settings prompt is posted 150 ms later on the main looper.
                    handler.postDelayed({ runScheduled(this) }, 150)
                },
                { result: DiagnoseResult?, state: DiagnoState ->
                    if (result != null) {
                        postResult(result)
                    }
                    // A skipped run stops without being marked complete.
                    onStop(state, state != DiagnoState.Skipped) {}
                }
            )
        }
    }

    val authenticationCallback: FingerprintCallback
        get() = controller!!.fingerprintCallback

    /**
     * True only between preCheck and onStop.
     */
    fun isFaceHwSupported(): Boolean {
        return controller != null
    }

    /**
     * Each call replaces the executor with a new one.
     */
    fun initView(showTryLaterToast: Function0<*>, showTryAgainToast: Function0<*>) {
        this.showTryLaterToast = showTryLaterToast
        this.showTryAgainToast = showTryAgainToast
        executor = Executors.newSingleThreadExecutor()
    }

    override fun onStart(state: DiagnoState, onChange: (complete: Boolean) -> Unit) {
        super.onStart(state,
            onEvent(onChange) {
                isFaceIdEnableRequested = false
            }
        )
    }

    override fun onStop(state: DiagnoState, complete: Boolean?, onChange: (complete: Boolean) -> Unit) {
        super.onStop(state, complete, onChange)
        controller?.onComplete = null
        controller = null
        executor?.shutdown()
        executor = null
    }

    companion object {
        /**
         * No face is enrolled: fails if the user was already sent to the settings in this run, else sends them there.
         */
        @JvmStatic
        fun runScheduled(model: FaceIdViewModel) {
            val status = StatusPendingReason.SystemSetting(ParcelableResult())
            if (model.isFaceIdEnableRequested) {
                model.postResult(
                    DiagnoseResult(
                        model.id,
                        model.resultKey,
                        TestResultStatus.FAIL(ResultFailReason.INITIALIZATION_ERROR)
                    )
                )
                model.onStop(DiagnoState.Failed, false) {}
            } else {
                model.onPause(DiagnoState.Pending(status, null, { result -> handleResult(model, result) })) {}
            }
        }

        /**
         * The user is back from the settings: remembered for this run (cleared again in onStart), and the test
         * resumes whatever the pending state reports.
         */
        @JvmStatic
        fun handleResult(model: FaceIdViewModel, result: Boolean?): Any {
            model.isFaceIdEnableRequested = true
            model.onResume(DiagnoState.Resumed) {}
            return Unit
        }
    }
}
