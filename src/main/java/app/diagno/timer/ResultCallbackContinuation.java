package app.diagno.timer;

import app.diagnostic.collect.StateCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for StateCollector.emit. savedCollector holds the collector
 * across the suspension, and on resume null is passed for the first argument.
 */
public final class ResultCallbackContinuation extends ContinuationImpl {
   public StateCollector savedCollector;
   public Object result;
   public int label;
   public final StateCollector owner;

   public ResultCallbackContinuation(StateCollector collector, Continuation completion) {
      super(completion);
      this.owner = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
