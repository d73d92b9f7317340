/*
 * Links the receiver's e to startRef.f offset by spreadOffset, its d and f to the parent's c and
 * e, and its g to endRef.d. It then passes an l_2 labelled "spread".
 */
package homesteps;

import N1.l_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.capture2.o_2;

public final class SpreadConstraintLambda implements Function1 {
    public final N1.b_2 startRef;
    public final float spreadOffset;
    public final N1.b_2 endRef;

    public SpreadConstraintLambda(N1.b_2 startRef, float spreadOffset, N1.b_2 endRef) {
        this.startRef = startRef;
        this.spreadOffset = spreadOffset;
        this.endRef = endRef;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        N1.a_2 constrainAs = (N1.a_2) obj;
        // The only link with a nonzero margin; it passes 4 rather than the 6 used by the
        // zero-margin calls.
        o_2.u(constrainAs.e, this.startRef.f, this.spreadOffset, 4);
        wf.c_2 start = constrainAs.d;
        N1.b_2 parent = constrainAs.c;
        wf.c_2.A(start, parent.c, 0.0F, 6);
        wf.c_2.A(constrainAs.f, parent.e, 0.0F, 6);
        o_2.u(constrainAs.g, this.endRef.d, 0.0F, 6);
        constrainAs.a(new l_2("spread"));
        return Unit.INSTANCE;
    }
}
