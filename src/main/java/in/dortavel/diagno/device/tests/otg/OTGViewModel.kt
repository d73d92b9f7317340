/*
 * Runs a USB OTG check when the test starts. It asks UsbManager for attached devices and reports
 * success at once if there are any, or failure if the lookup throws. Otherwise it registers a
 * receiver for device-attach broadcasts. Results pass through the lazily built TestDescriptor,
 * whose callback posts the result and then stops the test. Stopping unregisters the receiver kept
 * in the descriptor's listener field, so start and stop share that descriptor as their state.
 */
package `in`.dortavel.diagno.device.tests.otg

import app.testing.TestDescriptor
import app.systemevents.SystemEventReceiver
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.hardware.usb.UsbManager
import androidx.lifecycle.SavedStateHandle

class OTGViewModel(application : Application, saveState : SavedStateHandle) : BaseTestViewModel(application, saveState) {

    companion object {
        /** The empty stop action this test passes to the base view model (ScreenFactory 14). */
        fun unitOnStop() = Unit

        /** The controller's result callback (also Java's tnc.ActionDispatcher 7): posts and stops. */
        @JvmStatic fun onControllerResult(viewModel: OTGViewModel, result: DiagnoseResult, state: DiagnoState): Any {
            viewModel.postResult(result)
            viewModel.onStop(state, true) { }
            return Unit
        }
    }

    /**
     * Key under which this test's result is stored; it is also handed to TestDescriptor as its
     * second argument.
     */
    override val resultKey: String
        get() = "otg_s"
    /**
     * Built on first use, so id and resultKey are read only then; its lambda posts the result and
     * calls onStop with isSkipped true, which in turn runs stopMonitor.
     */
    private val controller by lazy {
        TestDescriptor(id, resultKey) { result: DiagnoseResult, state: DiagnoState ->
            postResult(result)
            onStop(state, true) { }
        }
    }

    override fun onStart(state: DiagnoState, onChange: (Boolean) -> Unit) {
        // The USB check is handed to the base class through onEvent together with the caller's
        // onChange rather than run directly here.
        super.onStart(state, onEvent(onChange, this@OTGViewModel::startUsbMonitor))
    }

    override fun onStop(
        state: DiagnoState,
        isSkipped: Boolean?,
        onChange: (Boolean) -> Unit
    ) {
        // The attach receiver is released before the base class handles the stop.
        stopMonitor()
        super.onStop(state, isSkipped, onEvent(onChange, ::unitOnStop))
    }

    private fun unitOnStop() {
    }


    private fun startUsbMonitor() {
        val monitorController = controller
        val application = getApplication<Application>()
        val onComplete = monitorController.content
        try {
            // The service lookup and the cast both sit inside the try, so any exception, including
            // a failed cast, reports FAIL with Completed state and no receiver is registered.
            val manager = application.getSystemService(Context.USB_SERVICE) as UsbManager
            val deviceList: HashMap<String, *> = manager.deviceList
            // Any device already attached counts as success, and the receiver is then never
            // registered.
            if (deviceList.isNotEmpty()) {
                onComplete(
                    DiagnoseResult(
                        monitorController.testKey,
                        monitorController.resultKey,
                        TestResultStatus.SUCCESS
                    ), DiagnoState.Completed
                )
                return
            }
        } catch (e: Exception) {
            onComplete(
                DiagnoseResult(
                    monitorController.testKey,
                    monitorController.resultKey,
                    TestResultStatus.FAIL(ResultFailReason.NONE)
                ), DiagnoState.Completed
            )
            return
        }
        // No device connected yet: wait for one to be attached
        val receiver = SystemEventReceiver(12, monitorController).also { monitorController.listener = it }
        val filter = IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        application.registerReceiver(receiver, filter)
    }

    private fun stopMonitor(){
        val monitorController = controller
        val application = getApplication<Application>()
        monitorController.listener?.let {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, so that failure is swallowed here.
            runCatching {
                application.unregisterReceiver(it)
            }
        }
        // Clearing the field makes a repeated stop do nothing.
        monitorController.listener = null
    }
}
