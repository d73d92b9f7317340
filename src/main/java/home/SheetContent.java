package home;

import androidx.compose.runtime.n_2;

import app.coroutines.T0_2;

import in.dortavel.cec.app.ui.composescreen.homeScreen.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

/**
 * Content of the home screen's passcode bottom sheet (its arguments are the sheet's column scope,
 * the Composer and the boxed changed flags). Kind 0 is built by app.home.HomeScreenKt, kind 1 by
 * the diagnose flavour's homesteps.DiagnoScreens; both show the same passcode sheet.
 */
public final class SheetContent implements Function3 {
    // Which home screen built the sheet; both do the same.
    public final int kind;
    public final CoroutineScope coroutineScope;
    public final HomeViewModel viewModel;
    public final T0_2 sheetState;

    public SheetContent(int kind, CoroutineScope coroutineScope, HomeViewModel viewModel, T0_2 sheetState) {
        this.kind = kind;
        this.coroutineScope = coroutineScope;
        this.viewModel = viewModel;
        this.sheetState = sheetState;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        n_2 composerImpl = (n_2) composer;
        // 16 under mask 17: nothing changed, so the body may be skipped.
        if ((((Number) changed).intValue() & 17) == 16 && composerImpl.x()) {
            composerImpl.N();
            return Unit.INSTANCE;
        }
        PasscodeSheetKt.PasscodeSheet(this.coroutineScope, this.viewModel, this.sheetState, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
