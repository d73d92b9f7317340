/*
 * Wraps a Function0 so that calling the wrapper calls the wrapped action and returns Unit,
 * discarding the action's own result. The variant does not change behavior, since every branch
 * does the same thing.
 */
package app.ui.cec;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class InvokeWrapper implements Function0 {
    public final int variant;
    public final Function0 action;

    public InvokeWrapper(Function0 function0, int i) {
        this.variant = i;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
