package app.proximity

import androidx.fragment.app.FragmentActivity
import app.collectors.AsyncHandler
import `in`.dortavel.diagno.sensors.tests.proximity.ProximityViewModel
import sensors.light.DefectStatusViewHolder

class ProximityStatusCollector(
    private val viewModel: ProximityViewModel,
    private val callback: DefectStatusViewHolder,
    private val activity: FragmentActivity
) {

    // Collecting the status never completes normally; it only ends by cancellation.
    suspend fun run(): Nothing {
        val state = viewModel.currentStatus
        // This holds the caller until cancellation, so nothing after it in the same coroutine
        // runs.
        state.collect(AsyncHandler(callback, activity, viewModel, 10))
    }
}
