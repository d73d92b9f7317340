package app.home;

import kotlin.jvm.functions.Function1;

/**
 * The constrainAs blocks that hang from the parent alone, with one margin. Variant 0 (the home
 * get-started button) sits margin above the parent's bottom, spanning it from start to end; every
 * other variant (2 the blocked-device heading, 3 the QR step-1 box, 4 the permission title, 5 the
 * exchange-code label, 6 the QR timer) sits margin below the parent's top, at its start. Calls
 * that carry margin pass 4 as their last argument, those with 0.0F pass 6.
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
        if (this.variant == 0) {
            p0.o_2.u(constrainScope.g, parent.f, this.margin, 4);
            wf.c_2.A(constrainScope.d, parent.c, 0.0F, 6);
            wf.c_2.A(constrainScope.f, parent.e, 0.0F, 6);
        } else {
            p0.o_2.u(constrainScope.e, parent.d, this.margin, 4);
            wf.c_2.A(constrainScope.d, parent.c, 0.0F, 6);
        }
        return kotlin.Unit.INSTANCE;
    }
}
