/*
 * Feeds the view model's currentStatus flow into a StateCollector built from the view holder,
 * activity and view model, suspending while the collection runs.
 */
package app.lightsecondary

import androidx.fragment.app.FragmentActivity
import app.diagnostic.collect.StateCollector
import `in`.dortavel.diagno.sensors.tests.lightsecondary.LightSecondaryViewModel
import light.LightTestViewHolder

internal suspend fun collectLightTelroZa(
    viewModel: LightSecondaryViewModel,
    callback: LightTestViewHolder,
    fragmentActivity: FragmentActivity
) {
    val collector = viewModel.currentStatus
    val stateCollector = StateCollector(callback, fragmentActivity, viewModel, 9)
    collector.collect(stateCollector)
}
