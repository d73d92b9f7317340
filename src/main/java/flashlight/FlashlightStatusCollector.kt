/*
 * When true is emitted, collects the view model's status and calls startTest each time it is
 * Resumed. emit does not return until that collection ends, and false is ignored.
 */
package flashlight

import kotlinx.coroutines.flow.FlowCollector
import `in`.dortavel.diagno.cam.tests.torch.FlashlightViewModel
import `in`.dortavel.diagno.core.types.DiagnoState

class FlashlightStatusCollector(
    private val viewModel: FlashlightViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {

        if (value) {
            viewModel.currentStatus.collect { status ->
                if (status == DiagnoState.Resumed) {
                    viewModel.startTest()
                }
            }
        }

    }
}
