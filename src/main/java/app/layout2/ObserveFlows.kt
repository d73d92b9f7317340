package app.layout2

import app.ui.tests.TestViewHolder
import `in`.dortavel.diagno.display.tests.boxmultitouch.BoxMultitouchViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The box multitouch row's resumed job: it follows the view model's status for as long as the row
 * lives, restarting the custom UI event and resource collectors on each start.
 */
class ObserveFlows(
    val viewModel: BoxMultitouchViewModel,
    val holder: TestViewHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.currentStatus.collect(MultitouchEventCollector(holder, viewModel))
    }
}
