package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.capture2.o_2;

/** The divider: just above the button, spanning the parent from start to end. */
public final class DividerConstraintLambda implements Function1 {
    public final N1.b_2 ref;
    public final int variant;

    public DividerConstraintLambda(N1.b_2 ref, int variant) {
        this.ref = ref;
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        N1.a_2 constrainAs = (N1.a_2) obj;
        N1.b_2 parent = constrainAs.c;
        wf.c_2.A(constrainAs.f, this.ref.c, 0.0F, 6);
        o_2.u(constrainAs.e, parent.d, 0.0F, 6);
        o_2.u(constrainAs.g, parent.f, 0.0F, 6);
        return Unit.INSTANCE;
    }
}
