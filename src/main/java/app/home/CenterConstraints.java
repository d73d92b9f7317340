/*
 * A stateless constrainAs lambda, shared through INSTANCE. It checks that the scope is non-null,
 * then pairs the scope's e and d with its c reference's d and c, each with zero margin.
 */
package app.home;

import kotlin.jvm.functions.Function1;

public final class CenterConstraints implements Function1 {
    public static final CenterConstraints INSTANCE = new CenterConstraints();

    @Override
    public final Object invoke(Object obj) {
        N1.a_2 constrainScope = (N1.a_2) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
        p0.o_2 anchor = constrainScope.e;
        N1.b_2 constrainedRef = constrainScope.c;
        p0.o_2.u(anchor, constrainedRef.d, 0.0F, 6);
        wf.c_2.A(constrainScope.d, constrainedRef.c, 0.0F, 6);
        return kotlin.Unit.INSTANCE;
    }
}
