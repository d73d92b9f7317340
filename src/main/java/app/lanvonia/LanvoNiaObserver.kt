package app.lanvonia

import androidx.fragment.app.FragmentActivity
import app.diagnostic.collect.StateCollector
import `in`.dortavel.diagno.capture.tests.lanvonia.LanvoNiaViewModel
import `in`.dortavel.diagno.capture.ui.tests.lanvonia.LanvoNiaViewHolder

class LanvoNiaObserver(
    private val viewModel: LanvoNiaViewModel,
    private val viewHolder: LanvoNiaViewHolder,
    private val fragment: FragmentActivity
) {
    /**
     * Suspends for as long as currentStatus keeps emitting, passing each status to a
     * StateCollector built from the view model, view holder and fragment.
     */
    suspend fun observe() = viewModel.currentStatus.collect(
            StateCollector(viewModel, viewHolder, 16, fragment))
}
