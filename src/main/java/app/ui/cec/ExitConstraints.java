/*
 * A constraint block that pins a composable's bottom to the parent's bottom and its start and end
 * to the parent's, leaving the top free.
 */
package app.ui.cec;

import constraint.ConstrainScope;
import constraint.ConstrainedRef;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import vertical.ConstraintAnchor;

public final class ExitConstraints implements Function1 {
    /**
     * Holds no state, so this single instance can be remembered without keys and shared by every
     * caller.
     */
    public static final ExitConstraints INSTANCE = new ExitConstraints();

    @Override
    public final Object invoke(Object obj) {
        ConstrainScope constrainScope = (ConstrainScope) obj;
        Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
        links.ConstraintAnchor.linkTo(constrainScope.bottom, ((ConstrainedRef) constrainScope.parent).bottom, 0.0f, 6);
        ConstraintAnchor.connect(constrainScope.start, ((ConstrainedRef) constrainScope.parent).start, 0.0f, 6);
        ConstraintAnchor.connect(constrainScope.end, ((ConstrainedRef) constrainScope.parent).end, 0.0f, 6);
        return Unit.INSTANCE;
    }
}
