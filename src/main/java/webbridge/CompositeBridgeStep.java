/*
 * Groups several BridgeSteps under one action name. execute keeps the caller's callback, creates a
 * HuffmanNode bound to this composite, and runs each step in list order. That node is passed to
 * every step as its completion callback.
 */
package webbridge;

import tree.HuffmanNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class CompositeBridgeStep extends BridgeStep {
   public CompletionCallback callback;
   public ArrayList steps;
   public HuffmanNode subcallback;

   @Override
   public void doExecute(Map map) {
      Iterator iterator = this.steps.iterator();

      while(iterator.hasNext()) {
         ((BridgeStep)iterator.next()).execute(map, this.subcallback);
      }

   }

   @Override
   public void execute(Map map, CompletionCallback callback) {
      this.callback = callback;
      this.subcallback = new HuffmanNode(this);
      this.doExecute(map);
   }
}
