/*
 * Repeats one ButtonFunctions.Button call with a stored throttle interval, props, click handler
 * and change flags, and ignores its own second argument.
 */
package app.button;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u_2;

import app.ui.ButtonFunctions;

import kotlin.jvm.functions.Function0;

public final class ButtonWrapper implements kotlin.jvm.functions.Function2 {
    public final long $throttleMs;
    public final ButtonProps $props;
    public final Function0 $onClick;
    public final int $$changed;

    public ButtonWrapper(long throttleMs, ButtonProps buttonProps, Function0 function0, int changed) {
        this.$throttleMs = throttleMs;
        this.$props = buttonProps;
        this.$onClick = function0;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        // Bit 1 is OR-ed into the stored flags before they pass through u_2.E, so for changed = 0
        // the call receives u_2.E(1).
        ButtonFunctions.Button(this.$throttleMs, this.$props, this.$onClick, composer2, u_2.E(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
