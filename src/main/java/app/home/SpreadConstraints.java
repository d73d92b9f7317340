/*
 * A constrainAs lambda that places the scope between two references with separate margins. It
 * pairs e with startRef's f and g with endRef's d, pins d and f to the scope's c, and passes the
 * "spread" wrapper to both b and a.
 */
package app.home;

import kotlin.jvm.functions.Function1;

public final class SpreadConstraints implements Function1 {
    public final float endMargin;
    public final N1.b_2 endRef;
    public final float startMargin;
    public final N1.b_2 startRef;

    public SpreadConstraints(N1.b_2 constrainedRef, float f, N1.b_2 constrainedRef2, float f2) {
        this.startRef = constrainedRef;
        this.startMargin = f;
        this.endRef = constrainedRef2;
        this.endMargin = f2;
    }

    @Override
    public final Object invoke(Object obj) {
        N1.a_2 constrainScope = (N1.a_2) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
        p0.o_2.u(constrainScope.e, this.startRef.f, this.startMargin, 4);
        // endMargin is reused for the d and f calls, so startMargin affects only the first call.
        // For example, start 4 and end 12 put 12 on three calls.
        float f = this.endMargin;
        p0.o_2.u(constrainScope.g, this.endRef.d, f, 4);
        wf.c_2.A(constrainScope.d, constrainScope.c.c, f, 4);
        wf.c_2.A(constrainScope.f, constrainScope.c.e, f, 4);
        constrainScope.b(new N1.l_2("spread"));
        constrainScope.a(new N1.l_2("spread"));
        return kotlin.Unit.INSTANCE;
    }
}
