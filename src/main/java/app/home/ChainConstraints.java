/*
 * A constrainAs lambda whose body is chosen by variant each time invoke runs. The constructor
 * stores a reference and the number. invoke casts its argument to the scope and null-checks it,
 * then passes pairs of scope members and reference members to p0.o_2.u, wf.c_2.A or S3.d_2.k.
 * Nothing changes between calls, so one instance gives the same result every time it is run. It
 * always returns Unit.
 */
package app.home;

import kotlin.jvm.functions.Function1;

public final class ChainConstraints implements Function1 {
    /**
     * Read in every case. Cases 0, 3, 4, 5, 6 and the default also pair members with the scope's
     * own c.
     */
    public final N1.b_2 ref;
    // Selects which constraint set is applied.
    public final int variant;

    public ChainConstraints(N1.b_2 constrainedRef, int i) {
        this.variant = i;
        this.ref = constrainedRef;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        N1.b_2 constrainedRef = this.ref;
        N1.a_2 constrainScope = (N1.a_2) obj;
        // Values 0 to 6 pick a case. Any other value, negative ones included, falls to the
        // default, which pairs d with ref.c and e with the scope's c.d.
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
                wf.c_2.A(constrainScope.d, constrainScope.c.c, 0.0F, 6);
                // This is the only call here passing 8 and flag 4 instead of 0.0F and 6. Case 6
                // does the same with 20.
                p0.o_2.u(constrainScope.g, constrainedRef.d, 8, 4);
                wf.c_2.A(constrainScope.f, constrainScope.c.e, 0.0F, 6);
                break;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
                // Case 1 makes one call, pairing the scope's h with the reference's g.
                S3.d_2.k(constrainScope.h, constrainedRef.g);
                break;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
                p0.o_2.u(constrainScope.g, constrainedRef.f, 0.0F, 6);
                wf.c_2.A(constrainScope.f, constrainedRef.e, 0.0F, 6);
                break;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
                p0.o_2.u(constrainScope.g, constrainedRef.d, 0.0F, 6);
                wf.c_2.A(constrainScope.d, constrainScope.c.c, 0.0F, 6);
                break;
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
                // This makes the same three pairs as case 0, in another order and with zero where
                // case 0 passes 8.
                wf.c_2.A(constrainScope.d, constrainScope.c.c, 0.0F, 6);
                wf.c_2.A(constrainScope.f, constrainScope.c.e, 0.0F, 6);
                p0.o_2.u(constrainScope.g, constrainedRef.d, 0.0F, 6);
                break;
            case 5:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
                p0.o_2.u(constrainScope.e, constrainedRef.f, 0.0F, 6);
                p0.o_2.u(constrainScope.g, constrainScope.c.f, 0.0F, 6);
                break;
            case 6:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
                // Apart from case 0's 8, this 20 is the only nonzero value in this class.
                p0.o_2.u(constrainScope.e, constrainedRef.f, 20, 4);
                wf.c_2.A(constrainScope.d, constrainScope.c.c, 0.0F, 6);
                wf.c_2.A(constrainScope.f, constrainScope.c.e, 0.0F, 6);
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
                wf.c_2.A(constrainScope.d, constrainedRef.c, 0.0F, 6);
                p0.o_2.u(constrainScope.e, constrainScope.c.d, 0.0F, 6);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
