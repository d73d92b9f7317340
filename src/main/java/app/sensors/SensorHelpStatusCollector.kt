package app.sensors

import androidx.fragment.app.FragmentActivity
import app.diagno.actions.TestItemHolder
import app.ui.tests.FlowEmitter
import `in`.dortavel.diagno.sensors.tests.help.SensorHelpViewModel
import kotlinx.coroutines.CoroutineScope

internal suspend fun collectSensorHelpStatus(
    viewModel: SensorHelpViewModel,
    tests: List<String>,
    listener: TestItemHolder,
    activity: FragmentActivity
) {
    // Null statuses are skipped, so only non-null results reach the sensor help branch (2) of
    // FlowEmitter.
    viewModel.currentStatus.collect { status ->
        status?.let {
            FlowEmitter(viewModel, tests, listener, activity, 2).emit(it)
        }
    }
}

/**
 * The sensor help row's resumed job: it follows the view model's status with the row's sensor
 * test ids.
 */
class SensorHelpStatusCollector(
    val viewModel: SensorHelpViewModel,
    val tests: List<String>,
    val listener: TestItemHolder,
    val activity: FragmentActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        collectSensorHelpStatus(viewModel, tests, listener, activity)
    }
}
