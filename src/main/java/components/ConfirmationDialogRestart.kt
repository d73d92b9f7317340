/*
 * Keeps every argument of one ConfirmationDialog call, so the call can be replayed later with
 * whatever composer the caller hands in.
 */
package components

import androidx.compose.runtime.k_2
import androidx.compose.runtime.u_2
import app.compat.AppLog

/** Runs AppLog.ConfirmationDialog again with the arguments of its last run. */
class ConfirmationDialogRestart(
    @JvmField val title: String?,
    @JvmField val description: String?,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val positiveButtonText: String?,
    @JvmField val onPositiveClick: () -> Unit,
    @JvmField val isCancelable: Boolean,
    @JvmField val negativeButtonText: String?,
    @JvmField val negativeButtonLambda: (() -> Unit)?,
    @JvmField val showNegative: Boolean,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : Function2<Any?, Any?, Unit> {
    /**
     * flags is never read. Only the composer given here reaches the dialog.
     */
    override fun invoke(composer: Any?, flags: Any?) {
        // The arguments go in the dialog's own parameter order. changed gets bit 0 set before it
        // goes through u_2.E, and defaults passes as stored, so omitted parameters stay at their
        // defaults.
        AppLog.ConfirmationDialog(
            title, description, onDismiss, positiveButtonText, onPositiveClick, isCancelable,
            negativeButtonText, negativeButtonLambda, showNegative, composer as k_2?, u_2.E(changed or 1), defaults
        )
    }
}
