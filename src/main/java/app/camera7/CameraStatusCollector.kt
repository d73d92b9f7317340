/*
 * Reacts to camera-status emissions in one of two modes chosen at construction. With any mode
 * other than 0, it treats each value as a Boolean flag. When the flag is true, it starts
 * collecting the view model's currentStatus with a new mode-0 collector. That mode-0 collector
 * waits for DiagnoState.Resumed. On API R and above it then creates the holder's FoldableManager;
 * on older versions it initiates the camera directly.
 */
package app.camera7

import android.os.Build
import app.camera.flow.CameraTestViewHolder
import `in`.dortavel.diagno.cam.tests.photo.frontsecondary.FrontSecondaryCameraViewModel
import `in`.dortavel.diagno.core.data.enumdata.PhonePosition
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.ui.base.fragments.FoldableManager
import kotlinx.coroutines.flow.FlowCollector

class CameraStatusCollector(val holder: CameraTestViewHolder, val viewModel: FrontSecondaryCameraViewModel, val mode: Int) :
  FlowCollector<Any?> {

    suspend fun collectCameraStatus(cameraStatusInfo: Boolean) {
      // A false flag returns at once without collecting anything.
      if (!cameraStatusInfo) return
      viewModel.currentStatus.collect(CameraStatusCollector(holder, viewModel, 0))
    }

  override suspend fun emit(value: Any?) {
    when(mode){
     0-> if((value as DiagnoState) == DiagnoState.Resumed){
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         // The null check keeps repeated Resumed emissions from replacing a manager that already
         // exists.
         if (holder.foldableManager == null) holder.foldableManager = FoldableManager(holder.fragmentManager, viewModel, holder, PhonePosition.OPEN)
       } else {
         viewModel.initiateCamera()
       }
      }
     else->{
         collectCameraStatus(value as Boolean)
     }
    }
  }
}
