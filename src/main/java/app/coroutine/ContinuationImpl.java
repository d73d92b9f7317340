/*
 * Wraps a completion Continuation so that outcomes reported by the superclass ig.a_2 are handed on
 * to it. The completion is also exposed as the caller frame for coroutine stack tracing. The
 * context goes to the superclass with true, and both u and v convert the outcome with z.t before
 * delivering it.
 */
package app.coroutine;

import b6.u0_2;

import jobs.z;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class ContinuationImpl extends ig.a_2 implements kotlin.coroutines.jvm.internal.CoroutineStackFrame {
    public final Continuation continuation;

    public ContinuationImpl(CoroutineContext context, Continuation completion) {
        super(context, true);
        this.continuation = completion;
    }

    @Override
    public final boolean N() {
        return true;
    }

    @Override
    public final kotlin.coroutines.jvm.internal.CoroutineStackFrame getCallerFrame() {
        Continuation completion = this.continuation;
        // The caller frame is null when the completion is not itself a stack frame.
        if (completion instanceof kotlin.coroutines.jvm.internal.CoroutineStackFrame) {
            return (kotlin.coroutines.jvm.internal.CoroutineStackFrame) completion;
        }
        return null;
    }

    @Override
    public void u(Object outcome) {
        // u passes the completion through u0_2.w and delivers through ng.a_2.i, while v resumes
        // the stored completion directly.
        Continuation next = u0_2.w(this.continuation);
        ng.a_2.i(z.t(outcome), next);
    }

    @Override
    public void v(Object outcome) {
        this.continuation.resumeWith(z.t(outcome));
    }
}
