package app.ui.lambdas2;

import androidx.compose.runtime.k_2;

import actions.ActionRunner;

import app.diagno.bridge.ResultDispatchLambda;
import app.tnc.TncDialogFragment;
import app.util2.AppHelpers;

import in.dortavel.cdp.ui.composeScreens.tncScreen.TncViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * TncDialogFragment's compose content (kind 1): the terms screen for the fragment's template key
 * and view model. Closing dismisses the dialog; while the template loads, the host's loading
 * shows (its startTimeout).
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
        // Close only dismisses (ActionRunner 25); the loader is the host's startTimeout (ResultDispatchLambda 22).
        Function0 onClose = new ActionRunner(25, fragment);
        Function1 handleLoader = new ResultDispatchLambda(22, fragment);
        TncViewModel viewModel = (TncViewModel) fragment.tncViewModel.getValue();
        AppHelpers.TncScreen(fragment.tncUrl, viewModel, onClose, handleLoader, (k_2) composer, 0);
        return Unit.INSTANCE;
    }
}
