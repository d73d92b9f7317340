package app.sensors

import androidx.fragment.app.FragmentActivity
import `in`.dortavel.diagno.sensors.tests.help.SensorHelpViewModel

internal suspend fun collectSensorHelpStatus(
    viewModel: SensorHelpViewModel,
    tests: List<TestItem>,
    listener: TestCategoryStatusListener,
    activity: FragmentActivity
) {
    // Null statuses are skipped, so only non-null results reach processResultsFromServer.
    viewModel.currentStatus.collect { status ->
        status?.let {
            processResultsFromServer(viewModel, it, tests, listener, activity)
        }
    }
}
