package `in`.dortavel.cdp.ui.composeScreens.qrVerification

/** One-off events QrVerificationViewModel sends its screen. */
sealed interface QrVerificationAction {
    /** The device is offline when the QR is to be shown: the screen shows the no-internet toast. */
    data object NoInternet : QrVerificationAction
}
