/*
 * Builds an AlertDialogFragment whose texts travel in its arguments Bundle, so they are restored
 * when the fragment is re-created.
 */
package app.localization3;

import android.os.Bundle;

import in.dortavel.localization.ui.AlertDialogFragment;

public final class AlertDialogFactory {
    public static AlertDialogFragment createAlertDialog(AlertDialogFactory alertDialogFactory, String title, String message, String positiveButton, String negativeButton) {
        // Calling getClass on the receiver throws NullPointerException when it is null; the
        // receiver is not used otherwise.
        alertDialogFactory.getClass();
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
        // Style 1 is DialogFragment.STYLE_NO_TITLE, and theme 0 keeps the default theme.
        alertDialogFragment.setStyle(1, 0);
        Bundle bundle = new Bundle();
        bundle.putString(AlertDialogFragment.KEY_TITLE, title);
        bundle.putString(AlertDialogFragment.KEY_MESSAGE, message);
        bundle.putString(AlertDialogFragment.KEY_BUTTON_POSITIVE, positiveButton);
        bundle.putString(AlertDialogFragment.KEY_BUTTON_POSITIVE, positiveButton);
        bundle.putBoolean(AlertDialogFragment.KEY_SHOW_BUTTONS, true);
        bundle.putString(AlertDialogFragment.KEY_BUTTON_NEGATIVE, negativeButton);
        // The dialog shows both buttons and cannot be dismissed by cancelling.
        bundle.putBoolean(AlertDialogFragment.KEY_CANCLABLE, false);
        alertDialogFragment.setArguments(bundle);
        return alertDialogFragment;
    }
}
