/*
 * Gives the permission and error screens a static show call that passes all its arguments, in the
 * same order, to AppLog.ConfirmationDialog and returns that call's result.
 */
package dialogs

import app.compat.AppLog

/**
 * The confirmation dialog under the name the permission and error screens use; it is
 * AppLog.ConfirmationDialog.
 */
object AlertDialogs {
    /**
     * JvmStatic lets Java callers reach show as a plain static method. The composer, changed and
     * defaults values go on unaltered, so AppLog.ConfirmationDialog reads the caller's own flags.
     */
    @JvmStatic
    fun show(
        title: String?,
        description: String?,
        onDismiss: Function0<Unit>,
        positiveButtonText: String?,
        onPositiveClick: Function0<Unit>,
        isCancelable: Boolean,
        negativeButtonText: String?,
        negativeButtonLambda: Function0<Unit>?,
        showNegative: Boolean,
        composer: androidx.compose.runtime.k_2?,
        changed: Int,
        defaults: Int
    ) = AppLog.ConfirmationDialog(
        title, description, onDismiss, positiveButtonText, onPositiveClick, isCancelable,
        negativeButtonText, negativeButtonLambda, showNegative, composer, changed, defaults
    )
}
