package haptics

import `in`.dortavel.diagno.device.tests.vibration.VibrationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Vibration run launched in the view model's scope; [kind] 0 plays a new random pattern, 1 plays
 * the current pattern again. The continuation argument is always null at launch.
 */
class VibrationTestRunner(
    private val viewModel: VibrationViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.controller.startVibration(kind == 0)
    }
}
