package app.cec.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Z_2
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import fb.CecUiState
import garvoto.QrCardContent
import `in`.dortavel.cdp.ui.composeScreens.qrVerification.QrVerificationViewModel
import prefs.PreferenceStore

/** The QR card's body: the QR image of [uiState] with its expiry overlay (QrCardContent's second body). */
@Composable
fun ColumnScope.QrCodeContent(uiState: CecUiState) {
    QrCardContent(Z_2<Any?>(uiState), 1).invoke(this, currentComposer, 0)
}

/**
 * The exchange code, OTP digits and timer of the QR screen, constrained in this ConstraintLayout
 * (the second body of the callbacks' QrVerificationContent): the label offsets take
 * [horizontalPadding], the spread rows [bottomPadding], the divider [titleSpacing], the OTP digits
 * [shapeRadius] as their corner radius and [buttonHeight] as their size.
 */
@Composable
fun ConstraintLayoutScope.QrVerificationContent(
    prefUtils: PreferenceStore,
    model: QrVerificationViewModel,
    horizontalPadding: Dp,
    bottomPadding: Dp,
    titleSpacing: Dp,
    shapeRadius: Dp,
    uiState: CecUiState,
    buttonHeight: Dp,
) {
    app.cec.callbacks.QrVerificationContent(
        Z_2<Any?>(Unit), this, {}, prefUtils, model, horizontalPadding.value, bottomPadding.value,
        shapeRadius.value, titleSpacing.value, Z_2<Any?>(uiState), buttonHeight.value
    ).invoke(currentComposer, 0)
}

/** The QR screen's loader, shown above the bottom sheet while the state says it is loading. */
@Composable
fun LoadingIndicator() {
    CircularProgressIndicator(Modifier.testTag("qr_loader"))
}
