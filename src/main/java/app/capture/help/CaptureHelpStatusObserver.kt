/*
 * Hands the statuses emitted by the help view model's currentStatus to a StateCollector bound to
 * the activity and a test item view holder. The class is itself a suspend function type, so it can
 * be passed directly as a coroutine block. Invoking it ignores the scope and calls observe, which
 * suspends for as long as collection runs.
 */
package app.capture.help

import androidx.fragment.app.FragmentActivity
import app.diagnostic.collect.StateCollector
import app.diagno.timer.TestItemViewHolder
import `in`.dortavel.diagno.capture.tests.CaptureHelpViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class CaptureHelpStatusObserver(
    private val viewModel: CaptureHelpViewModel,
    private val requireActivity: FragmentActivity,
    private val holder: TestItemViewHolder,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /** Launched as a coroutine block, the observer runs [observe]. */
    override suspend fun invoke(scope: CoroutineScope) {
        observe()
    }

    suspend fun observe() {
        viewModel.currentStatus.collect(
            StateCollector(viewModel, requireActivity, holder, 15)
        )
    }

}
