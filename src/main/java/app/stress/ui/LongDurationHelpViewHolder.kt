/*
 * Binds the body of a test list item for one of three layouts chosen by caseIndex, casting the
 * shared content binding and the view model to the matching types. The two video branches also
 * build a VideoDiagnoseController. When the camera model's precondition holds, they attach the
 * timer text view and the preview surface and launch a PermissionCheckLambda in its scope. They
 * then restart the model's resumed job.
 */
package app.stress.ui

import android.view.SurfaceView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import app.diagnostics.testflow.PermissionCheckLambda
import app.diagno.frontvideo.VideoDiagnoseController
import `in`.dortavel.diagno.cam.tests.video.VideoCameraViewModel
import `in`.dortavel.diagno.cam.tests.video.front.FrontVideoViewModel
import `in`.dortavel.diagno.cam.tests.video.rear.RearVideoViewModel
import `in`.dortavel.diagno.cam.ui.databinding.CshBodyFrontVideoBinding
import `in`.dortavel.diagno.cam.ui.databinding.CshBodyRearVideoBinding
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.longduration.ui.databinding.CshLongDurationHelpBinding
import `in`.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding
import `in`.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder
import `in`.dortavel.diagno.ui.base.models.TestUIModel
import kotlinx.coroutines.launch
import `in`.dortavel.cec.app.R

// caseIndex selects the body: 0 long duration help, 1 front video, anything else rear video
class LongDurationHelpViewHolder(
    binding: CshTestListItemLayoutBinding, private val contentBinding: ViewDataBinding,
    private val caseIndex: Int
) : BaseTestItemViewHolder(binding) {

    override fun bindBody(value: BaseTestViewModel) {
        when (caseIndex) {
            0 -> {
                val helpBinding = contentBinding as CshLongDurationHelpBinding
                // The cast throws if the current uiModel value is not a TestUIModel, null
                // included.
                helpBinding.testUIModel = value.uiModel().value as TestUIModel
                helpBinding.executePendingBindings()
            }

            1 -> {
                val frontBinding = contentBinding as CshBodyFrontVideoBinding
                val frontModel = value as FrontVideoViewModel
                frontBinding.viewModel = frontModel
                // executePendingBindings applies the new variable immediately rather than at the
                // next frame.
                frontBinding.executePendingBindings()

                val controller = VideoDiagnoseController(frontBinding.root, frontModel)
                val cameraModel: VideoCameraViewModel = controller.viewModel
                // Without the precondition nothing is attached to the preview surface and no check
                // is launched, but the resumed job below is still restarted.
                if (cameraModel.preCondition()) {
                    val view = controller.rootView
                    controller.statusView = view.findViewById<TextView>(R.id.tv_timer)
                    val surfaceView = view.findViewById<SurfaceView>(R.id.camera_preview)
                    // If the layout has no camera_preview view, the null checks skip registering
                    // the surface callback.
                    surfaceView?.holder?.addCallback(cameraModel.callback)
                    cameraModel.viewModelScope.launch(block = PermissionCheckLambda(controller, 2))
                }

                // Cancelling the previous job before launching keeps a rebind from leaving two
                // resumed jobs running for one model.
                frontModel.resumedJob?.cancel(null)
                frontModel.resumedJob = frontModel.viewModelScope.launch(block = PermissionCheckLambda(frontModel, 3))
            }

            else -> {
                val rearBinding = contentBinding as CshBodyRearVideoBinding
                val rearModel = value as RearVideoViewModel
                rearBinding.viewModel = rearModel
                rearBinding.executePendingBindings()

                val controller = VideoDiagnoseController(rearBinding.root, rearModel)
                val cameraModel: VideoCameraViewModel = controller.viewModel
                if (cameraModel.preCondition()) {
                    val view = controller.rootView
                    controller.statusView = view.findViewById<TextView>(R.id.tv_timer)
                    val surfaceView = view.findViewById<SurfaceView>(R.id.camera_preview)
                    surfaceView?.holder?.addCallback(cameraModel.callback)
                    cameraModel.viewModelScope.launch(block = PermissionCheckLambda(controller, 4))
                }

                // This is the same restart as in the front branch, with a different
                // PermissionCheckLambda index.
                rearModel.resumedJob?.cancel(null)
                rearModel.resumedJob = rearModel.viewModelScope.launch(block = PermissionCheckLambda(rearModel, 5))
            }
        }
    }

}
