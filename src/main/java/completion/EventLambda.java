package completion;

import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.display.tests.multitouchsecondary.MultitouchSecondaryViewModel;

import kotlin.jvm.functions.Function2;

/**
 * A test's completion callback, called with the final state and status; kind 6 stops the
 * secondary-screen multitouch test with that state.
 */
public final class EventLambda implements Function2 {
    public final int kind;
    public final Object target;

    public EventLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object state, Object status) {
        switch (this.kind) {
            case 6:
                return MultitouchSecondaryViewModel.completeWithState((MultitouchSecondaryViewModel) this.target, (DiagnoState) state, (TestResultStatus) status);
            default:
                throw new IllegalStateException("Unknown EventLambda kind " + this.kind);
        }
    }
}
