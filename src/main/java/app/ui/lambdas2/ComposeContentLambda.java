package app.ui.lambdas2;

import androidx.compose.runtime.k_2;

import app.tnc.TncDialogFragment;
import app.util2.AppHelpers;

import in.dortavel.cdp.ui.composeScreens.tncScreen.TncViewModel;
import in.dortavel.cdp.ui.main.ProgressiveDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * TncDialogFragment's compose content (kind 1): the terms screen for the fragment's template key
 * and view model. Closing dismisses the dialog; while the template loads, the shared progress
 * dialog shows over the host.
 */
public final class ComposeContentLambda implements Function2 {
    public final TncDialogFragment fragment;
    public final int kind;

    public ComposeContentLambda(TncDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Function0 onClose = () -> {
            fragment.dismiss();
            return Unit.INSTANCE;
        };
        Function1 handleLoader = loading -> {
            if (Boolean.TRUE.equals(loading)) {
                ProgressiveDialog.Companion.showProgress(fragment.requireActivity());
            } else {
                ProgressiveDialog.Companion.hideProgress(fragment.requireActivity());
            }
            return Unit.INSTANCE;
        };
        TncViewModel viewModel = (TncViewModel) fragment.tncViewModel.getValue();
        AppHelpers.TncScreen(fragment.tncUrl, viewModel, onClose, handleLoader, (k_2) composer, 0);
        return Unit.INSTANCE;
    }
}
