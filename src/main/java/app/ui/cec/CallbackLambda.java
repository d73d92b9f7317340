/*
 * Bridges an OkHttp asynchronous call to a suspended coroutine, and also supplies two constraint
 * blocks for a layout scope. When the request finishes, the Callback methods resume the
 * continuation. invoke reads variant to either constrain a receiver scope between two references
 * or cancel the call.
 */
package app.ui.cec;

import constraint.ConstrainScope;
import constraint.ConstrainedRef;
import constraint.ConstraintTag;

import kotlinx.coroutines.CancellableContinuation;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;


import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.ResultKt;

import vertical.ConstraintAnchor;

import java.io.IOException;

/**
 * One class serves two roles, chosen by variant. Variants 0 and 1 are constraint blocks, and both
 * first and second must be ConstrainedRef. Any other variant cancels the Call held in first.
 * The http.Callback methods use second as a CancellableContinuation.
 */
public final class CallbackLambda implements Function1, Callback {
    /**
     * Chooses what invoke does. onFailure and onResponse ignore it and cast second whatever its
     * value.
     */
    public final int variant;
    public final Object first;
    public final Object second;

    public CallbackLambda(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException iOException) {
        // A cancelled call also ends in onFailure with an IOException. That case is dropped, so
        // the continuation resumes with a failure only for calls that were not cancelled.
        if (!call.isCanceled()) {
            CancellableContinuation continuation = (CancellableContinuation) this.second;
            continuation.resumeWith(ResultKt.createFailure(iOException));
        }
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        CancellableContinuation continuation = (CancellableContinuation) this.second;
        // The Response itself becomes the success value. Nothing here closes its body, so the
        // resumed code owns it.
        continuation.resumeWith(response);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            // Variant 0 places the element vertically between first's bottom and second's top and
            // stretches its start and end to the parent.
            case 0:
                ConstrainScope constrainScope = (ConstrainScope) obj;
                // Throws if the receiver scope is null, before any anchor is touched.
                Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
                links.ConstraintAnchor.linkTo(constrainScope.top, ((ConstrainedRef) this.first).bottom, 0.0f, 6);
                ConstraintAnchor.connect(constrainScope.start, ((ConstrainedRef) constrainScope.parent).start, 0.0f, 6);
                ConstraintAnchor.connect(constrainScope.end, ((ConstrainedRef) constrainScope.parent).end, 0.0f, 6);
                links.ConstraintAnchor.linkTo(constrainScope.bottom, ((ConstrainedRef) this.second).top, 0.0f, 6);
                return Unit.INSTANCE;
            // Variant 1 takes its horizontal bounds from second instead of the parent, and tags
            // the element as spread.
            case 1:
                ConstrainScope constrainScope2 = (ConstrainScope) obj;
                Intrinsics.checkNotNullParameter(constrainScope2, "$this$constrainAs");
                links.ConstraintAnchor.linkTo(constrainScope2.top, ((ConstrainedRef) this.first).bottom, 0.0f, 6);
                links.ConstraintAnchor.linkTo(constrainScope2.bottom, ((ConstrainedRef) this.second).top, 0.0f, 6);
                ConstraintAnchor.connect(constrainScope2.start, ((ConstrainedRef) this.second).start, 0.0f, 6);
                ConstraintAnchor.connect(constrainScope2.end, ((ConstrainedRef) this.second).end, 0.0f, 6);
                constrainScope2.addTag(new ConstraintTag("spread"));
                return Unit.INSTANCE;
            default:
                // Errors from cancel are swallowed, so invoke returns Unit whether or not cancel
                // throws.
                try {
                    ((Call) this.first).cancel();
                    return Unit.INSTANCE;
                } catch (Throwable unused) {
                    return Unit.INSTANCE;
                }
        }
    }
}
