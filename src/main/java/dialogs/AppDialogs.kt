/*
 * Gives the helper screens a static MessageDialog call that passes each argument, in the same
 * order, to AppLog.ConfirmationDialog and returns that call's result.
 */
package dialogs

import app.compat.AppLog

/**
 * The message dialog of the helper screens; it is AppLog.ConfirmationDialog.
 */
object AppDialogs {
    /**
     * JvmStatic lets Java callers use MessageDialog as a static method. The composer, changed and
     * defaults values are handed on unaltered, with no flags of its own added.
     */
    @JvmStatic
    fun MessageDialog(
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
