/*
 * Continuation for SettingsUpdater.updateSettings. It keeps a captured value and a Mutex reference
 * across suspension, stores the resumed result, and re-enters updateSettings with itself.
 */
package app.sessionconfig;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteConfigContinuation extends ContinuationImpl {
   public Object capturedValue;
   public kotlinx.coroutines.sync.Mutex capturedLock;
   public Object result;
   public int label;
   public final SettingsUpdater owner;

   public RemoteConfigContinuation(SettingsUpdater updater, ContinuationImpl completion) {
      super(completion);
      this.owner = updater;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks this call as a resumption of the suspended method
      this.label |= Integer.MIN_VALUE;
      return this.owner.updateSettings(this);
   }
}
