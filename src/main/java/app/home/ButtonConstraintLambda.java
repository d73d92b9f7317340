package app.home;

import kotlin.jvm.functions.Function1;

/**
 * The home get-started button: its bottom margin above the parent's bottom, spanning the parent
 * from start to end. Calls that carry margin pass 4 as their last argument, those with 0.0F pass 6.
 */
public final class ButtonConstraintLambda implements Function1 {
    // Selects which constraint set is applied; the home screen uses only 0.
    public final int variant;
    public final float margin;

    public ButtonConstraintLambda(int variant, float margin) {
        this.variant = variant;
        this.margin = margin;
    }

    @Override
    public final Object invoke(Object obj) {
        N1.a_2 constrainScope = (N1.a_2) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
        N1.b_2 parent = constrainScope.c;
        p0.o_2.u(constrainScope.g, parent.f, this.margin, 4);
        wf.c_2.A(constrainScope.d, parent.c, 0.0F, 6);
        wf.c_2.A(constrainScope.f, parent.e, 0.0F, 6);
        return kotlin.Unit.INSTANCE;
    }
}
