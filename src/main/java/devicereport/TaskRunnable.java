/*
 * Runs a small task chosen by kind. Kind 0 dismisses the progress dialog, and kinds 1 and 3 do
 * nothing. Kind 2 queues the pending crouton on the shared CroutonManager and processes the queue,
 * and any other kind writes a debug log line.
 */
package devicereport;

import android.util.Log;

import app.crouton.Crouton;
import app.crouton.CroutonManager;

import in.dortavel.cdp.ui.main.ProgressiveDialog;

import kotlin.jvm.internal.Intrinsics;

import java.util.Queue;

public final class TaskRunnable implements Runnable {
   public final int kind;

   public TaskRunnable(int kind) {
      this.kind = kind;
   }

   private final void doNothing() {
   }

   @Override
   public final void run() {
      switch (kind) {
         case 0:
            ProgressiveDialog.Companion.dismissProgressDialog();
            return;
         case 1:
            {
               // The alarm receiver's upload callback (R8 kept only a field read of its class): it does nothing.
               return;
            }
         case 2:
            {
               // When no crouton has been assigned, this throws the uninitialized property
               // exception for "crouton" before the manager is touched.
               Crouton crouton = com.bumptech.glide.c_2.pendingCrouton;
               if (crouton == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("crouton");
                  throw null;
               }
               CroutonManager manager;
               // The lock on defaultStyle makes sure only one manager instance is created, even
               // when several runnables race here.
               synchronized (CroutonManager.defaultStyle) {
                  if (CroutonManager.instance == null) {
                     CroutonManager.instance = new CroutonManager();
                  }
                  manager = CroutonManager.instance;
               }
               Intrinsics.checkNotNull(manager);
               Queue queue = manager.queue;
               Intrinsics.checkNotNull(queue);
               // The crouton is added to the queue before processQueue runs, so the new entry is
               // already there when the queue is handled.
               queue.add(crouton);
               manager.processQueue();
               return;
            }
         case 3:
            break;
         // Runs for negative kinds and for every kind above 3.
         default:
            {
               Log.d("Camera2CapturePipeline", "enableExternalFlashAeMode disabled");
               break;
            }
      }
   }
}
