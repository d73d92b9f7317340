package flashlight;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for a suspended awaitResumed call; it carries the resume point and the value
 * delivered on resume.
 */
public final class DorroVioContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlashlightStatusCollector collector;

    public DorroVioContinuation(FlashlightStatusCollector flashlightStatusCollector, Continuation completion) {
        super(completion);
        this.collector = flashlightStatusCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit while keeping the lower bits of label; emit is then re-entered
        // with this same object.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(false, this);
    }
}
