package ui.groupcontrol

import `in`.dortavel.diagno.core.viewmodels.BaseGroupViewModel
import `in`.dortavel.diagno.ui.base.controller.VMController
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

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

/**
 * The launch block VMController starts for a group: it collects the group's completion state for
 * the controller. requestCode tells which launch started it (view-model scope 0, lifecycle 1); the
 * completion passed in is always null.
 */
class GroupStateCollector(
    private val viewModel: BaseGroupViewModel,
    private val controller: VMController,
    completion: Continuation<*>?,
    private val requestCode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectGroupState(viewModel, controller, requestCode)
}
