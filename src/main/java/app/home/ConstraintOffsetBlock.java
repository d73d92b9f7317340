package app.home;

import kotlin.jvm.functions.Function1;

/**
 * The QR verification screen's blocks that hang from the parent alone (the step-1 box, variant 3;
 * the exchange-code label, 5; the timer, 6): the parent's top, margin in from the parent's start.
 */
public final class ConstraintOffsetBlock implements Function1 {
    // Selects which constraint set is applied.
    public final int variant;
    public final float margin;

    public ConstraintOffsetBlock(int variant, float margin) {
        this.variant = variant;
        this.margin = margin;
    }

    @Override
    public final Object invoke(Object obj) {
        N1.a_2 constrainScope = (N1.a_2) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
        N1.b_2 parent = constrainScope.c;
        p0.o_2.u(constrainScope.e, parent.d, 0.0F, 6);
        wf.c_2.A(constrainScope.d, parent.c, this.margin, 4);
        return kotlin.Unit.INSTANCE;
    }
}
