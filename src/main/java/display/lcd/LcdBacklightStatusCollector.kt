package display.lcd

import androidx.fragment.app.FragmentActivity
import app.diagno.timer.TestItemViewHolder
import `in`.dortavel.diagno.display.tests.lcdbacklight.LCDBacklightViewModel

internal suspend fun collectLcdBacklightStatus(
    viewModel: LCDBacklightViewModel,
    scope: TestItemViewHolder,
    activity: FragmentActivity
) {
    viewModel.currentStatus.collect {
        // Null statuses are skipped; each non-null one is processed as it arrives.
        it?.let {
            processResultsFromServer(scope, viewModel, it, activity)
        }
    }
}
