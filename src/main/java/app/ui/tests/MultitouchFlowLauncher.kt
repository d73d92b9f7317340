package app.ui.tests

import `in`.dortavel.diagno.display.tests.fcheckmultitouch.JarvisBeltMultitouchViewModel

class MultitouchFlowLauncher(
    private val viewModel: JarvisBeltMultitouchViewModel,
    private val controller: MultitouchTestController
) {

    /**
     * This suspends until currentStatus completes. Start and CustomResolver states launch the
     * child collectors.
     */
    suspend fun collectCurrentStatus() {
        viewModel.currentStatus.collect(
            MultitouchEventCollector(controller, viewModel, kind = 0)
        )
    }
}
