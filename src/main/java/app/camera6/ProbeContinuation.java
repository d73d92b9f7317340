package app.camera6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation frame for CameraStateCollector.probe. It keeps the resume value and the state label
 * between suspensions.
 */
public final class ProbeContinuation extends ContinuationImpl {

    public final CameraStateCollector collector;

    public Object result;

    public int label;

    public ProbeContinuation(CameraStateCollector cameraStateCollector, Continuation continuation) {
        super(continuation);
        this.collector = cameraStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks that the suspended call is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Passing this frame back lets handleState continue from its saved label instead of starting
        // over.
        return this.collector.handleState(null, this);
    }
}
