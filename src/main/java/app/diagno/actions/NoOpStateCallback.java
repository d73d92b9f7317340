package app.diagno.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A state-change callback that needs no reaction (kind 17): the caller only moves the test to the new state.
 */
public final class NoOpStateCallback implements Function0<Unit>, Function1<Object, Unit> {
    public final int kind;

    public NoOpStateCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }

    @Override
    public final Unit invoke(Object value) {
        return Unit.INSTANCE;
    }
}
