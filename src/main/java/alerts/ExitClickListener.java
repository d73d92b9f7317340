package alerts;

import android.content.DialogInterface;

import app.action.ActionData;

/**
 * Positive button of a server alert (kind 6): runs the alert's action when there is a valid one,
 * then closes the alert.
 */
public final class ExitClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ExitClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActionData action = (ActionData) this.target;
        if (action != null && action.isValid()) {
            action.perform();
        }
        dialog.dismiss();
    }
}
