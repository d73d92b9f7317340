/*
 * Collects the LCD backlight view model's status and passes each non-null value to a new
 * StateCollector. LcdBacklightStatusCollector wraps this collection as a suspend block over a
 * CoroutineScope and ignores its continuation argument.
 */
package display.lcd

import androidx.fragment.app.FragmentActivity
import app.diagno.timer.TestItemViewHolder
import app.diagnostic.collect.StateCollector
import `in`.dortavel.diagno.display.tests.lcdbacklight.LCDBacklightViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun collectLcdBacklightStatus(
    viewModel: LCDBacklightViewModel,
    scope: TestItemViewHolder,
    activity: FragmentActivity
) {
    viewModel.currentStatus.collect {
        // Null statuses are dropped, so StateCollector only ever receives non-null values.
        it?.let {
            StateCollector(scope, viewModel, activity).emit(it)
        }
    }
}

/**
 * The LCD backlight row's resumed job: it follows the view model's status, showing the backlight
 * dialog on the first resume.
 */
internal class LcdBacklightStatusCollector(
    val viewModel: LCDBacklightViewModel,
    val holder: TestItemViewHolder,
    val activity: FragmentActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument goes unused, and this suspends until the status flow ends or the job is
     * cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        collectLcdBacklightStatus(viewModel, holder, activity)
    }
}
