/*
 * Key listener shared by two dialog fragments, with kind deciding how the field is cast: kind 0
 * treats it as an EmpCodeDialogFragment and other kinds treat it as a PopupBottomSheet. A
 * mismatched pair fails with ClassCastException on the first key event.
 */
package app.diagno.fragments2;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {

    public DialogKeyListener(DialogFragment dialogFragment, int kind) {
        this.kind = kind;
        this.dialogFragment = dialogFragment;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                DialogFragment empCodeDialog = (EmpCodeDialogFragment) this.dialogFragment;
                // Back key released closes the dialog
                if (keyEvent.getAction() == 1 && keyCode == 4) {
                    empCodeDialog.dismiss();
                    // Returning true consumes the event, so the dialog's own back handling does
                    // not also run.
                    return true;
                }
                return false;
            default:
                PopupBottomSheet popupBottomSheet = (PopupBottomSheet) this.dialogFragment;
                // Back key is swallowed while popups are still queued
                if (keyCode == 4 && keyEvent.getAction() == 1 && !popupBottomSheet.pendingPopups.isEmpty()) {
                    return true;
                }
                // Once the popup queue is empty, the back key is not consumed and falls through to
                // default handling.
                return false;
        }
    }
    public final DialogFragment dialogFragment;
    public final int kind;
}
