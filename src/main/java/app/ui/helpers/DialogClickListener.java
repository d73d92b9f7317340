package app.ui.helpers;

import android.content.DialogInterface;

import in.dortavel.pdd.common.BaseActivity;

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
        // Kind 0 goes to the positive handler; every other value, not just 1, goes to the negative
        // one.
        switch (this.kind) {
            case 0:
                BaseActivity.onPositiveButtonClick(this.action, dialog, which);
                return;
            default:
                BaseActivity.onNegativeButtonClick(this.action, dialog, which);
                return;
        }
    }
}
