// Stand-in for Jetpack Compose (constraintlayout-compose): the measure policy of an inline
// ConstraintLayout. Nothing is laid out, so it measures as the base policy does; kind is the
// call site that made it.
package constraintlayout;

import androidx.compose.runtime.Z_2;

import constraint.ConstraintMeasurer;
import constraint.ConstraintScope;

import uilayout.LayoutPolicy;

public final class ConstraintMeasurePolicy implements LayoutPolicy {
    public final Z_2 contentTracker;
    public final ConstraintScope measurer;
    public final ConstraintMeasurer constraintSet;
    public final Z_2 remeasureRequested;
    public final int kind;

    public ConstraintMeasurePolicy(Z_2 contentTracker, ConstraintScope measurer, ConstraintMeasurer constraintSet,
            Z_2 remeasureRequested, int kind) {
        this.contentTracker = contentTracker;
        this.measurer = measurer;
        this.constraintSet = constraintSet;
        this.remeasureRequested = remeasureRequested;
        this.kind = kind;
    }
}
