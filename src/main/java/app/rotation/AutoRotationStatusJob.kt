package app.rotation

import androidx.fragment.app.FragmentActivity
import app.diagno.timer.TestItemViewHolder
import app.diagnostic.collect.StateCollector
import `in`.dortavel.diagno.sensors.tests.rotate.AutoRotationViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The auto rotation row's resumed job: it follows the view model's status; the first resume starts
 * the rotation check with the row's AutoRotationController (StateCollector case 11).
 */
internal class AutoRotationStatusJob(
    private val viewModel: AutoRotationViewModel,
    private val holder: TestItemViewHolder,
    private val activity: FragmentActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.currentStatus.collect(StateCollector(viewModel, holder, 11, activity))
    }
}
