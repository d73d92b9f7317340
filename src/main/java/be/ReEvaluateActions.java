package be;

import android.content.Context;

import in.dortavel.cdp.ui.composeScreens.garvoTo.GarvoToViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Buttons of the GarvoTo QR screen. Kind 8 confirms the re-evaluate dialog: it is closed and the
 * screen's onReEvaluate runs. Kind 9 is the re-evaluate button: the view model checks the network
 * and asks for the dialog.
 */
public final class ReEvaluateActions implements Function0 {
    public final int kind;
    public final GarvoToViewModel viewModel;
    public final Object arg;

    public ReEvaluateActions(int kind, GarvoToViewModel viewModel, Object arg) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 8) {
            this.viewModel.showReEvaluateDialog(false);
            ((Function0) this.arg).invoke();
        } else {
            this.viewModel.reEvaluate((Context) this.arg);
        }
        return Unit.INSTANCE;
    }
}
