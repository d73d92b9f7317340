/*
 * Wraps one of two actions on a BoxQrController as a no-argument Kotlin function, chosen by mode.
 * Mode 0 closes the external audio dialog if its view is attached to a window, then passes the
 * Resumed state and a FunctionDispatcher to the volume-button view model's onResume. Any other
 * mode runs the controller's click handler. Both paths return Unit.
 */
package app.diagno.coroutines;

import controller.BoxQrController;

import app.diagno.actions.FunctionDispatcher;

import android.view.View;

import handlers.AlertClickHandler;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.device.tests.volumebutton.VolumeButtonViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DelegatingAction implements Function0 {
   public final int mode;
   public final BoxQrController target;

   public DelegatingAction(BoxQrController target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 0:
            BoxQrController controller = this.target;
            View view = (View) controller.dialogView;
            Boolean attached;
            // A null dialog view gives a null flag, which the check below treats as not attached,
            // so dismissal is skipped rather than failing.
            if (view != null) {
               attached = view.isAttachedToWindow();
            } else {
               attached = null;
            }

            if (attached != null && attached) {
               controller.dismissExternalAudioDialog();
            }

            ((VolumeButtonViewModel) controller.viewModel).onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(17));
            break;
         // Every mode other than 0 takes this branch, not only mode 1.
         default:
            ((AlertClickHandler) this.target.clickHandler).invoke();
            break;
      }

      return Unit.INSTANCE;
   }
}
