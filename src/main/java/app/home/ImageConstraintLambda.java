package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.capture2.o_2;

/** The home image: below the sub header by margin and above the button by spacing, start to end. */
public final class ImageConstraintLambda implements Function1 {
    public final N1.b_2 aboveRef;
    public final float margin;
    public final N1.b_2 belowRef;
    public final float spacing;

    public ImageConstraintLambda(N1.b_2 aboveRef, float margin, N1.b_2 belowRef, float spacing) {
        this.aboveRef = aboveRef;
        this.margin = margin;
        this.belowRef = belowRef;
        this.spacing = spacing;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        N1.a_2 constrainAs = (N1.a_2) obj;
        N1.b_2 parent = constrainAs.c;
        wf.c_2.A(constrainAs.d, this.aboveRef.e, this.margin, 4);
        wf.c_2.A(constrainAs.f, this.belowRef.c, this.spacing, 4);
        o_2.u(constrainAs.e, parent.d, 0.0F, 6);
        o_2.u(constrainAs.g, parent.f, 0.0F, 6);
        return Unit.INSTANCE;
    }
}
