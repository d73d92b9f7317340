/*
 * Routes a dialog's cancel and confirm actions to one of two owners, chosen by kind. Kind 0 pairs
 * a preview fragment with an alert dialog: cancel dismisses the alert and sets
 * errorDialogDismissed, and confirm clears that flag and triggers back navigation. Any other kind
 * pairs the primary activity with a result callback. For that kind, both actions dismiss and drop
 * the activity's status dialog, then report false on cancel or true on confirm.
 */
package app.pdd.ui;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.ComponentActivity;

import androidx.fragment.app.DialogFragment;

import app.ui.helpers.DialogActions;

import in.dortavel.pdd.common.error.OnCaptureResult;

import in.dortavel.capture.PrimaryActivity;
import in.dortavel.pdd.common.AlertDialogFragment;
import in.dortavel.pdd.common.fragment.PreviewFragment;

import app.pdd.status.ActivityRunnable;

public final class DialogActionCallback extends DialogActions {
    public final int kind;
    /**
     * Its type depends on kind: a PreviewFragment for kind 0 and a PrimaryActivity otherwise. The
     * payload is likewise an AlertDialogFragment or an OnCaptureResult.
     */
    public final Object owner;
    public final Object payload;

    public DialogActionCallback(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onCancel() {
        switch (this.kind) {
            case 0: {
                ((AlertDialogFragment) this.payload).dismiss();
                ((PreviewFragment) this.owner).errorDialogDismissed = true;
                return;
            }
        }
        PrimaryActivity activity = (PrimaryActivity) this.owner;
        DialogFragment dialog = activity.statusDialog;
        if (dialog != null) {
            // Allowing state loss lets the dismissal go through even after the activity has saved
            // its state, where a plain dismiss would throw.
            dialog.dismissAllowingStateLoss();
        }
        // Cleared whether or not a dialog was present, so the field never keeps pointing at a
        // dismissed dialog.
        activity.statusDialog = null;
        ((OnCaptureResult) this.payload).onResultAvailable(Boolean.FALSE);
    }

    @Override
    public final void onConfirm() {
        switch (this.kind) {
            case 0: {
                PreviewFragment fragment = (PreviewFragment) this.owner;
                fragment.errorDialogDismissed = false;
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
                    if (onBackPressedDispatcher != null) {
                        // Sends the back press through the dispatcher so that registered callbacks
                        // run before the default back handling.
                        onBackPressedDispatcher.onBackPressed();
                    }
                }
                return;
            }
        }
        PrimaryActivity activity = (PrimaryActivity) this.owner;
        DialogFragment dialog = activity.statusDialog;
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
        activity.statusDialog = null;
        ((OnCaptureResult) this.payload).onResultAvailable(Boolean.TRUE);
        // Posted after the result is reported, so the runnable runs on a later pass of the
        // handler's looper.
        activity.handler.post(new ActivityRunnable(activity, 3));
    }
}
