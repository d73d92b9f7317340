/*
 * Sends a detected test flow state on to the capture view model. For the without-socket and
 * automate states it records the state as the decided flow type and requests the config with that
 * state's mode and type. For the not-detected state it shows a short toast, and every other state
 * does nothing.
 */
package app.capture.flow

import android.content.Context
import android.widget.Toast
import androidx.appcompat.widget.d1_2
import `in`.dortavel.capture.PrimaryActivity
import `in`.dortavel.capture.R
import `in`.dortavel.capture.camera.CaptureViewModel
import `in`.dortavel.pdd.common.sealed.TestFlowState

suspend fun testFlowSetup(
    testFlow: TestFlowState,
    primaryActivity: PrimaryActivity,
    context: Context,
    sessionId: String?
) {
    // These stay null unless one of the two config-requesting branches runs.
    var mode: String? = null
    var type: String? = null
    var response: d1_2? = null
    when (testFlow) {
        is TestFlowState.WithoutSocketFlow -> {
            (primaryActivity.viewModel.value as CaptureViewModel).flowTypeDecided = testFlow
            mode = testFlow.mode
            type = testFlow.type
            // Both config-requesting branches build the same d1_2(25, primaryActivity) value.
            response = d1_2(25, primaryActivity)
        }

        is TestFlowState.AutomateFlow -> {
            (primaryActivity.viewModel.value as CaptureViewModel).flowTypeDecided = testFlow
            mode = testFlow.mode
            type = testFlow.type
            response = d1_2(25, primaryActivity)
        }

        is TestFlowState.NotDetected -> {
            Toast.makeText(
                primaryActivity,
                primaryActivity.getString(R.string.no_device_detected),
                Toast.LENGTH_SHORT
            ).show()
        }

        else -> {
            //no-op
        }
    }

    // A non-null response means a config-requesting branch ran, so the other states never reach
    // getPddConfig; account type and both imei values are null when requiredConfig is unset.
    if (response != null) {
        (primaryActivity.viewModel.value as CaptureViewModel).getPddConfig(
            context,
            (primaryActivity.viewModel.value as CaptureViewModel).requiredConfig?.accountType,
            mode,
            type,
            (primaryActivity.viewModel.value as CaptureViewModel).requiredConfig?.imei1,
            (primaryActivity.viewModel.value as CaptureViewModel).requiredConfig?.imei2,
            response,
            sessionId
        )
    }

}
