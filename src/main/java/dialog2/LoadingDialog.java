/*
 * A loading spinner dialog whose own show and dismiss methods replace the base ones and work
 * through fragment transactions on a FragmentManager kept in a field. show stores the manager and
 * tag, then adds this fragment if nothing is registered under that tag, or re-shows the fragment
 * already there. dismiss later removes whatever is registered under the same tag. onCreateDialog
 * builds the dialog from a layout, and onStart shrinks its window to a small transparent square.
 */
package dialog2;

import kotlin.jvm.internal.Intrinsics;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import in.dortavel.cec.app.R;

public final class LoadingDialog extends DialogFragment {
   public String tag;
   public FragmentManager fragmentManager;

   /**
    * Does nothing until show has stored a manager. It removes the fragment found under the stored
    * tag, or this instance if the lookup finds none. Committing with state loss lets it run after
    * the host has saved its state, but the removal may then not survive a restore.
    */
   public final void dismiss() {
      FragmentManager manager = this.fragmentManager;
      FragmentTransaction transaction;
      if (manager != null) {
         transaction = manager.beginTransaction();
      } else {
         transaction = null;
      }

      if (transaction != null) {
         Fragment target = manager.findFragmentByTag(this.tag);
         transaction.remove(target != null ? target : this);
      }

      if (transaction != null) {
         transaction.commitAllowingStateLoss();
      }

   }

   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity(), R.style.LoadingDialogTheme);
      LayoutInflater inflater = this.requireActivity().getLayoutInflater();
      Intrinsics.checkNotNullExpressionValue(inflater, "getLayoutInflater(...)");
      builder.setView(inflater.inflate(R.layout.dialog_loading, null));
      Dialog dialog = builder.create();
      dialog.setCancelable(false);
      return dialog;
   }

   public final void onStart() {
      super.onStart();
      Dialog dialog = this.getDialog();
      Window window;
      if ((dialog != null ? dialog.getWindow() : null) != null) {
         // 50 dp is converted to pixels, so a density of 2.0 gives a square 100 px on each side.
         int size = (int)(50 * this.getResources().getDisplayMetrics().density);
         dialog = this.getDialog();
         Window backgroundWindow = null;
         if (dialog != null) {
            window = dialog.getWindow();
         } else {
            window = null;
         }

         Intrinsics.checkNotNull(window);
         window.setLayout(size, size);
         dialog = this.getDialog();
         if (dialog != null) {
            backgroundWindow = dialog.getWindow();
         }

         Intrinsics.checkNotNull(backgroundWindow);
         // ColorDrawable(0) is fully transparent ARGB, so only the inflated layout shows and the
         // default dialog frame does not.
         backgroundWindow.setBackgroundDrawable(new ColorDrawable(0));
      }

   }

   public final void show(FragmentManager fm, String tag) {
      Intrinsics.checkNotNullParameter(fm, "fm");
      // The isAdded guard keeps a second call from adding the same instance twice.
      if (!this.isAdded()) {
         this.fragmentManager = fm;
         this.tag = tag;
         // The cast requires any fragment under this tag to be a DialogFragment; anything else
         // throws ClassCastException.
         DialogFragment existing = (DialogFragment)fm.findFragmentByTag(tag);
         FragmentManager manager = this.fragmentManager;
         if (existing == null) {
            Intrinsics.checkNotNull(manager);
            FragmentTransaction transaction = manager.beginTransaction();
            // Container id 0 adds the fragment without a parent view, so it appears only through
            // its own dialog window.
            transaction.add(0, this, this.tag);
            transaction.commitAllowingStateLoss();
         } else if (manager != null) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.show(existing);
            transaction.commitAllowingStateLoss();
         }
      }

   }
}
