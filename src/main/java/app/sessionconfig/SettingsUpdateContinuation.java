/*
 * Continuation for MultitouchTestController.update. savedController keeps the controller across
 * suspension. invokeSuspend stores the resumed result, sets the sign bit of label to mark a
 * resumption, and re-enters update with itself.
 */
package app.sessionconfig;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsUpdateContinuation extends ContinuationImpl {
   public MultitouchTestController savedController;
   public Object result;
   public int label;
   public final MultitouchTestController owner;

   public SettingsUpdateContinuation(MultitouchTestController controller, ContinuationImpl completion) {
      super(completion);
      this.owner = controller;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.update(this);
   }
}
