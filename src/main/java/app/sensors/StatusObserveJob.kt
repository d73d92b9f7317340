package app.sensors

import androidx.fragment.app.FragmentActivity
import `in`.dortavel.diagno.sensors.tests.rallario.RallaRioViewModel
import app.ui.tests.FlowEmitter
import kotlin.coroutines.Continuation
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
) : suspend (CoroutineScope) -> Unit {

    /** The form Java launch callers use; the completion is the coroutine's own, so it is not kept. */
    constructor(
        model: RallaRioViewModel,
        list: List<String>,
        stateLazy: AutoRotationViewHolder,
        activity: FragmentActivity,
        completion: Continuation<*>?,
    ) : this(model, list, stateLazy, activity)

    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        // Suspends for as long as the status flow runs; one collector handles the whole stream.
        model.currentStatus.collect(
            FlowEmitter(model, list, stateLazy, activity, 1),
        )
    }
}
