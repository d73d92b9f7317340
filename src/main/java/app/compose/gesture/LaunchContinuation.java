/*
 * Holds the suspended state of GestureRunner.run across a suspension, keeping the block, label,
 * result and gesture state for the next resume.
 */
package app.compose.gesture;

import app.compose.gesture.state.GestureState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class LaunchContinuation extends ContinuationImpl {
    public Function1 block;
    public int label;
    public Object result;
    public GestureState state;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumption in Kotlin's continuation convention, so
        // run is re-entered with null and zero arguments.
        this.label |= Integer.MIN_VALUE;
        return GestureRunner.run(null, 0L, null, this);
    }

    public LaunchContinuation(Continuation continuation) {
        super(continuation);
    }
}
