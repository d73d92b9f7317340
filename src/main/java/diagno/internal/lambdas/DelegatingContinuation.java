/*
 * Continuation record for a suspending handleState call on StatusPendingHandler. It keeps the
 * label and the values saved across a suspension. On resume it stores the result, sets the label's
 * sign bit and calls handleState again with a null first argument.
 */
package diagno.internal.lambdas;

import android.os.Parcelable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that resumes {@link StatusPendingHandler#handleState}.
 */
public final class DelegatingContinuation extends ContinuationImpl {

    public final StatusPendingHandler owner;
    public int label;
    public Object result;
    public Object spilledFirst;
    public Object spilledSecond;
    public Parcelable spilledParcelable;

    public DelegatingContinuation(StatusPendingHandler owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the lower bits of the label and sets only the top bit, so the resume point
        // recorded there survives.
        this.label |= Integer.MIN_VALUE;
        return owner.handleState(null, this);
    }
}
