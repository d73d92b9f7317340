// Stand-in for Jetpack Compose (constraintlayout-compose): the semantics block of an inline
// ConstraintLayout, which hands its measurer to design tools; there are none here.
package constraintlayout;

import constraint.ConstraintScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConstraintSemantics implements Function1<Object, Unit> {
    public final ConstraintScope measurer;
    public final int kind;

    public ConstraintSemantics(ConstraintScope measurer, int kind) {
        this.measurer = measurer;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object semanticsReceiver) {
        return Unit.INSTANCE;
    }
}
