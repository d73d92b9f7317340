package `in`.dortavel.cdp.ui.composeScreens.qrVerification

import android.graphics.Bitmap
import fb.CecUiState

/**
 * A changed copy of the state, field by field; isOverheated is the overheat warning
 * (tvOverHeatedVisibility) and showReEvaluateDialog the re-evaluate dialog (reEvaluateDialog);
 * isLoading, showActionDialog and hideValidTill are set on the new state after it is built.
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
    isOverheated: Boolean = this.tvOverHeatedVisibility,
    isLoading: Boolean = this.isLoading,
    showActionDialog: Boolean = this.showActionDialog,
    hideValidTill: Boolean = this.hideValidTill
): CecUiState = CecUiState(
    isDisplaySeeReport, passCount, failedCount, showWifiErrorView, qrBitmap, showOtpView,
    showReEvaluateDialog, isExpired, timerText, otpDigit1, otpDigit2, otpDigit3, otpDigit4,
    otpDigit5, otpDigit6, isOverheated
).also {
    it.isLoading = isLoading
    it.showActionDialog = showActionDialog
    it.hideValidTill = hideValidTill
}
