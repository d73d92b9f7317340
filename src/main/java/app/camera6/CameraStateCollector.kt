/*
 * Drives the front camera check through three nested flow collections chosen by mode. A collector
 * whose mode is neither 0 nor 1 takes a Boolean and, on true, collects currentStatus with mode 1.
 * Each DiagnoState that reaches handleState can start the camera once and then collects
 * isSurfaceCreated with mode 0. A true surface value hands the preview view and the fragment to
 * the view model. Each collect suspends the caller until the inner flow completes, so outer values
 * wait behind the inner collection.
 */
package app.camera6

import androidx.lifecycle.LifecycleOwner
import app.camera.continuation.CameraItemViewHolder
import kotlinx.coroutines.flow.FlowCollector
import diagno.cam.boxphoto.ViewPreviewSetup
import app.alert.click.AlertClickHandler
import `in`.dortavel.diagno.cam.tests.fcheckphoto.front.FCheckFrontCameraViewModel
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.utils.log.CshLogger
import androidx.camera.view.PreviewView

/**
 * Collects the front camera check's flows; [mode] selects which kind of value is handled:
 * 0 surface readiness, 1 diagno state, anything else the flag that starts status collection.
 */
class CameraStateCollector(private val fragment: CameraItemViewHolder,
                           private val viewModel: FCheckFrontCameraViewModel,
                           private val mode: Int) : FlowCollector<Any?> {

    suspend fun handleState(state: DiagnoState) {
        if (state != DiagnoState.Resumed) {
            return
        }
        val lastState = viewModel.lastState
        // A null or empty lastState means the camera has not started yet; writing "start" below
        // makes later Resumed values return here.
        if (lastState != null && lastState.length != 0) {
            return
        }
        viewModel.lastState = "start"
        viewModel.initiateCamera()
        // This collection begins only after initiateCamera returns.
        viewModel.isSurfaceCreated.collect(CameraStateCollector(fragment, viewModel, 0))
    }

    suspend fun handleReady(ready: Boolean) {
        if (!ready) {
            return
        }
        viewModel.currentStatus.collect(CameraStateCollector(fragment, viewModel, 1))
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // The value is cast without a check, so a non-Boolean emission throws
                // ClassCastException.
                if (value as Boolean) {
                    val previewView = fragment.binding.root.findViewById<PreviewView>(R.id.camera_preview)
                    val viewPreviewSetup = ViewPreviewSetup(previewView, 2)
                    val alertClickHandler = AlertClickHandler(3, fragment)
                    @Suppress("UNCHECKED_CAST")
                    viewModel.setPreviewAndLifecycle(viewPreviewSetup as () -> PreviewView, alertClickHandler as () -> LifecycleOwner)
                } else {
                    CshLogger.d("AAA", "Surface not setup")
                }
            }
            // Any value other than a DiagnoState fails this cast.
            1 -> handleState(value as DiagnoState)
            else -> handleReady(value as Boolean)
        }
    }
}
