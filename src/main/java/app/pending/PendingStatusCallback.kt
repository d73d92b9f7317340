package app.pending

import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.viewmodels.BaseViewModel

/**
 * The onChange of the Pending state PendingStatusDelay parks on a locked view model (kind 3). The
 * parked Pending replaced the one whose callback would have released the lock, so it releases the
 * lock itself, then applies state when the event was not handled and hands the result on to
 * function, as BaseViewModel's own pending callbacks do.
 */
class PendingStatusCallback(
    val viewModel: BaseViewModel,
    val function: (Boolean) -> Unit,
    val state: DiagnoState,
    val kind: Int
) : (Boolean) -> Unit {
    override fun invoke(hasExecuted: Boolean) {
        viewModel.isLocked = false
        viewModel.onEvent(function) {
            viewModel.setCurrentStatus(state)
        }(hasExecuted)
    }
}
