package rearvideo

import app.diagno.actions.DiagnoEffectLambda
import `in`.dortavel.diagno.cam.tests.video.rear.RearVideoViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

/**
 * What the rear video test does with each permission answer (kind 1, the only kind created):
 * once granted, and while the test has not started, it watches the test's status and starts the
 * camera on Resumed (DiagnoEffectLambda 26). A denial does nothing.
 */
class RearVideoPermissionAction(
    private val target: Any,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int
) : suspend (Any?) -> Unit {
    override suspend fun invoke(granted: Any?) {
        val viewModel = target as RearVideoViewModel
        if (granted != true || viewModel.isStarted) return
        @Suppress("UNCHECKED_CAST")
        viewModel.currentStatus.collectLatest(DiagnoEffectLambda(viewModel, null, 26) as suspend (Any?) -> Unit)
    }
}
