/*
 * Wraps one of two QR composables as a two-argument lambda: kind 0 draws the QR verification
 * section, and any other value draws the QR expiry text. It captures no Context; the view model's
 * application serves wherever a context is needed.
 */
package fb;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u_2;

import in.dortavel.cdp.ui.composeScreens.qrVerification.QrVerificationViewModel;

import kotlin.jvm.functions.Function2;

import app.cec.screens.CecImeiDialogUi;

public final class QrVerificationSectionWrapper implements Function2 {
    public final int kind;
    public final QrVerificationViewModel viewModel;
    public final int changed;

    public QrVerificationSectionWrapper(QrVerificationViewModel viewModel, int changed, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedInt) {
        ((Integer) changedInt).intValue();

        switch (kind) {
            case 0: {
                Composer composer2 = (Composer) composer;
                int i = u_2.E(this.changed | 1);
                // The application returned by the view model is passed as the Context argument.
                app.cec.screens.QrVerificationScreens.QrVerificationSection(this.viewModel.getApplication(), this.viewModel, composer2, i);
                break;
            }
            default: {
                Composer composer3 = (Composer) composer;
                int i = u_2.E(this.changed | 1);
                CecImeiDialogUi.QrExpiryText(this.viewModel, composer3, i);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
