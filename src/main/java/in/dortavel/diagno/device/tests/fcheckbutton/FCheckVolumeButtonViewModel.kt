/*
 * Runs a volume-button check: startTest clears the three click flags and attaches this view model
 * to the window through the controller, so its ButtonEventListener callbacks set those flags and
 * show a toast. On completion, success needs both volume up and volume down clicked; the result is
 * posted and the test stops. Stops and non-pending pauses post controller.onStop to the main
 * thread, and onStart builds a local repository only when a stored IP address exists.
 */
package `in`.dortavel.diagno.device.tests.fcheckbutton

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import buttonevents.ButtonEventListener
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.utils.PreferenceUtils
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.rest.jarvisapi.JarvisLocalRepository

@Keep
class FCheckVolumeButtonViewModel(application: Application, savedStateHandle: SavedStateHandle): BaseTestViewModel(
    application,
    savedStateHandle
), ButtonEventListener {

    companion object {
        /** The empty result action this test passes to the base view model (ScreenFactory 12). */
        @JvmStatic
        fun emptyResult() = Unit

        // The steps Java's lambda groups (VolumeTestRunnable, VolumeViewModelFactory,
        // VolumeSkipAction) run: the posted controller stops of onStop and onPause, the lazy
        // controller and the resume step.
        @JvmStatic fun releaseController(viewModel: FCheckVolumeButtonViewModel) = viewModel.controller.onStop()
        @JvmStatic fun stopController(viewModel: FCheckVolumeButtonViewModel) = viewModel.controller.onStop()
        @JvmStatic fun createController(application: Application) = FCheckVolumeButtonController(application)
        @JvmStatic fun startTestOnResume(viewModel: FCheckVolumeButtonViewModel): Any = viewModel.startTest()
    }

    /**
     * Bound to the main looper, so posted controller stops run on the main thread whichever thread
     * calls onStop or onPause.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Built on first use, whether that comes from initController, setAlertCallback, startTest or a
     * stop.
     */
    private val controller: FCheckVolumeButtonController by lazy { FCheckVolumeButtonController(application) }

    /**
     * Only the up and down flags decide the result; the screenshot flag is recorded but not
     * checked in onTestComplete.
     */
    val _volumeDownClicked = MutableLiveData(false)
    val _volumeUpClicked = MutableLiveData(false)
    private val _screenshotClicked = MutableLiveData(false)

    /**
     * Assigning LiveData.value must happen on the main thread, so these callbacks must be
     * delivered there.
     */
    override fun onVolumeDownClick(isDowned: Boolean) {
        _volumeDownClicked.value = isDowned
        Toast.makeText(getApplication<Application>(), "Volume Down Click", Toast.LENGTH_LONG).show()

    }

    override fun onVolumeUpClick(isUp: Boolean) {
        _volumeUpClicked.value = isUp
        Toast.makeText(getApplication<Application>(), "Volume Up Click", Toast.LENGTH_LONG).show()

    }

    override fun onScreenshotClick(isClicked: Boolean) {
        _screenshotClicked.value = isClicked
        Toast.makeText(getApplication<Application>(), "Screenshot Click", Toast.LENGTH_LONG).show()

    }

    private var repository: JarvisLocalRepository? = null
    private var isPermissionAlreadyRequested = false
    var lastStatus: String? = null

    override val resultKey: String
        get() = "fcheck_vb"

    override fun onStart(state: DiagnoState, onChange: (Boolean) -> Unit) {
        super.onStart(state, onChange)
        isPermissionAlreadyRequested = false
        // With no stored address the repository is not replaced, so it stays null on a first start
        // and both status helpers then return null.
        PreferenceUtils(getApplication<Application>()).ipAddress?.let {
            repository = JarvisLocalRepository(getApplication<Application>(), it)
        }
    }

    fun getStatusLocal(txnId: String) = repository?.getTxnStatusLocal(txnId, "FCheckVolumeButtonViewModel")

    fun sendStatusLocal(
        txnId: String,
        status: String,
        test: String,
        boxError: MutableMap<String, Any>? = null
    ) = repository?.sendStatusLocal(txnId, status, test, boxError)

    fun initController() {
        controller.onStart()
    }

    fun setAlertCallback(volumeDiagnoseAlertCallback: FCheckVolumeDiagnoseAlertCallback) {
        controller.setAlertCallback(volumeDiagnoseAlertCallback)
    }

    override fun onStop(state: DiagnoState, force: Boolean?, onChange: (Boolean) -> Unit) {
        handler.post {
            controller.onStop()
        }
        // Controller shutdown is posted and runs later, while the window callback is removed right
        // away, before the base stop runs.
        lastStatus = null
        controller.removeWindowCallbackWrapper(mWindow)
        super.onStop(state, force, onEvent(onChange) {})
    }

    override fun onPause(state: DiagnoState, onChange: (Boolean) -> Unit) {
        // A Pending pause leaves the controller running.
        if (state !is DiagnoState.Pending) {
            handler.post {
                controller.onStop()
            }
        }
        super.onPause(state, onChange)
    }

    fun onSkip() {
        // The SKIP result is posted before the stop, with force set to false.
        postResult(
            DiagnoseResult(
                id,
                resultKey,
                TestResultStatus.SKIP
            )
        )
        onStop(DiagnoState.Skipped, force = false) {}
    }

    fun onCloseSdk() {
        resultCallback?.onClosedWithoutData(true)
    }

    override fun onComplete(isSuccess: Boolean, message: String?) {
        // The passed success flag and message are ignored; the outcome comes only from the
        // recorded clicks.
        onTestComplete()
    }

    private fun onTestComplete() {
        // Comparing with true counts a null value as not clicked; for example up true and down
        // false gives FAIL with reason NONE and the Failed state.
        val isSuccess = _volumeUpClicked.value == true && _volumeDownClicked.value == true
        val status: TestResultStatus = if (isSuccess) TestResultStatus.SUCCESS else TestResultStatus.FAIL(ResultFailReason.NONE)



        postResult(listOf(DiagnoseResult(id, resultKey, status)))
        // This stop is forced, unlike the skip path.
        onStop(if (isSuccess) DiagnoState.Completed else DiagnoState.Failed, true) {}
    }

    override fun onResume(state: DiagnoState, onChange: (Boolean) -> Unit) {
        // Each resume restarts the test through the wrapped callback, clearing any clicks recorded
        // before.
        super.onResume(state, onEvent(onChange) {
            startTest()
        })
    }

    private fun resetState() {
        _volumeDownClicked.value = false
        _volumeUpClicked.value = false
        _screenshotClicked.value = false
    }

    private fun startTest() {
        // Flags are cleared before the window callback is attached, so only clicks from this run
        // count.
        resetState()
        controller.setWindowCallbackWrapper(mWindow, this)
    }

    override fun onDiagnoseInit()= Unit
}
