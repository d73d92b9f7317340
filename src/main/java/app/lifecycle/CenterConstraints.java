/*
 * Constraint block for the version text. It links the scope's d, f and g anchors to the c, e and f
 * anchors of the scope's c reference, each with margin 0, and it holds no state, so one shared
 * instance serves every caller.
 */
package app.lifecycle;

import kotlin.jvm.functions.Function1;

public final class CenterConstraints implements Function1 {
    public static final CenterConstraints INSTANCE = new CenterConstraints();

    @Override
    public final Object invoke(Object scope) {
        N1.a_2 constrainScope = (N1.a_2) scope;
        wf.c_2 start = constrainScope.d;
        N1.b_2 parent = constrainScope.c;
        wf.c_2.A(start, parent.c, 0.0F, 6);
        wf.c_2.A(constrainScope.f, parent.e, 0.0F, 6);
        p0.o_2.u(constrainScope.g, parent.f, 0.0F, 6);
        return kotlin.Unit.INSTANCE;
    }
}
