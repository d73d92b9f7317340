/*
 * A no-argument callback for the home screen whose body depends on variant. Variant 22 does
 * nothing. Every other value checks the view model: it closes through onClose when the activity
 * should close, and otherwise initialises the home screen with the stored context.
 */
package app.home;

import android.content.Context;

import in.dortavel.cec.app.ui.composescreen.homeScreen.HomeViewModel;

import kotlin.jvm.functions.Function0;

public final class HomeInitAction implements Function0 {
    public final Context context;

    public final Function0 onClose;
    // Selects which lambda body runs.
    public final int variant;
    public final HomeViewModel viewModel;

    /**
     * Fields may be null only for variant 22, since every other branch dereferences viewModel.
     */
    public HomeInitAction(HomeViewModel homeViewModel, Function0 function0, Context context2, int i) {
        this.variant = i;
        this.viewModel = homeViewModel;
        this.onClose = function0;
        this.context = context2;
    }

    /** Variant 22: the passcode sheet's dismiss request, which the sheet ignores (it closes through hideSheet). */
    public HomeInitAction(int i) {
        this(null, null, null, i);
    }

    @Override
    public final Object invoke() {
        // Case 0 and the default are identical, so every value except 22 runs the close-or-init
        // logic.
        switch (this.variant) {
            case 22:
                return kotlin.Unit.INSTANCE;
            case 0:
                // When closing is requested, initHomeScreen is skipped entirely, so the screen is
                // not set up on the way out.
                if (this.viewModel.getShouldCloseActivity()) {
                    this.onClose.invoke();
                } else {
                    this.viewModel.initHomeScreen(this.context);
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (this.viewModel.getShouldCloseActivity()) {
                    this.onClose.invoke();
                } else {
                    this.viewModel.initHomeScreen(this.context);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
