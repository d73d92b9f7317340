/*
 * Continuation that resumes ResultCollector.pollTestStatus and stores the value it is resumed with
 * in input.
 */
package app.status;

import app.collector.ResultCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StatusPollContinuation extends ContinuationImpl {
    public Object input;
    public int label;
    public ResultCollector result;
    public final ResultCollector owner;

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        // Setting the top bit of label lets pollTestStatus tell a resumed continuation from a
        // fresh one.
        label |= 0x80000000;
        return this.owner.pollTestStatus(null, this);
    }

    public StatusPollContinuation(ResultCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }
}
