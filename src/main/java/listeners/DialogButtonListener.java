package listeners;

import android.content.DialogInterface;

/**
 * A button of a plain alert dialog; kind 0 (the log dialog's OK) just closes the dialog.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
