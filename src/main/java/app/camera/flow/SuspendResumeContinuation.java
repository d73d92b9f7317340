/*
 * Holds the suspended state of CameraStatusCollector.collectStatus. When the coroutine resumes,
 * invokeSuspend records the resumed value and re-enters collectStatus with false and this same
 * continuation.
 */
package app.camera.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SuspendResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CameraStatusCollector collector;

    public SuspendResumeContinuation(CameraStatusCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return collector.collectStatus(false, this);
    }
}
