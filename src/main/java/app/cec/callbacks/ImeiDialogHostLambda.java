/*
 * Calls CecImeiDialogContent again with all six of its arguments exactly as captured, in the
 * (Composer, Integer) shape used for composable callbacks. The default mask passed is 0, so every
 * argument, including a null sdkViewModel, is used as given rather than replaced by a default.
 */
package app.cec.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import in.dortavel.cdp.ui.composeScreens.cecImeiDialog.CecImeiViewModel;
import in.dortavel.cdp.ui.main.CecSdkViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.cec.screens.CecImeiDialogUi;

public final class ImeiDialogHostLambda implements Function2 {
    /**
     * First argument to the dialog content; being a boxed Boolean, it can be null.
     */
    public final Boolean isKeyboardVisible;
    public final Function0 onDismiss;
    public final CecImeiViewModel viewModel;
    public final Function0 onConfirm;
    public final Function1 onValueChange;
    public final CecSdkViewModel sdkViewModel;
    public final int changedFlags;

    public ImeiDialogHostLambda(Boolean bool, Function0 function0, CecImeiViewModel cecImeiViewModel, Function0 function02, Function1 function1, CecSdkViewModel cecSdkViewModel, int changedFlags) {
        this.isKeyboardVisible = bool;
        this.onDismiss = function0;
        this.viewModel = cecImeiViewModel;
        this.onConfirm = function02;
        this.onValueChange = function1;
        this.sdkViewModel = cecSdkViewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CecImeiDialogUi.CecImeiDialogContent(this.isKeyboardVisible, this.onDismiss, this.viewModel, this.onConfirm, this.onValueChange, this.sdkViewModel, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
