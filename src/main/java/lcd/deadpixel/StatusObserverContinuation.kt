package lcd.deadpixel

import app.diagno.actions.TestItemHolder
import app.diagnostic.collect.StateCollector
import androidx.fragment.app.FragmentActivity
import `in`.dortavel.diagno.display.tests.deadpixel.LCDColorViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun observeStatus(
    viewModel: LCDColorViewModel,
    state: TestItemHolder?,
    fragmentManager: FragmentActivity?
) {
    // Returns only when collection of currentStatus ends; every value goes to the one
    // StateCollector built here.
    viewModel.currentStatus.collect(StateCollector(viewModel, state, 8, fragmentManager))
}

/**
 * The dead pixel row's resumed job: it follows the view model's status, showing the colour check
 * on the first resume.
 */
class StatusObserverContinuation(
    val viewModel: LCDColorViewModel,
    val state: TestItemHolder?,
    val fragmentManager: FragmentActivity?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        observeStatus(viewModel, state, fragmentManager)
    }
}
