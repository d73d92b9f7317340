/*
 * Wraps a deferred call as a Kotlin Function0 whose behaviour is picked by the constructor used:
 * the dialog constructor sets kind 0, the function constructor sets kind 1.
 */
package app.soak;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SoakConfirmAction implements Function0 {
    public final int kind;
    public final Object target;
    public final boolean enabled;

    public SoakConfirmAction(BatterySoakingDialog batterySoakingDialog, boolean enabled) {
        this.kind = 0;
        this.target = batterySoakingDialog;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((BatterySoakingDialog) this.target).startTest(this.enabled);
                return Unit.INSTANCE;
            default:
                // Kind 1 runs the wrapped function only when enabled is true; both kinds return
                // Unit.
                if (this.enabled) {
                    ((Function0) this.target).invoke();
                }
                return Unit.INSTANCE;
        }
    }

    public SoakConfirmAction(boolean enabled, Function0 function0) {
        this.kind = 1;
        this.enabled = enabled;
        this.target = function0;
    }
}
