/*
 * Zero-argument action bound to a DismissibleDialogFragment. Mode 0 dismisses the dialog. Every
 * other mode only reads the fragment's verificationFragment field and returns Unit without acting
 * on it.
 */
package app.ui.lambdas2;

import app.tnc.DismissibleDialogFragment;

import in.dortavel.cdp.ui.main.fragments.QrVerificationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissFragmentCallback implements Function0 {
    // Selects which action invoke() runs.
    public final int mode;
    public final DismissibleDialogFragment dialog;

    public DismissFragmentCallback(DismissibleDialogFragment dismissibleDialogFragment, int i) {
        this.mode = i;
        this.dialog = dismissibleDialogFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // dismissAllowingStateLoss still works after the host has saved its state, where a
                // plain dismiss would throw.
                this.dialog.dismissAllowingStateLoss();
                break;
            default:
                QrVerificationFragment qrVerificationFragment = this.dialog.verificationFragment;
                break;
        }
        return Unit.INSTANCE;
    }
}
