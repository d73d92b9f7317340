package app.diagnostics.testflow

import `in`.dortavel.diagno.cam.tests.torch.front.FrontFlashlightViewModel
import `in`.dortavel.diagno.core.types.DiagnoState
import kotlinx.coroutines.flow.FlowCollector

// Mode 0 starts the test once the status is resumed; any other mode waits for granted
// permissions and then watches the status.
class TorchStatusCollector(
    private val viewModel: FrontFlashlightViewModel,
    private val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val event = value as DiagnoState
                if (event == DiagnoState.Resumed) {
                    viewModel.startTest()
                }
            }
            else -> onPermissionChanged(value as Boolean)
        }
    }

    suspend fun onPermissionChanged(value: Boolean) {
        // Denied permission does nothing, so the status is watched only after a grant.
        if (!value) return
        
        // Skips when already started, so a repeated grant does not start the test twice.
        if (viewModel.isTestStarted) return 

        // Suspends for as long as the status flow is collected.
        viewModel.currentStatus.collect(TorchStatusCollector(viewModel, 0))
    }
}
