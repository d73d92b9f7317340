/*
 * A constrainAs lambda like ChainConstraints that also carries a margin. Each case makes two to
 * four pairing calls between the scope's members and either the stored reference or the scope's
 * own c. Every case uses margin in exactly one call. Cases 2, 3, 5 and 8 also hand the scope a
 * wrapper built from "spread". Fields are final, so repeated invokes repeat the same calls.
 */
package app.home;

import kotlin.jvm.functions.Function1;

public final class ConstraintBlock implements Function1 {
    /**
     * Every case passes this in one call, always with 4 as the last argument. All other calls pass
     * 0.0F with 6. For example, with margin 16, case 4 passes 16 on f and ref.e, and 0.0F on g and
     * ref.f.
     */
    public final float margin;
    public final N1.b_2 ref;
    // Selects which constraint set is applied.
    public final int variant;

    public ConstraintBlock(N1.b_2 constrainedRef, float f, int i) {
        this.variant = i;
        this.ref = constrainedRef;
        this.margin = f;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        N1.b_2 constrainedRef = this.ref;
        N1.a_2 constrainScope = (N1.a_2) obj;
        // Values 0 to 13 pick a case and anything else takes the default. Several cases repeat
        // others: 1 and 7 match 0, 8 matches 5, and 12 matches 10. Case 11 makes 10's calls in a
        // different order.
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
                p0.o_2.u(constrainScope.e, constrainedRef.f, this.margin, 4);
                wf.c_2.A(constrainScope.d, constrainScope.c.c, 0.0F, 6);
                break;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
                p0.o_2.u(constrainScope.e, constrainedRef.f, this.margin, 4);
                wf.c_2.A(constrainScope.d, constrainScope.c.c, 0.0F, 6);
                break;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
                p0.o_2.u(constrainScope.e, constrainedRef.f, this.margin, 4);
                p0.o_2.u(constrainScope.g, constrainScope.c.f, 0.0F, 6);
                // Case 2 hands the "spread" wrapper to the scope's a. Cases 3, 5 and 8 hand it to
                // b instead.
                constrainScope.a(new N1.l_2("spread"));
                break;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
                wf.c_2.A(constrainScope.d, constrainedRef.e, 0.0F, 6);
                // Here the margin goes with the scope's own c.e rather than the stored reference,
                // so changing the reference leaves this spacing unchanged.
                wf.c_2.A(constrainScope.f, constrainScope.c.e, this.margin, 4);
                constrainScope.b(new N1.l_2("spread"));
                break;
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
                p0.o_2.u(constrainScope.g, constrainedRef.f, 0.0F, 6);
                wf.c_2.A(constrainScope.f, constrainedRef.e, this.margin, 4);
                break;
            case 5:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
                // Cases 5 and 8 begin with the same h-to-g pairing as ChainConstraints case 1.
                // They then apply the margin on d against the scope's c.c.
                S3.d_2.k(constrainScope.h, constrainedRef.g);
                wf.c_2.A(constrainScope.d, constrainScope.c.c, this.margin, 4);
                wf.c_2.A(constrainScope.f, constrainScope.c.e, 0.0F, 6);
                constrainScope.b(new N1.l_2("spread"));
                break;
            case 6:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
                p0.o_2.u(constrainScope.e, constrainedRef.f, this.margin, 4);
                // Case 6 differs from 0 only here: d is paired with the reference's c, not the
                // scope's.
                wf.c_2.A(constrainScope.d, constrainedRef.c, 0.0F, 6);
                break;
            case 7:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
                p0.o_2.u(constrainScope.e, constrainedRef.f, this.margin, 4);
                wf.c_2.A(constrainScope.d, constrainScope.c.c, 0.0F, 6);
                break;
            case 8:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
                S3.d_2.k(constrainScope.h, constrainedRef.g);
                wf.c_2.A(constrainScope.d, constrainScope.c.c, this.margin, 4);
                wf.c_2.A(constrainScope.f, constrainScope.c.e, 0.0F, 6);
                constrainScope.b(new N1.l_2("spread"));
                break;
            case 9:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
                p0.o_2.u(constrainScope.e, constrainedRef.f, this.margin, 4);
                wf.c_2.A(constrainScope.d, constrainScope.c.c, 0.0F, 6);
                wf.c_2.A(constrainScope.f, constrainScope.c.e, 0.0F, 6);
                break;
            case 10:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
                wf.c_2.A(constrainScope.d, constrainScope.c.c, 0.0F, 6);
                wf.c_2.A(constrainScope.f, constrainScope.c.e, 0.0F, 6);
                p0.o_2.u(constrainScope.g, constrainedRef.d, this.margin, 4);
                break;
            case 11:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
                wf.c_2.A(constrainScope.d, constrainScope.c.c, 0.0F, 6);
                p0.o_2.u(constrainScope.g, constrainedRef.d, this.margin, 4);
                wf.c_2.A(constrainScope.f, constrainScope.c.e, 0.0F, 6);
                break;
            case 12:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
                wf.c_2.A(constrainScope.d, constrainScope.c.c, 0.0F, 6);
                wf.c_2.A(constrainScope.f, constrainScope.c.e, 0.0F, 6);
                p0.o_2.u(constrainScope.g, constrainedRef.d, this.margin, 4);
                break;
            case 13:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
                // This is the only case that applies the margin on f, and the only one pairing f
                // with the reference's c.
                wf.c_2.A(constrainScope.f, constrainedRef.c, this.margin, 4);
                p0.o_2.u(constrainScope.e, constrainScope.c.d, 0.0F, 6);
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
                // The default makes four calls, the most of any case, covering d, f, e and g. Only
                // the e call carries the margin.
                wf.c_2.A(constrainScope.d, constrainScope.c.c, 0.0F, 6);
                wf.c_2.A(constrainScope.f, constrainScope.c.e, 0.0F, 6);
                p0.o_2.u(constrainScope.e, constrainedRef.f, this.margin, 4);
                p0.o_2.u(constrainScope.g, constrainScope.c.f, 0.0F, 6);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
