package app.sensors

import androidx.fragment.app.FragmentActivity
import `in`.dortavel.diagno.sensors.tests.rallario.RallaRioViewModel
import app.ui.tests.FlowEmitter
import kotlinx.coroutines.CoroutineScope

/**
 * StatusObserveJob
 *
 * Collects the view model's current status.
 */
class StatusObserveJob(
    private val model: RallaRioViewModel,
    private val list: List<String>,
    private val stateLazy: AutoRotationViewHolder,
    private val activity: FragmentActivity,
) {

    suspend fun run(scope: CoroutineScope) {
        // Suspends for as long as the status flow runs; one collector handles the whole stream.
        model.currentStatus.collect(
            FlowEmitter(model, list, stateLazy, activity, 1),
        )
    }
}
