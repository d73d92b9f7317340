/*
 * Supplies the content of a Card as a three-argument Compose lambda. It reads session flags from
 * the preferences and from the QR view model, then emits the QR verification section, the expiry
 * text and the valid-till text. Before those, it emits the QR verification screen, but only when
 * the QR screen is not hidden and the current state is not expired.
 */
package fb;

import kotlin.Unit;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.f1_2;

import layout.RelativeLineTo;

import in.dortavel.cdp.ui.composeScreens.qrVerification.QrVerificationViewModel;

import settings.PreferenceUtils2;

import kotlin.jvm.functions.Function3;

import app.cec.screens.CecImeiDialogUi;

import kotlin.jvm.internal.Intrinsics;

public final class QrVerificationCard implements Function3 {

    public final PreferenceUtils2 sessionPrefs;

    public final QrVerificationViewModel viewModel;

    public final Context context;

    public final f1_2 uiState;

    public QrVerificationCard(PreferenceUtils2 sessionPrefs, QrVerificationViewModel viewModel, Context context, Z_2 uiState) {
        this.sessionPrefs = sessionPrefs;
        this.viewModel = viewModel;
        this.context = context;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        RelativeLineTo relativeLineTo = (RelativeLineTo) scope;
        Composer composer = (Composer) composerObj;
        int intValue = ((Number) changedObj).intValue();
        Intrinsics.checkNotNullParameter(relativeLineTo, "$this$Card");
        // The body runs unless the changed flags masked with 17 equal 16 and x() also returns
        // true; in that case only N() is called.
        if ((intValue & 17) != 16 || !((ComposerImpl) composer).x()) {
            PreferenceUtils2 preferenceUtils2 = this.sessionPrefs;
            // is_session_flow reads as false when it is unset. For example, session flow true with
            // split_session_id "s1" hides the screen; with an empty or absent id the screen shows
            // unless QC mode is on.
            boolean isSessionFlow = preferenceUtils2.prefs.getBoolean("is_session_flow", false);
            QrVerificationViewModel qrVerificationViewModel = this.viewModel;
            String string;
            // The QR screen is left out for split sessions and in QC mode
            boolean hideQrScreen = (isSessionFlow && (string = preferenceUtils2.prefs.getString("split_session_id", null)) != null && string.length() != 0) || qrVerificationViewModel.isQcMode();
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.S(517302841);
            // The expired flag is read from the current CecUiState each time the body runs; the S
            // and p calls bracket this conditional.
            if (!hideQrScreen && !((CecUiState) this.uiState.getValue()).isExpired)
                app.cec.screens.QrVerificationScreens.QrVerificationScreen(qrVerificationViewModel, composerImpl, 0);
            composerImpl.p(false);
            // These three are emitted on every run of the body, whether or not the QR screen above
            // is shown.
            app.cec.screens.QrVerificationScreens.QrVerificationSection(this.context, qrVerificationViewModel, composerImpl, 0);
            CecImeiDialogUi.QrExpiryText(qrVerificationViewModel, composerImpl, 0);
            CecImeiDialogUi.ValidTillText(this.context, qrVerificationViewModel, composerImpl, 0);
        } else {
            ((ComposerImpl) composer).N();
        }
        return Unit.INSTANCE;
    }
}
