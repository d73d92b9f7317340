/*
 * Handles custom UI events for the long duration test. Each call first pauses the test through the
 * view model, then either removes the current alert dialog or shows a new one built from the event
 * data. The dialog view is stored in the holder so that a later null event can remove it.
 */
package app.stress.ui

import app.diagno.actions.FunctionDispatcher
import app.ui.tests.ButtonClickAction
import `in`.dortavel.diagno.core.events.custom.CustomUIEvent
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.types.StatusPendingReason
import `in`.dortavel.diagno.ui.base.dialogs.AlertDialogHelper
import `in`.dortavel.diagno_longduration.tests.LongDurationViewModel
import kotlinx.coroutines.delay

class AlertDialogCoroutine(private val holder: StressViewHolder, private val viewModel: LongDurationViewModel) {

    suspend fun handleEvent(event: CustomUIEvent?) {
        //Pause the long duration test
        @Suppress("UNCHECKED_CAST")
        viewModel.onPause(DiagnoState.Pending(StatusPendingReason.None, null, FunctionDispatcher<Unit>(17) as (Boolean) -> Unit), FunctionDispatcher<Unit>(17) as (Boolean) -> Unit)

        // Without an event, dismiss any existing dialog
        if (event == null) {
            AlertDialogHelper.removeAlertDialog(holder.contentView)
            holder.contentView = null
            return
        }
        // An event without data returns here, after the pause, and leaves any shown dialog in
        // place.
        val data = event.data ?: return

        // Short wait before the dialog is shown
        delay(50L)
        // The negative button appears only when negativeBtnText is non-null; both button actions
        // receive the same event data.
        holder.contentView = AlertDialogHelper.showAlertDialog(
            context = holder.fragment,
            title = data.title,
            message = data.message,
            positiveText = data.positiveBtnText,
            showNegative = data.negativeBtnText != null,
            negativeText = data.negativeBtnText,
            positiveAction = ButtonClickAction(data, 8),
            negativeAction = ButtonClickAction(data, 9),
            isCancelable = data.isCancelable,
            rootView = holder.itemBinding.root
        )
    }


}
