// Stand-in for Jetpack Compose (constraintlayout-compose): what an inline ConstraintLayout runs
// when its helpers change: it flips the remeasure request and marks the constraint set dirty.
package constraintlayout;

import androidx.compose.runtime.Z_2;

import constraint.ConstraintMeasurer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConstraintInvalidator implements Function0<Unit> {
    public final Z_2<Boolean> remeasureRequested;
    public final ConstraintMeasurer constraintSet;
    public final int kind;

    public ConstraintInvalidator(Z_2<Boolean> remeasureRequested, ConstraintMeasurer constraintSet, int kind) {
        this.remeasureRequested = remeasureRequested;
        this.constraintSet = constraintSet;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        remeasureRequested.setValue(!Boolean.TRUE.equals(remeasureRequested.getValue()));
        constraintSet.knownDirty = true;
        return Unit.INSTANCE;
    }
}
