/*
 * Picks BaseTestViewModel entries from a list according to the DiagnoState each one currently
 * holds. filterKind chooses between collecting every match in list order and returning a
 * one-element list. Both modes return null for a null list. When nothing matches, mode 0 returns
 * an empty list, while the other mode returns null.
 */
package app.diagno.resume;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;

import java.util.ArrayList;
import java.util.Iterator;

public final class StatusFilter extends ViewModelFilter {
   /**
    * Only 0 chooses all-matches mode; every other value, negative ones included, goes to the
    * default branch.
    */
   public final int filterKind;

   public StatusFilter(int filterKind) {
      super();
      this.filterKind = filterKind;
   }

   @Override
   public final ArrayList filter(ArrayList list, DiagnoState[] states) {
      switch(this.filterKind) {
      case 0:
         // every model whose current status is one of the given states
         Intrinsics.checkNotNullParameter(states, "states");
         ArrayList matches;
         if (list != null) {
            matches = new ArrayList();
            Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
               Object element = iterator.next();
               BaseTestViewModel model = (BaseTestViewModel)element;
               // Example: with states {Completed} and list [A Pending, B Completed, C Completed],
               // this mode returns [B, C].
               if (ArraysKt.contains((DiagnoState[])states, model.getCurrentStatus().getValue())) {
                  matches.add(element);
               }
            }
         } else {
            matches = null;
         }

         return matches;
      default:
         // only the first model that matches the given states or is still pending
         Intrinsics.checkNotNullParameter(states, "states");
         ArrayList found = null;
         BaseTestViewModel firstModel = null;
         if (list != null) {
            Iterator listIterator = list.iterator();

            while(listIterator.hasNext()) {
               Object candidate = listIterator.next();
               BaseTestViewModel candidateModel = (BaseTestViewModel)candidate;
               // With the same input, this branch returns [A], because a Pending model is accepted
               // even when Pending is not among the given states.
               if (ArraysKt.contains((DiagnoState[])states, candidateModel.getCurrentStatus().getValue()) || candidateModel.getCurrentStatus().getValue() instanceof DiagnoState.Pending) {
                  firstModel = candidateModel;
                  break;
               }
            }
         }

         if (firstModel != null) {
            found = CollectionsKt.arrayListOf(firstModel);
         }

         return found;
      }
   }
}
