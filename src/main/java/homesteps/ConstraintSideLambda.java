/*
 * Two shared instances, TopConstraint and BottomConstraint, pick a branch by variant, and any
 * value other than 0 takes the default branch. Both branches link the receiver's d and f to the
 * parent's c and e with margin 0. They differ only in the third link: variant 0 ties e to
 * parent.d, and the other ties g to parent.f.
 */
package homesteps;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.capture2.o_2;

public final class ConstraintSideLambda implements Function1 {
    public final int variant;
    public static final ConstraintSideLambda TopConstraint = new ConstraintSideLambda(0);
    public static final ConstraintSideLambda BottomConstraint = new ConstraintSideLambda(1);

    public ConstraintSideLambda(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                N1.a_2 constrainAs = (N1.a_2) obj;
                o_2 top = constrainAs.e;
                N1.b_2 parent = constrainAs.c;
                o_2.u(top, parent.d, 0.0F, 6);
                wf.c_2.A(constrainAs.d, parent.c, 0.0F, 6);
                wf.c_2.A(constrainAs.f, parent.e, 0.0F, 6);
                return Unit.INSTANCE;
            }
            default: {
                N1.a_2 constrainAs2 = (N1.a_2) obj;
                o_2 bottom = constrainAs2.g;
                N1.b_2 parent2 = constrainAs2.c;
                o_2.u(bottom, parent2.f, 0.0F, 6);
                wf.c_2.A(constrainAs2.d, parent2.c, 0.0F, 6);
                wf.c_2.A(constrainAs2.f, parent2.e, 0.0F, 6);
                return Unit.INSTANCE;
            }
        }
    }
}
