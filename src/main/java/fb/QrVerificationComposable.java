/*
 * Wraps one of five QR verification composables as a two-argument lambda that takes a composer.
 * kind chooses which one: 0 the exchange-code title, 1 the header section, 2 the valid-till text,
 * 3 the QR verification screen, and any other value the verification sheet. The context, view
 * model and changed flags are captured at construction and forwarded on each invoke.
 */
package fb;

import kotlin.Unit;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u_2;

import in.dortavel.cdp.ui.composeScreens.qrVerification.QrVerificationViewModel;

import kotlin.jvm.functions.Function2;

import app.cec.screens.CecImeiDialogUi;

public final class QrVerificationComposable implements Function2 {
    public final int kind;
    public final Context context;
    public final QrVerificationViewModel viewModel;
    public final int changed;

    public QrVerificationComposable(Context context, QrVerificationViewModel viewModel, int changed, int kind) {
        this.kind = kind;
        this.context = context;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedInt) {
        ((Integer) changedInt).intValue();

        switch (kind) {
            case 0: {
                Composer composer2 = (Composer) composer;
                // Each branch passes the captured changed value with its lowest bit set through
                // u_2.E; for example, changed = 4 gives an input of 5.
                int i = u_2.E(this.changed | 1);
                app.cec.screens.QrVerificationScreens.QrExchangeCodeTitle(this.context, this.viewModel, composer2, i);
                break;
            }
            case 1: {
                Composer composer3 = (Composer) composer;
                int i = u_2.E(this.changed | 1);
                app.cec.screens.QrVerificationScreens.QrHeaderSection(this.context, this.viewModel, composer3, i);
                break;
            }
            case 2: {
                Composer composer4 = (Composer) composer;
                int i = u_2.E(this.changed | 1);
                CecImeiDialogUi.ValidTillText(this.context, this.viewModel, composer4, i);
                break;
            }
            case 3: {
                Composer composer5 = (Composer) composer;
                int i = u_2.E(this.changed | 1);
                app.cec.screens.QrVerificationScreens.QrVerificationScreen(this.viewModel, composer5, i);
                break;
            }
            default: {
                Composer composer6 = (Composer) composer;
                int i = u_2.E(this.changed | 1);
                CecImeiDialogUi.QrVerificationSheet(this.context, this.viewModel, composer6, i);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
