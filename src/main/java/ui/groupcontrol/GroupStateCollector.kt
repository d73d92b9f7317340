package ui.groupcontrol

import `in`.dortavel.diagno.core.viewmodels.BaseGroupViewModel
import `in`.dortavel.diagno.ui.base.controller.VMController

internal suspend fun collectGroupState(
    viewModel: BaseGroupViewModel,
    controller: VMController,
    requestCode: Int
) {
    // Completion state goes to a collector bound to this controller and requestCode.
    viewModel.onCompleteState(
        CompleteStateCollector(controller, requestCode)
    )
}
