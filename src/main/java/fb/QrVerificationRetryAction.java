/*
 * Holds one of two no-argument button actions on the QR verification view model, chosen by kind,
 * and always returns Unit.
 */
package fb;

import kotlin.Unit;

import android.content.Context;

import in.dortavel.cdp.ui.composeScreens.qrVerification.QrVerificationViewModel;

import kotlin.jvm.functions.Function0;

public final class QrVerificationRetryAction implements Function0 {
    public final int kind;
    public final QrVerificationViewModel viewModel;
    public final Context context;

    public QrVerificationRetryAction(QrVerificationViewModel viewModel, Context context, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                QrVerificationViewModel vm = viewModel;
                Context ctx = context;
                // resetPddData runs before reEvaluate, both with the same context, so the
                // re-evaluation starts only after the reset.
                vm.resetPddData(ctx);
                vm.reEvaluate(ctx);
                break;
            }
            default:
                // Any kind other than 0 hands the tap to onRetryClicked.
                viewModel.onRetryClicked(context);
                break;
        }
        return Unit.INSTANCE;
    }
}
