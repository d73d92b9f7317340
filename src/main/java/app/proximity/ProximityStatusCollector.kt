/*
 * Feeds the view model's current status flow into a StateCollector built with the view holder, the
 * activity and kind 10. It suspends for as long as that flow is being collected.
 */
package app.proximity

import androidx.fragment.app.FragmentActivity
import app.diagnostic.collect.StateCollector
import `in`.dortavel.diagno.sensors.tests.proximity.ProximityViewModel
import light.LightTestViewHolder

class ProximityStatusCollector(
    private val viewModel: ProximityViewModel,
    private val callback: LightTestViewHolder,
    private val activity: FragmentActivity
) {

    // Collecting the status never completes normally; it only ends by cancellation.
    suspend fun run(): Nothing {
        val state = viewModel.currentStatus
        state.collect(StateCollector(callback, activity, viewModel, 10))
    }
}
