package app.ui.helpers;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

/**
 * One class serves both buttons, with kind choosing the handler.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Function1 action;
    public final int kind;

    public DialogClickListener(Function1 function1, int kind) {
        this.kind = kind;
        this.action = function1;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // Kind 0 is the positive button of BaseActivity.showDialog; every other value, not just 1,
        // the negative one. Either hands the dialog to its handler.
        switch (this.kind) {
            case 0:
                this.action.invoke(dialog);
                return;
            default:
                this.action.invoke(dialog);
                return;
        }
    }
}
