/*
 * Continuation for a suspended ModelCallback.load call. On resume it stores the result in L$0 and
 * sets the sign bit of label, the Kotlin state-machine marker for resumption. It then re-enters
 * load with itself so execution continues from the saved label.
 */
package coroutine;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AContinuation extends ContinuationImpl
{
    public Object L$0;
    public int label;
    public final ModelCallback this$0;
    
    public AContinuation(final ModelCallback this$0, Continuation continuation) {
        super(continuation);
        this.this$0 = this$0;
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
