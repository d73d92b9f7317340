/*
 * Binds the camera preview only after three conditions hold, one nested flow subscription at a
 * time. A readiness collector starts a status collector once the value is true. On Resumed, the
 * status collector starts the camera and a surface collector. When the surface flag is true, the
 * surface collector attaches the PreviewView to the view model.
 */
package diagno.cam.boxphoto

import actions.ActionRunner
import androidx.camera.view.PreviewView
import app.camera.continuation.CameraItemViewHolder
import `in`.dortavel.diagno.cam.R
import `in`.dortavel.diagno.cam.tests.boxphoto.front.BoxFrontCameraViewModel
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.utils.log.CshLogger
import kotlinx.coroutines.flow.FlowCollector

// One collector for the three steps of the front camera setup, picked by [mode]:
// 0 = surface created flag, 1 = screen state, anything else = readiness flag.
class FrontCameraPreviewCollector(
    val binding: CameraItemViewHolder,
    val viewModel: BoxFrontCameraViewModel,
    val mode: Int
) : FlowCollector<Any?> {

    suspend fun onStateChanged(state: DiagnoState) {
        if (state != DiagnoState.Resumed) {
            return
        }
        // The camera is started before the surface flag is watched, so the preview is attached
        // only to a camera that initiateCamera has already set up.
        viewModel.initiateCamera()
        // Flow.collect does not return until the surface flow completes, so this emit call stays
        // suspended for that whole time.
        viewModel.isSurfaceCreated.collect(FrontCameraPreviewCollector(binding, viewModel, 0))
    }

    suspend fun onReadyChanged(ready: Boolean) {
        if (!ready) {
            return
        }
        viewModel.currentStatus.collect(FrontCameraPreviewCollector(binding, viewModel, 1))
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // The unchecked cast throws ClassCastException if a collector in this mode
                // receives anything other than a Boolean.
                if (value as Boolean) {
                    val view = binding.binding.root.findViewById<PreviewView>(R.id.camera_preview)
                    viewModel.setPreviewAndLifecycle(ViewPreviewSetup(view, 0), ActionRunner(29, binding))
                } else {
                    CshLogger.d("AAA", "Surface not setup")
                }
            }
            1 -> onStateChanged(value as DiagnoState)
            else -> onReadyChanged(value as Boolean)
        }
    }
}
