/*
 * Exposes the dialog under a second name in app.ui by handing every argument, in the same order,
 * to the compat version.
 */
package app.ui

/**
 * The home screen's confirmation dialog; it is app.compat.AppLog.ConfirmationDialog.
 */
object AppLog {
    /**
     * Composer, changed and defaults pass through untouched, so callers must supply them as that
     * composable expects; negativeButtonLambda may be null.
     */
    @JvmStatic
    fun ConfirmDialog(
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
    ) = app.compat.AppLog.ConfirmationDialog(
        title, description, onDismiss, positiveButtonText, onPositiveClick, isCancelable,
        negativeButtonText, negativeButtonLambda, showNegative, composer, changed, defaults
    )
}
