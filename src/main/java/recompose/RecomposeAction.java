package recompose;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.u_2;

import homesteps.DiagnoScreens;

import in.dortavel.cec.app.ui.composescreen.homeScreen.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The restart of DiagnoScreens.DiagnoScreen (kind 1): composes the screen again with the same
 * view model and close action, starting from the caller's changed flags with bit 0 forced.
 */
public final class RecomposeAction implements Function2 {
    public final HomeViewModel model;
    public final int changed;
    public final Function0 closeActivity;
    public final int kind;

    public RecomposeAction(HomeViewModel model, int changed, Function0 closeActivity, int kind) {
        this.model = model;
        this.changed = changed;
        this.closeActivity = closeActivity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        DiagnoScreens.DiagnoScreen(model, closeActivity, (k_2) composer, u_2.E(changed | 1));
        return Unit.INSTANCE;
    }
}
