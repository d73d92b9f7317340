package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.capture2.o_2;

/**
 * Places a piece below ref with margin, spanning the parent from start to end: the sub header
 * below the header (variants 0 and 1, one per home layout), the image below the box (variant 2).
 */
public final class BelowRefConstraint implements Function1 {
    public final N1.b_2 ref;
    public final float margin;
    public final int variant;

    public BelowRefConstraint(N1.b_2 ref, float margin, int variant) {
        this.ref = ref;
        this.margin = margin;
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        N1.a_2 constrainAs = (N1.a_2) obj;
        N1.b_2 parent = constrainAs.c;
        wf.c_2.A(constrainAs.d, this.ref.e, this.margin, 4);
        o_2.u(constrainAs.e, parent.d, 0.0F, 6);
        o_2.u(constrainAs.g, parent.f, 0.0F, 6);
        return Unit.INSTANCE;
    }
}
