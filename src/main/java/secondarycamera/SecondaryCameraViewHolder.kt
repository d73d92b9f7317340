package secondarycamera

import android.view.SurfaceView
import androidx.camera.view.PreviewView
import androidx.lifecycle.viewModelScope
import camera.CameraStateCollector
import `in`.dortavel.diagno.cam.tests.elverel.MultiCameraViewModel
import `in`.dortavel.diagno.cam.tests.elverel.rear.RearMultiCameraWideViewModel
import `in`.dortavel.diagno.cam.ui.databinding.CshBodyCameraBinding
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding
import `in`.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder
import kotlinx.coroutines.launch
import `in`.dortavel.cec.app.R

/**
 * The item of a secondary camera test: kind 0 the front secondary camera, kind 1 the rear
 * wide-angle camera. The camera draws on a surface in the body's preview area; it starts once the
 * permission is granted, the surface exists and the test is resumed.
 */
class SecondaryCameraViewHolder(
    itemBinding: CshTestListItemLayoutBinding,
    private val cameraBinding: CshBodyCameraBinding,
    private val kind: Int,
) : BaseTestItemViewHolder(itemBinding) {

    override fun bindBody(value: BaseTestViewModel) {
        cameraBinding.executePendingBindings()
        val viewModel = value as MultiCameraViewModel
        // Nothing starts on a device without the camera; preCondition has already reported it.
        if (!viewModel.preCondition()) return
        val previewView = cameraBinding.root.findViewById<PreviewView>(R.id.camera_preview)
        // The surface is added once; a rebind reuses it.
        if (previewView != null && previewView.childCount == 0) {
            val surfaceView = SurfaceView(previewView.context)
            surfaceView.holder.addCallback(viewModel.callback)
            previewView.addView(surfaceView)
        }
        // A rebind replaces the earlier wait, so one model never starts its camera twice.
        viewModel.resumedJob?.cancel(null)
        viewModel.resumedJob = viewModel.viewModelScope.launch {
            if (kind == 1) {
                viewModel.permissionsGranted.collect(CameraStateCollector(viewModel as RearMultiCameraWideViewModel, 2))
            } else {
                viewModel.permissionsGranted.collect { granted ->
                    if (granted == true) {
                        viewModel.isSurfaceCreated().collect { created ->
                            if (created == true) {
                                viewModel.currentStatus.collect { state ->
                                    if (state == DiagnoState.Resumed) viewModel.initiateCamera()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
