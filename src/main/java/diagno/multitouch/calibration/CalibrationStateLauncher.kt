package diagno.multitouch.calibration

import app.ui.tests.TestViewHolder
import `in`.dortavel.diagno.display.tests.multitouch.MultitouchViewModel

class CalibrationStateLauncher (
    private val vm: MultitouchViewModel,
    private val ui: TestViewHolder
) {
    /**
     * Suspends while currentStatus is collected; type 0 sends each status through the state
     * branch.
     */
    suspend fun collectCurrentStatus() {
        vm.currentStatus.collect(
            CalibrationEventCollector(
                ui = ui,
                vm = vm,
                type = 0
            )
        )
    }
}
