package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.capture2.o_2;

/** The get-started button: margin above the bottom of the parent, spanning it from start to end. */
public final class ButtonConstraintLambda implements Function1 {
    public final int variant;
    public final float margin;

    public ButtonConstraintLambda(int variant, float margin) {
        this.variant = variant;
        this.margin = margin;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        N1.a_2 constrainAs = (N1.a_2) obj;
        N1.b_2 parent = constrainAs.c;
        wf.c_2.A(constrainAs.f, parent.e, this.margin, 4);
        o_2.u(constrainAs.e, parent.d, 0.0F, 6);
        o_2.u(constrainAs.g, parent.f, 0.0F, 6);
        return Unit.INSTANCE;
    }
}
