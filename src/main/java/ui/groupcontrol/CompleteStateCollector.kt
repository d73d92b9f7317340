package ui.groupcontrol

import `in`.dortavel.diagno.ui.base.controller.VMController

/**
 * The callback collectGroupState hands to the group view model: a terminal state (true) moves the
 * controller on to the next group, handing the completion on; a reset to None (false) changes nothing.
 * requestCode tells which launch (view-model scope 0, lifecycle 1) started the collection.
 */
internal class CompleteStateCollector(
    private val controller: VMController,
    val requestCode: Int
) : (Boolean) -> Unit {
    override fun invoke(completed: Boolean) {
        if (completed) {
            controller.onNextGroup(completed)
        }
    }
}
