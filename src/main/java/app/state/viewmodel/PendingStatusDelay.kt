/*
 * Waits for the view model's result delay if one applies, then either calls function with false
 * or, while the view model is locked, sets a Pending status. That status carries a UI-event reason
 * and a PendingStatusCallback.
 */
package app.state.viewmodel

import app.pending.PendingStatusCallback
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.types.StatusPendingReason
import `in`.dortavel.diagno.core.viewmodels.BaseViewModel
import kotlinx.coroutines.delay

class PendingStatusDelay(
    private val skipDelay: Boolean?,
    private val viewModel: BaseViewModel,
    private val state: DiagnoState,
    private val function: (Boolean) -> Unit
) {

    suspend fun run() {
        // The wait runs when skipDelay is true or null, and only false bypasses it. A null from
        // getResultDelay also means no wait.
        if (skipDelay != false) {
            val delayMs = viewModel.getResultDelay()
            if (delayMs != null) {
                delay(delayMs.toLong())
            }
        }
        if (viewModel.isLocked) {
            val reason = StatusPendingReason.UIEvent
            val callback = PendingStatusCallback(viewModel, function, state, 3)
            viewModel.setCurrentStatus(DiagnoState.Pending(reason, state, callback))
        } else {
            function.invoke(false)
        }
    }
}
