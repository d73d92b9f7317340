package app.layout

import app.ui.tests.TestViewHolder
import `in`.dortavel.diagno.display.tests.multitouchsecondary.MultitouchSecondaryViewModel

class TelroZaObserver(
    val viewModel: MultitouchSecondaryViewModel,
    val holder: TestViewHolder,
    val kind: Int
) {
    /**
     * Each collector gets the kind matching its flow, so its casts fit that flow's values.
     */
    suspend fun run(): Unit = when (kind) {
        // collect currentStatus
0 -> viewModel.currentStatus.collect(SecondaryEventCollector(0, holder, viewModel))
        // collect releaseResources
1 -> viewModel.releaseResources.collect(SecondaryEventCollector(1, holder, viewModel))
        // collect customUIEvent
        else -> viewModel.customUIEvent.collect(SecondaryEventCollector(2, holder, viewModel))
    }
}
