/*
 * Wraps one IxdaTraViewModel call as a Kotlin Function0, letting it be passed as a no-argument
 * callback.
 */
package app.diagno.actions;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.display.tests.ixdatra.IxdaTraViewModel;

/**
 * Invoking runs one IxdaTraViewModel action chosen by kind.
 */
public final class IxdaTraAction implements Function0 {
    public final int kind;
    public final IxdaTraViewModel model;

    public IxdaTraAction(IxdaTraViewModel ixdaTraViewModel, int kind) {
        this.kind = kind;
        model = ixdaTraViewModel;
    }

    @Override
    public final Object invoke() {
        // Kind 0 stops the model with the Completed state and returns Unit; every other kind
        // returns whatever resetStarted returns.
        switch (kind) {
            case 0:
                this.model.onStop(DiagnoState.Completed.INSTANCE, Boolean.TRUE, new FunctionDispatcher(0));
                return Unit.INSTANCE;
            default:
                return IxdaTraViewModel.resetStarted(this.model);
        }
    }
}
