/*
 * Stateless flow collector, shared through INSTANCE, that answers each Pending state by calling
 * its onChange with false; other states are ignored and emit never suspends.
 */
package diagno.internal.lambdas;

import kotlinx.coroutines.flow.FlowCollector;

import in.dortavel.diagno.core.types.DiagnoState;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Flow collector that reports a pending state's change callback with {@code false}.
 */
public final class DiagnoStateCollector implements FlowCollector {

    public static final DiagnoStateCollector INSTANCE = new DiagnoStateCollector();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        DiagnoState state = (DiagnoState) obj;
        // A null value passes the cast and fails this test, so it is ignored; a value that is not
        // a DiagnoState throws ClassCastException.
        if (state instanceof DiagnoState.Pending) {
            ((DiagnoState.Pending) state).getOnChange().invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
