package app.diagnostic.collect

import androidx.fragment.app.FragmentActivity
import `in`.dortavel.diagno.display.tests.boxpdd.BoxPddViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The box PDD row's job: every status of the test goes to StateCollector case 0, which on a
 * resume builds the row's controller and pauses the test for the blink sequence. The continuation
 * argument is unused.
 */
class BoxPddStatusJob(
    private val model: BoxPddViewModel,
    private val holder: TestBodyViewHolder,
    private val activity: FragmentActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.currentStatus.collect(StateCollector(model, holder, 0, activity))
    }
}
