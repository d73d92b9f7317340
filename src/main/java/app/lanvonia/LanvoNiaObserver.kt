/*
 * Feeds each value of the view model's currentStatus stream into a StateCollector built from the
 * view model, view holder and activity. The class can be launched directly as a coroutine block.
 * The scope it receives is ignored.
 */
package app.lanvonia

import androidx.fragment.app.FragmentActivity
import app.diagnostic.collect.StateCollector
import `in`.dortavel.diagno.capture.tests.lanvonia.LanvoNiaViewModel
import `in`.dortavel.diagno.capture.ui.tests.lanvonia.LanvoNiaViewHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LanvoNiaObserver(
    private val viewModel: LanvoNiaViewModel,
    private val viewHolder: LanvoNiaViewHolder,
    private val fragment: FragmentActivity,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /** Launched as a coroutine block, the observer runs [observe]. */
    override suspend fun invoke(scope: CoroutineScope) {
        observe()
    }

    /**
     * The Nothing return type means collection never completes normally; the calling coroutine
     * leaves only by cancellation or an exception.
     */
    suspend fun observe(): Nothing = viewModel.currentStatus.collect(
            StateCollector(viewModel, viewHolder, 16, fragment))
}
