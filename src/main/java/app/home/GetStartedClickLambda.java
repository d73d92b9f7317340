package app.home;

import in.dortavel.cec.app.ui.composescreen.homeScreen.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The home screen's "Get started" click (variant 0 for the first layout, 1 for the second): asks
 * the view model to start, which brings up the passcode sheet first.
 */
public final class GetStartedClickLambda implements Function0 {
    public final HomeViewModel viewModel;
    // Which home layout built the handler; both do the same.
    public final int variant;

    public GetStartedClickLambda(HomeViewModel viewModel, int variant) {
        this.viewModel = viewModel;
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        this.viewModel.startDiagno(this.viewModel.getApplication());
        return Unit.INSTANCE;
    }
}
