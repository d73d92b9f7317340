/*
 * Supplies constrainAs blocks for a constraint layout: invoke receives a ConstrainScope and links
 * its edges either to the parent or to the bottom of the captured ref, using the two captured
 * offsets as margins. The variant decides which edges are linked. Variant 0 pins top, start and
 * end and sets a "spread" dimension, variant 1 pins start and top, and any other value pins top
 * and end.
 */
package app.cec.callbacks;

import anchors.ConstraintAnchor;

import constraint.ConstrainScope;
import constraint.ConstrainedRef;
import constraint.ConstraintTag;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConstraintSpreadLambda implements Function1 {
    public final int variant;
    /**
     * Element whose bottom edge the scope's top is placed under, in every variant.
     */
    public final ConstrainedRef ref;
    /**
     * Margin for the first link each branch makes: the top link in variants 0 and 2, the start
     * link in variant 1.
     */
    public final float firstOffset;
    /**
     * Margin for the second link: start in variant 0, top in variant 1, end in the default branch.
     */
    public final float secondOffset;

    public ConstraintSpreadLambda(float firstOffset, float secondOffset, ConstrainedRef ref, int variant) {
        this.variant = variant;
        this.ref = ref;
        this.firstOffset = firstOffset;
        this.secondOffset = secondOffset;
    }

    @Override
    public final Object invoke(Object value) {
        ConstrainScope constrainScope = (ConstrainScope) value;
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
                links.ConstraintAnchor.linkTo(constrainScope.top, this.ref.bottom, this.firstOffset, 4);
                ConstraintAnchor.linkTo(constrainScope.start, constrainScope.parent.start, this.secondOffset, 4);
                // End is linked to the parent end with no margin, so in this variant both
                // horizontal edges are anchored before the dimension is set.
                ConstraintAnchor.linkTo(constrainScope.end, constrainScope.parent.end, 0.0f, 6);
                constrainScope.setDimension(new ConstraintTag("spread"));
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
                ConstraintAnchor.linkTo(constrainScope.start, constrainScope.parent.start, this.firstOffset, 4);
                links.ConstraintAnchor.linkTo(constrainScope.top, this.ref.bottom, this.secondOffset, 4);
                return Unit.INSTANCE;
            // Any variant other than 0 and 1 lands here and leaves the start edge unlinked.
            default:
                Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
                links.ConstraintAnchor.linkTo(constrainScope.top, this.ref.bottom, this.firstOffset, 4);
                ConstraintAnchor.linkTo(constrainScope.end, constrainScope.parent.end, this.secondOffset, 4);
                return Unit.INSTANCE;
        }
    }
}
