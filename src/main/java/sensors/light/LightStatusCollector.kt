package sensors.light

import androidx.fragment.app.FragmentActivity
import `in`.dortavel.diagno.sensors.tests.light.LightViewModel

internal suspend fun collectLightStatus(
    viewModel: LightViewModel,
    holder: DefectStatusViewHolder,
    activity: FragmentActivity
) {
    viewModel.currentStatus.collect {
        // Null statuses are skipped, so processResultsFromServer only sees non-null values.
        it?.let {
            processResultsFromServer(holder, activity, viewModel, it)
        }
    }
}
