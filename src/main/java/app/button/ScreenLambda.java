/*
 * Dispatches one of six UI calls chosen by mode, each pairing the stored argument with the stored
 * callback. invoke casts both fields to the types that mode expects, passes the composer taken
 * from its first argument and the value u_2.E returns for changedBits | 1, and returns Unit. The
 * second invoke argument is never read.
 */
package app.button;

import android.os.Bundle;

import androidx.compose.runtime.u_2;

import in.dortavel.cdp.ui.composeScreens.selvaVikQues.SelvaVikQuesViewModel;
import in.dortavel.cdp.ui.composeScreens.resetHelp.ResetHelpViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.AppLog;

import app.cec.screens.CecImeiDialogUi;

import common.BundleScreens;

import support.FloatRounder;

public final class ScreenLambda implements Function2 {
    public final int changedBits;
    public final int mode;

    /**
     * Its type depends on mode: TextFieldProps for 0, Bundle for 1, String for 2,
     * SelvaVikQuesViewModel for 3, and a Function0 for mode 4 and above.
     */
    public final Object argument;

    /**
     * A Function1 for mode 0, a Function0 for modes 1 to 4, and a ResetHelpViewModel for any
     * higher mode.
     */
    public final Object callback;

    /**
     * Nothing checks that argument and callback match mode; a mismatch surfaces as a
     * ClassCastException only when invoke runs.
     */
    public ScreenLambda(Object argument, int changedBits, Object callback, int mode) {
        this.mode = mode;
        this.argument = argument;
        this.callback = callback;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (mode) {
            case 0: {
                TextFieldProps props = (TextFieldProps) argument;
                Function1<? super String, Unit> onValueChange = (Function1<? super String, Unit>) callback;
                androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) composerArg;
                // OR-ing 1 sets the lowest bit and keeps the rest, so changedBits 6 becomes 7 and
                // 7 stays 7.
                AppLog.BaseTextField(props, onValueChange, composer, u_2.E(changedBits | 1));
                break;

            }

            case 1: {
                Bundle payload = (Bundle) argument;
                Function0<Unit> onRetry = (Function0<Unit>) callback;
                androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) composerArg;
                BundleScreens.BundleContent(payload, onRetry, composer, u_2.E(changedBits | 1));
                break;

            }

            case 2: {
                String passedInput = (String) argument;
                Function0<Unit> onCompletion = (Function0<Unit>) callback;
                androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) composerArg;
                CecImeiDialogUi.showImeiSheet(passedInput, onCompletion, composer, u_2.E(changedBits | 1));
                break;

            }

            case 3: {
                SelvaVikQuesViewModel viewModel = (SelvaVikQuesViewModel) argument;
                Function0<Unit> onBack = (Function0<Unit>) callback;
                androidx.compose.runtime.k_2 composer =
                        (androidx.compose.runtime.k_2) composerArg;
                AppLog.SelvaVikQuesScreen(viewModel, onBack, composer,
                        u_2.E(changedBits | 1));
                break;

            }

            case 4: {
                Function0<Unit> onResume = (Function0<Unit>) argument;
                Function0<Unit> onPause = (Function0<Unit>) callback;
                androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) composerArg;
                CecImeiDialogUi.OnResumePauseEffect(onResume, onPause, composer, u_2.E(changedBits | 1));
                break;

            }

            // Modes 5 and above land here, with the roles swapped relative to mode 3: argument is
            // the back callback and callback is the view model.
            default: {
                Function0<Unit> onBack = (Function0<Unit>) argument;
                ResetHelpViewModel viewModel = (ResetHelpViewModel) callback;
                androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) composerArg;
                FloatRounder.ResetHelpScreen(onBack, viewModel, composer, u_2.E(changedBits | 1));
                break;

            }
        }

        return Unit.INSTANCE;

    }
}
