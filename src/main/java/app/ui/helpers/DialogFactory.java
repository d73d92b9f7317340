/*
 * Builds an AlertDialogFragment whose arguments Bundle carries the title, message, button labels,
 * flags and theme. Any default is filled in only when its mask bit asks for it.
 */
package app.ui.helpers;

import android.os.Bundle;

import in.dortavel.pdd.common.AlertDialogFragment;
import in.dortavel.cec.app.R;

public final class DialogFactory {

    // Bits in mask pick the defaults: 4 positive label, 8 negative label, 0x20 button flag, 0x80 theme.
    public static AlertDialogFragment createDialog$default(DialogFactory dialogFactory, String title, String message, String positiveButton, String negativeButton, int mask) {
        Integer defaultTheme = R.style.AlertDialogTheme;
        // A set bit overrides whatever label was passed. For example, mask 0x0C gives "OK" and
        // "Cancel" even if non-null labels were supplied.
        if ((mask & 4) != 0) {
            positiveButton = "OK";
        }
        if ((mask & 8) != 0) {
            negativeButton = "Cancel";
        }
        // When bit 0x20 is clear, key_button_show is stored as false.
        boolean showOneButton = (mask & 32) != 0;
        // Bit 0x80 stores theme 0; otherwise the app's AlertDialogTheme style is stored.
        Integer theme = (mask & 128) != 0 ? Integer.valueOf(0) : defaultTheme;
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_title", title);
        bundle.putString("key_message", message);
        bundle.putString("key_button_positive", positiveButton);
        bundle.putString("key_button_positive", positiveButton);
        // Delay and cancelable are written as false whatever the mask; title and message have no
        // mask bits and are stored as passed, null included.
        bundle.putBoolean("positive_btn_delay", false);
        bundle.putString("key_button_negative", negativeButton);
        bundle.putBoolean("key_cancelable", false);
        bundle.putBoolean("key_button_show", showOneButton);
        bundle.putInt("key_dialog_theme", theme);
        alertDialogFragment.setArguments(bundle);
        return alertDialogFragment;
    }
}
