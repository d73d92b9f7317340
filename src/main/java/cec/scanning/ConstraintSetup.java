/*
 * Provides six shared constraint blocks, one static instance for each variant from 0 to 5. Each
 * applies a fixed set of links to the N1.a_2 receiver it is given. The screens cache these
 * instances in the composer rather than allocating new blocks. Variants 0, 1 and 3 set four links,
 * variant 2 sets one, variant 4 sets one link plus a 50.0% value, and the default sets three.
 */
package cec.scanning;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.capture2.o_2;

public final class ConstraintSetup implements Function1 {
    public static final ConstraintSetup bottomLayout;
    public static final ConstraintSetup centerLayout;
    public static final ConstraintSetup endLayout;
    public static final ConstraintSetup fallbackLayout;
    public static final ConstraintSetup percentLayout;
    public static final ConstraintSetup startLayout;
    /**
     * This picks the switch case in invoke; values outside 0 to 4 fall to the default.
     */
    public final int variant;

    public ConstraintSetup(int i) {
        this.variant = i;
    }

    static {
        // The names are bound to variants 0 to 5 in this order: start, center, end, bottom,
        // percent, fallback.
        startLayout = new ConstraintSetup(0);
        centerLayout = new ConstraintSetup(1);
        endLayout = new ConstraintSetup(2);
        bottomLayout = new ConstraintSetup(3);
        percentLayout = new ConstraintSetup(4);
        fallbackLayout = new ConstraintSetup(5);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                N1.a_2 constrainAs = (N1.a_2) obj;
                Intrinsics.checkNotNullParameter(constrainAs, "$this$constrainAs");
                // Each link pairs one anchor of the receiver with the matching anchor of c,
                // passing 0.0f and 6. o_2.u handles e and g, and wf.c_2.A handles d and f.
                o_2.u(constrainAs.e, constrainAs.c.d, 0.0f, 6);
                o_2.u(constrainAs.g, constrainAs.c.f, 0.0f, 6);
                wf.c_2.A(constrainAs.d, constrainAs.c.c, 0.0f, 6);
                wf.c_2.A(constrainAs.f, constrainAs.c.e, 0.0f, 6);
                return Unit.INSTANCE;
            case 1:
                N1.a_2 constrainAs2 = (N1.a_2) obj;
                Intrinsics.checkNotNullParameter(constrainAs2, "$this$constrainAs");
                o_2.u(constrainAs2.e, constrainAs2.c.d, 0.0f, 6);
                o_2.u(constrainAs2.g, constrainAs2.c.f, 0.0f, 6);
                wf.c_2.A(constrainAs2.d, constrainAs2.c.c, 0.0f, 6);
                wf.c_2.A(constrainAs2.f, constrainAs2.c.e, 0.0f, 6);
                return Unit.INSTANCE;
            case 2:
                N1.a_2 constrainAs3 = (N1.a_2) obj;
                Intrinsics.checkNotNullParameter(constrainAs3, "$this$constrainAs");
                o_2.u(constrainAs3.e, constrainAs3.c.d, 0.0f, 6);
                // Only the e-to-c.d link is set for this variant.
                return Unit.INSTANCE;
            case 3:
                N1.a_2 constrainAs4 = (N1.a_2) obj;
                Intrinsics.checkNotNullParameter(constrainAs4, "$this$constrainAs");
                o_2.u(constrainAs4.e, constrainAs4.c.d, 0.0f, 6);
                o_2.u(constrainAs4.g, constrainAs4.c.f, 0.0f, 6);
                wf.c_2.A(constrainAs4.d, constrainAs4.c.c, 0.0f, 6);
                wf.c_2.A(constrainAs4.f, constrainAs4.c.e, 0.0f, 6);
                return Unit.INSTANCE;
            case 4:
                N1.a_2 constrainAs5 = (N1.a_2) obj;
                Intrinsics.checkNotNullParameter(constrainAs5, "$this$constrainAs");
                o_2.u(constrainAs5.e, constrainAs5.c.d, 0.0f, 6);
                // Besides the single link, the string 50.0% is wrapped in N1.l_2 and passed to
                // a().
                constrainAs5.a(new N1.l_2("50.0%"));
                return Unit.INSTANCE;
            // fallbackLayout and any unexpected variant set three links and leave g unlinked.
            default:
                N1.a_2 constrainAs6 = (N1.a_2) obj;
                Intrinsics.checkNotNullParameter(constrainAs6, "$this$constrainAs");
                o_2.u(constrainAs6.e, constrainAs6.c.d, 0.0f, 6);
                wf.c_2.A(constrainAs6.d, constrainAs6.c.c, 0.0f, 6);
                wf.c_2.A(constrainAs6.f, constrainAs6.c.e, 0.0f, 6);
                return Unit.INSTANCE;
        }
    }
}
