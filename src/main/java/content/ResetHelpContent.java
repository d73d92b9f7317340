package content;

import androidx.compose.runtime.k_2;

import app.tnc.ResetHelpFragment;

import in.dortavel.cdp.ui.composeScreens.resetHelp.ResetHelpViewModel;
import in.dortavel.cdp.ui.main.fragments.CecReEvaluateListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import resethelp.ResetHelpComposable;

/**
 * ResetHelpFragment's compose content (kind 1): the reset-help screen with the fragment's view
 * model. Back pops the fragment, as the back key does; re-evaluate goes to the host's
 * CecReEvaluateListener when the host is one.
 */
public final class ResetHelpContent implements Function2 {
    public final ResetHelpFragment fragment;
    public final int kind;

    public ResetHelpContent(ResetHelpFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Function0 onBack = () -> {
            fragment.getParentFragmentManager().popBackStack();
            return Unit.INSTANCE;
        };
        Function0 onReEvaluate = () -> {
            CecReEvaluateListener listener = fragment.listener;
            if (listener != null) {
                listener.reEvaluateDevice();
            }
            return Unit.INSTANCE;
        };
        ResetHelpViewModel viewModel = (ResetHelpViewModel) fragment.viewModel$delegate.getValue();
        ResetHelpComposable.ResetHelpContent(onBack, onReEvaluate, viewModel, (k_2) composer, 0);
        return Unit.INSTANCE;
    }
}
