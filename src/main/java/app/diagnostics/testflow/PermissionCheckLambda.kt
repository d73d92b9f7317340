/*
 * Suspend function object that casts target according to caseIndex and collects one of its flows:
 * cases 0 and 1 collect permissionsGranted of the torch view models, 2 and 4 collect text of the
 * controller's view model, and 3 and any other index collect the video view models'
 * permissionsGranted. The scope argument is not used. A call suspends for as long as the
 * collection runs, and a caseIndex that doesn't match the target's type throws ClassCastException.
 */
package app.diagnostics.testflow

import app.diagno.actions.DiagnoEffectLambda
import flashlight.FlashlightStatusCollector
import `in`.dortavel.diagno.cam.tests.torch.FlashlightViewModel
import `in`.dortavel.diagno.cam.tests.torch.front.FrontFlashlightViewModel
import `in`.dortavel.diagno.cam.tests.video.front.FrontVideoViewModel
import `in`.dortavel.diagno.cam.tests.video.rear.RearVideoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import rearvideo.RearVideoPermissionAction
import video.FrontVideoPermissionAction
import app.diagno.frontvideo.VideoDiagnoseController

class PermissionCheckLambda(
    private val target: Any,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {
    // Collects a flow of the target; caseIndex picks the target type and the flow
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // collect handles values one after another, while collectLatest cancels a running handler
        // when a new value arrives. Case 0 passes mode 1, so the collector waits for a true
        // permission and then collects the status in mode 0.
        when (caseIndex) {
            0 -> (target as FrontFlashlightViewModel).permissionsGranted.collect(TorchStatusCollector(target, 1))
            1 -> (target as FlashlightViewModel).permissionsGranted.collect(FlashlightStatusCollector(target))
            2 -> ((target as VideoDiagnoseController).viewModel as FrontVideoViewModel).text.collectLatest(DiagnoEffectLambda(target, null, 23) as suspend (Any?) -> Unit)
            3 -> (target as FrontVideoViewModel).permissionsGranted.collectLatest(FrontVideoPermissionAction(target, null, 1))
            4 -> ((target as VideoDiagnoseController).viewModel as RearVideoViewModel).text.collectLatest(DiagnoEffectLambda(target, null, 25) as suspend (Any?) -> Unit)
            else -> (target as RearVideoViewModel).permissionsGranted.collectLatest(RearVideoPermissionAction(target, null, 1))
        }
    }
}
