package app.home;

import in.dortavel.cec.app.ui.composescreen.homeScreen.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The home screen's dialog and sheet actions on its view model: kinds 1 and 2 close the
 * wrong-device-time dialog (dismissed, or its cancel button), kind 3 closes the passcode sheet.
 */
public final class HomeViewModelAction implements Function0 {
    public final HomeViewModel viewModel;
    public final int kind;

    public HomeViewModelAction(HomeViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 3:
                viewModel.hideSheet();
                break;
            default:
                viewModel.hideTimeError();
                break;
        }
        return Unit.INSTANCE;
    }
}
