/*
 * Cancel callback for the re-evaluate dialog: invoking it tells the view model to hide that dialog
 * and returns Unit; kind is stored but not read here.
 */
package Cb;

import in.dortavel.cdp.ui.composeScreens.garvoTo.GarvoToViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Cancel of the GarvoTo re-evaluate dialog (kind 1): the dialog is closed.
 */
public final class ReEvaluateDialogCancel implements Function0 {
    public final GarvoToViewModel viewModel;
    public final int kind;

    public ReEvaluateDialogCancel(GarvoToViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.viewModel.showReEvaluateDialog(false);
        return Unit.INSTANCE;
    }
}
