package sensors.light

import androidx.fragment.app.FragmentActivity
import app.diagnostic.collect.StateCollector
import light.LightTestViewHolder as DefectStatusViewHolder
import `in`.dortavel.diagno.sensors.tests.light.LightViewModel

internal suspend fun collectLightStatus(
    viewModel: LightViewModel,
    holder: DefectStatusViewHolder,
    activity: FragmentActivity
) {
    viewModel.currentStatus.collect {
        // Null statuses are skipped, so StateCollector (case 7, the light test) only sees non-null
        // values.
        it?.let {
            StateCollector(holder, activity, viewModel, 7).emit(it)
        }
    }
}
