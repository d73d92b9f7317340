package app.home;

import androidx.compose.runtime.Z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What an inline ConstraintLayout's content calls when its helpers (chains, barriers, guidelines)
 * change: the remeasure request is flipped, so the measure policy, which reads it, measures again.
 * constraintSet is the set those helpers belong to; kind is the screen, as for
 * ConstraintMeasurePolicy.
 */
public final class ConstraintHelpersCallback implements Function0 {
    public final Z_2 remeasureRequested;
    public final Object constraintSet;
    public final int kind;

    public ConstraintHelpersCallback(Z_2 remeasureRequested, Object constraintSet, int kind) {
        this.remeasureRequested = remeasureRequested;
        this.constraintSet = constraintSet;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Object value = remeasureRequested.getValue();
        if (value instanceof Boolean) {
            remeasureRequested.setValue(!((Boolean) value));
        } else {
            // A tracker that holds Unit under a never-equal policy counts every write as a change.
            remeasureRequested.setValue(value);
        }
        return Unit.INSTANCE;
    }
}
