/*
 * Base for one bridge step. execute runs the subclass's doExecute on the parameter map, then
 * signals completion only if a callback was given.
 */
package webbridge;

import java.util.Map;

public abstract class BridgeStep {
   public static void notifyComplete(CompletionCallback callback) {
      if (callback != null) {
         callback.onComplete();
      }
   }

   public abstract void doExecute(Map map);

   public void execute(Map map, CompletionCallback callback) {
      this.doExecute(map);
      notifyComplete(callback);
   }
}
