/*
 * Removes a finished test's view model from an EventExecutionQueue once the collected DiagnoState
 * is a complete state. It then tells the queue's callback about the removal, and tells it again if
 * the queue is left empty. States outside DiagnoState.Companion.completeState() leave the queue
 * and the callback untouched. emit never suspends and always returns Unit.
 */
package app.diagno.resume;

import eventqueue.EventExecutionQueue;

import kotlin.Unit;
import kotlin.collections.ArraysKt;

import in.dortavel.diagno.core.collection.EventQueueCallback;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class CompletedItemCollector implements FlowCollector {
   public final EventExecutionQueue viewModelList;
   public final BaseTestViewModel item;

   public CompletedItemCollector(EventExecutionQueue viewModelList, BaseTestViewModel item) {
      this.viewModelList = viewModelList;
      this.item = item;
   }

   @Override
   public final Object emit(Object value, Continuation completion) {
      DiagnoState state = (DiagnoState)value;
      // Membership uses equals over the array from completeState(), so one state value can match
      // several entries but counts once.
      if (ArraysKt.contains(DiagnoState.Companion.completeState(), state)) {
         EventExecutionQueue holder = this.viewModelList;
         ArrayList items = holder.queue;
         BaseTestViewModel finished = this.item;
         Intrinsics.checkNotNullParameter(finished, "item");
         // ArrayList.remove takes out only the first occurrence, so an item queued twice leaves
         // one copy and onListEmpty is not reached. onItemRemoved runs whether or not remove found
         // the item.
         items.remove(finished);
         EventQueueCallback callback = holder.callback;
         if (callback != null) {
            callback.onItemRemoved(finished);
         }

         // Emptiness is checked after removal, so removing the last item produces onItemRemoved
         // followed by onListEmpty for the same item.
         if (items.isEmpty()) {
            EventQueueCallback emptyCallback = holder.callback;
            if (emptyCallback != null) {
               emptyCallback.onListEmpty(finished);
            }
         }
      }

      return Unit.INSTANCE;
   }
}
