package fb

import android.graphics.Bitmap

/**
 * The QR screen's first state: no counts, no report button, every flag off, empty texts and no
 * QR image. The Java class has only its positional constructors, so this is the form
 * QrVerificationViewModel starts from.
 */
fun CecUiState(): CecUiState = CecUiState(0, 0, 7, false)

/**
 * A changed copy of the state, field by field; isOverheated is the overheat warning
 * (tvOverHeatedVisibility) and showReEvaluateDialog the re-evaluate dialog (reEvaluateDialog).
 */
fun CecUiState.copy(
    isDisplaySeeReport: Boolean = this.isDisplaySeeReport,
    passCount: Int = this.passCount,
    failedCount: Int = this.failedCount,
    showWifiErrorView: Boolean = this.showWifiErrorView,
    qrBitmap: Bitmap? = this.qrBitmap,
    showOtpView: Boolean = this.showOtpView,
    showReEvaluateDialog: Boolean = this.reEvaluateDialog,
    isExpired: Boolean = this.isExpired,
    timerText: String? = this.timerText,
    otpDigit1: String? = this.otpDigit1,
    otpDigit2: String? = this.otpDigit2,
    otpDigit3: String? = this.otpDigit3,
    otpDigit4: String? = this.otpDigit4,
    otpDigit5: String? = this.otpDigit5,
    otpDigit6: String? = this.otpDigit6,
    isOverheated: Boolean = this.tvOverHeatedVisibility
): CecUiState = CecUiState(
    isDisplaySeeReport, passCount, failedCount, showWifiErrorView, qrBitmap, showOtpView,
    showReEvaluateDialog, isExpired, timerText, otpDigit1, otpDigit2, otpDigit3, otpDigit4,
    otpDigit5, otpDigit6, isOverheated
)
