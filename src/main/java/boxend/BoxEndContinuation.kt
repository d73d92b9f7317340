package boxend

import androidx.fragment.app.FragmentActivity
import app.diagnostic.collect.StateCollector
import app.diagnostic.collect.TestBodyViewHolder
import `in`.dortavel.diagno.display.tests.boxend.BoxEndViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The box end row's job: every status of the test goes to StateCollector's box-end case (any
 * index it does not list), which on the first resume pauses the test for the end popup. The
 * continuation argument is unused.
 */
class BoxEndContinuation(
    private val model: BoxEndViewModel,
    private val holder: TestBodyViewHolder,
    private val activity: FragmentActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.currentStatus.collect(StateCollector(model, holder, -1, activity))
    }
}
