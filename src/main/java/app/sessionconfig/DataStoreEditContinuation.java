/*
 * Continuation for PreferenceEditor.edit. It stores the resumed result and sets the sign bit of
 * label so edit treats the call as a resumption, then re-enters edit with null arguments and this
 * object.
 */
package app.sessionconfig;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DataStoreEditContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final PreferenceEditor owner;

   public DataStoreEditContinuation(PreferenceEditor editor, ContinuationImpl completion) {
      super(completion);
      this.owner = editor;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.edit(null, null, this);
   }
}
