package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The semantics block of an inline ConstraintLayout: it hands the layout's measurer to the
 * semantics tree as its design-info provider, which only layout tooling reads. The semantics
 * stand-in keeps no such key, so the block has nothing to write. kind is the screen, as for
 * ConstraintMeasurePolicy.
 */
public final class ConstraintSemantics implements Function1 {
    public final Object measurer;
    public final int kind;

    public ConstraintSemantics(Object measurer, int kind) {
        this.measurer = measurer;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object semanticsReceiver) {
        return Unit.INSTANCE;
    }
}
