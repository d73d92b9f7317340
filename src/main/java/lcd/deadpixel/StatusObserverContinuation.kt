package lcd.deadpixel

import app.diagno.actions.TestItemHolder
import app.diagnostic.collect.StateCollector
import androidx.fragment.app.FragmentActivity
import `in`.dortavel.diagno.display.tests.deadpixel.LCDColorViewModel

suspend fun observeStatus(
    viewModel: LCDColorViewModel,
    state: TestItemHolder?,
    fragmentManager: FragmentActivity?
) {
    // Returns only when collection of currentStatus ends; every value goes to the one
    // StateCollector built here.
    viewModel.currentStatus.collect(StateCollector(viewModel, state, 8, fragmentManager))
}
