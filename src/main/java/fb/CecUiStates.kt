package fb

/**
 * The QR screen's first state: no counts, no report button, every flag off, empty texts and no
 * QR image. The Java class has only its positional constructors, so this is the form
 * QrVerificationViewModel starts from.
 */
fun CecUiState(): CecUiState = CecUiState(0, 0, 7, false)
