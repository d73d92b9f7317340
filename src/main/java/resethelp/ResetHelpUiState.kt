package resethelp

/**
 * State of the reset-help screen: whether the re-evaluate dialog is shown.
 */
data class ResetHelpUiState @JvmOverloads constructor(
    val showReevaluateDialog: Boolean = false
)
