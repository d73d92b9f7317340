/*
 * One listener class serves two buttons of the multitouch fragment. Type 0 reports a failed drag
 * to the fragment's test listener, and any other type resets the multitouch grid view.
 */
package multitouch2;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import in.dortavel.diagno.display.tests.multitouch.CalibrationTestListener;
import in.dortavel.diagno.display.ui.databinding.CshFragmentFcheckMultitouchBinding;

public final class CalibrationClickListener implements View.OnClickListener {
   public final int type;
   public final MultitouchTestFragment owner;

   public CalibrationClickListener(MultitouchTestFragment owner, int type) {
      this.type = type;
      this.owner = owner;
   }

   public final void onClick(View view) {
      switch(this.type) {
      case 0:
         CalibrationTestListener listener = this.owner.listener;
         if (listener != null) {
            listener.onDragFailed();
         }
         return;
      default:
         CshFragmentFcheckMultitouchBinding binding = this.owner.binding;
         if (binding != null) {
            binding.cshMtView.reset();
         } else {
            // If the owner's view was never created, the click throws an uninitialized-property
            // exception instead of being ignored.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
      }
   }
}
