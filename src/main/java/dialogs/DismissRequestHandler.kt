package dialogs

/** A confirmation dialog's dismiss request: it runs [onDismiss] only when the dialog is dismissible. */
class DismissRequestHandler(
    @JvmField val dismissible: Boolean,
    @JvmField val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (dismissible) onDismiss()
    }
}
