package display.lcd

import androidx.fragment.app.M_2
import app.diagno.timer.TestItemViewHolder
import `in`.dortavel.diagno.display.tests.lcdbacklight.LCDBacklightViewModel

internal suspend fun collectLcdBacklightStatus(
    viewModel: LCDBacklightViewModel,
    scope: TestItemViewHolder,
    activity: M_2
) {
    viewModel.currentStatus.collect {
        // Null statuses are skipped; each non-null one is processed as it arrives.
        it?.let {
            processResultsFromServer(scope, viewModel, it, activity)
        }
    }
}
