/*
 * Provides two shared constraint lambdas for constrainAs. Each links the receiving scope's left,
 * right, top and bottom anchors to the matching anchors of the scope's ref, with a margin of 0.
 * The kind field picks the branch, but both branches make the same four links, so defaultBlock and
 * alternateBlock give the same constraints.
 */
package app.animation2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import anchors.VerticalAnchor;

import links.ConstraintAnchor;

import constraints.ConstrainBlockScope;
import constraints.ConstrainedRef;

import kotlin.jvm.functions.Function1;

public final class ConstraintBlock implements Function1 {
    /**
     * Both instances are created once in the static block; composition code stores them in a slot
     * and reuses them across passes.
     */
    public static final ConstraintBlock defaultBlock;
    
    static {
        defaultBlock = new ConstraintBlock(0);
        alternateBlock = new ConstraintBlock(1);
    }
    
    @Override
    public final Object invoke(Object obj) {
        // Kind 0 takes the first branch; kind 1, and any other value, falls to default.
        switch (this.kind) {
            case 0: {
                ConstrainBlockScope constrainScope = (ConstrainBlockScope) obj;
                // A null scope throws, with the error naming the receiver parameter.
                Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
                VerticalAnchor left = constrainScope.left;
                ConstrainedRef ref = constrainScope.ref;
                // Vertical anchors use VerticalAnchor.linkTo and horizontal ones
                // ConstraintAnchor.linkTo, each with margin 0.0 and flag 6.
                VerticalAnchor.linkTo(left, ref.leftRef, 0.0f, 6);
                VerticalAnchor.linkTo(constrainScope.right, ref.rightRef, 0.0f, 6);
                ConstraintAnchor.linkTo(constrainScope.top, ref.topRef, 0.0f, 6);
                ConstraintAnchor.linkTo(constrainScope.bottom, ref.bottomRef, 0.0f, 6);
                return Unit.INSTANCE;
            }
            default: {
                ConstrainBlockScope constrainScope2 = (ConstrainBlockScope) obj;
                Intrinsics.checkNotNullParameter(constrainScope2, "$this$constrainAs");
                VerticalAnchor left2 = constrainScope2.left;
                ConstrainedRef ref2 = constrainScope2.ref;
                VerticalAnchor.linkTo(left2, ref2.leftRef, 0.0f, 6);
                VerticalAnchor.linkTo(constrainScope2.right, ref2.rightRef, 0.0f, 6);
                ConstraintAnchor.linkTo(constrainScope2.top, ref2.topRef, 0.0f, 6);
                ConstraintAnchor.linkTo(constrainScope2.bottom, ref2.bottomRef, 0.0f, 6);
                return Unit.INSTANCE;
            }
        }
    }

    public static final ConstraintBlock alternateBlock;

    public ConstraintBlock(int i) {
        this.kind = i;
    }

    public final int kind;
}
