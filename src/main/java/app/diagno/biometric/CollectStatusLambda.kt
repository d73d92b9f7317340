package app.diagno.biometric

import androidx.fragment.app.FragmentActivity
import app.diagno.timer.TestItemViewHolder
import app.diagnostic.collect.StateCollector
import `in`.dortavel.diagno.sensors.tests.faceid.FaceIdViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The face id row's resumed job: it follows the view model's status, and each resume runs the
 * biometric prompt (StateCollector case 3, whose helper the row keeps).
 */
internal class CollectStatusLambda(
    private val viewModel: FaceIdViewModel,
    private val holder: TestItemViewHolder,
    private val activity: FragmentActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.currentStatus.collect(StateCollector(viewModel, holder, 3, activity))
    }
}
