package common;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.k_2;

import app.cec.screens.QrVerificationScreens;
import app.cec.screens.CecImeiDialogUi;

import in.dortavel.cdp.ui.composeScreens.qrVerification.QrVerificationViewModel;

import kotlin.jvm.functions.Function0;

/** Screen bodies shared by the trade-in screens. */
public final class CommonScreens {
    private CommonScreens() {
    }

    /**
     * The QR verification body: the verification section (QR, exchange code and OTP), then its
     * actions, whose reset button runs onReset.
     */
    public static void QrVerificationContent(Context context, QrVerificationViewModel model, Function0 onReset, k_2 composer, int changed) {
        QrVerificationScreens.QrVerificationSection(context, model, (Composer) composer, 0);
        // Bit 8 of the defaults mask leaves the modifier at its default.
        CecImeiDialogUi.QrVerificationActions(model, context, onReset, null, (Composer) composer, 0, 8);
    }
}
