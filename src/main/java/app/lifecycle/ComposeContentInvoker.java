/*
 * Compose restart lambda that re-runs one of two composables with the stored callback when the
 * runtime calls it with a Composer and an int. Kind 0 re-runs OnResumeEffect, and any other kind
 * re-runs showWifiOffScreen.
 */
package app.lifecycle;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.cec.screens.CecImeiDialogUi;
import app.util2.AppHelpers;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ComposeContentInvoker implements Function2 {

    // Selects which composable is rendered.
    public final int kind;
    public final Function0 callback;
    public final int changed;

    /**
     * The argument order differs from the field order: the first int is the changed mask and the
     * second is the kind.
     */
    public ComposeContentInvoker(int i, int i2, Function0 function0) {
        this.kind = i2;
        this.callback = function0;
        this.changed = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // This sets the lowest bit of the saved mask before it is normalised, so a saved 6
                // is passed in as 7.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppHelpers.OnResumeEffect(this.callback, composer, flags);
                break;
            default:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CecImeiDialogUi.showWifiOffScreen(this.callback, composer, flags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
