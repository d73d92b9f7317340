package listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;

/**
 * A button of the CEC alert dialog: a click closes the dialog, then runs the button's action.
 * kind is 0 for the positive button and 1 for the negative one.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Function0 action;
    public final int kind;

    public DialogClickListener(AlertDialog dialog, Function0 action, int kind) {
        this.dialog = dialog;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.action.invoke();
    }
}
