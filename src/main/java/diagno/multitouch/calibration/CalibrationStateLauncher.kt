/*
 * Acts as a suspend block that takes a CoroutineScope. When invoked, it collects the view model's
 * currentStatus with a type-0 CalibrationEventCollector, which starts the UI and resource
 * collectors.
 */
package diagno.multitouch.calibration

import app.ui.tests.TestViewHolder
import `in`.dortavel.diagno.display.tests.multitouch.MultitouchViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CalibrationStateLauncher (
    private val vm: MultitouchViewModel,
    private val ui: TestViewHolder
) : suspend (CoroutineScope) -> Unit {
    // The form TestViewHolder launches: the completion it passes is always null, the kind 0.
    constructor(
        vm: MultitouchViewModel,
        ui: TestViewHolder,
        completion: Continuation<*>?,
        kind: Int
    ) : this(vm, ui)

    /**
     * The scope goes unused. The call suspends for as long as the currentStatus collection runs.
     */
    override suspend fun invoke(scope: CoroutineScope) = collectCurrentStatus()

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
