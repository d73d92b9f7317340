/*
 * Chains flow collections by kind. Any kind other than 0 or 1 takes a Boolean and, when it is
 * true, collects isSurfaceCreated with kind 1. Kind 1, on true, collects currentStatus with kind
 * 0. Kind 0 calls initiateCamera on each Resumed.
 */
package camera

import `in`.dortavel.diagno.cam.tests.elverel.rear.RearMultiCameraWideViewModel
import `in`.dortavel.diagno.core.types.DiagnoState
import kotlinx.coroutines.flow.FlowCollector

class CameraStateCollector(
    val viewModel: RearMultiCameraWideViewModel, val kind: Int
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> if (value as DiagnoState == DiagnoState.Resumed) {
                viewModel.initiateCamera()
            }
            1 -> awaitReady(value as Boolean)
            else -> awaitReady(value as Boolean)
        }
    }

    suspend fun awaitReady(ready: Boolean) {
        if (kind == 1) {
            if (!ready) return
            // collect suspends this emit until the inner flow ends, so the outer flow delivers
            // nothing further meanwhile.
            viewModel.currentStatus.collect(CameraStateCollector(viewModel, 0))
        } else {
            if (!ready) return
            viewModel.isSurfaceCreated().collect(CameraStateCollector(viewModel, 1))
        }
    }
}
