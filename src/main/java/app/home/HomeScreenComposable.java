/*
 * A composable lambda that renders either HomeRoute or HomeScreenContent with the stored view
 * model and the two callbacks. The composer arrives as the first argument. Each call passes a
 * value from u_2.E(1) in place of the incoming integer.
 */
package app.home;

import in.dortavel.cec.app.ui.composescreen.homeScreen.HomeViewModel;

import kotlin.jvm.functions.Function0;

public final class HomeScreenComposable implements kotlin.jvm.functions.Function2 {
    public final Function0 onBack;
    public final Function0 onRetry;
    // Selects which composable this lambda renders.
    public final int variant;
    public final HomeViewModel viewModel;

    public HomeScreenComposable(HomeViewModel homeViewModel, Function0 function0, Function0 function02, int i, int variant) {
        this.variant = variant;
        this.viewModel = homeViewModel;
        this.onBack = function0;
        this.onRetry = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Variant 0 renders HomeRoute. Every other value renders HomeScreenContent with the same
        // arguments.
        switch (this.variant) {
            case 0:
                int changed = androidx.compose.runtime.u_2.E(1);
                HomeScreenKt.HomeRoute(this.viewModel, this.onBack, this.onRetry, composer, changed);
                return kotlin.Unit.INSTANCE;
            default:
                int changed2 = androidx.compose.runtime.u_2.E(1);
                HomeScreenKt.HomeScreenContent(this.viewModel, this.onBack, this.onRetry, composer, changed2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
