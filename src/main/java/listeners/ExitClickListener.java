package listeners;

import android.content.DialogInterface;

import app.dalrelia.BlinkDialogFragment;

import multitouch2.MultitouchTestFragment;

/**
 * Exit button of a test dialog's error alert: closes the SDK without a result, then the alert and
 * the test dialog. Kind 5 is the belt-help blink dialog, kind 7 the FCheck multitouch dialog.
 */
public final class ExitClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object fragment;

    public ExitClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.kind == 5) {
            BlinkDialogFragment blinkDialogFragment = (BlinkDialogFragment) this.fragment;
            blinkDialogFragment.getViewModel().onCloseSdk();
            blinkDialogFragment.dismissAllowingStateLoss();
        } else {
            MultitouchTestFragment multitouchTestFragment = (MultitouchTestFragment) this.fragment;
            if (multitouchTestFragment.viewModel != null) {
                multitouchTestFragment.viewModel.onCloseSdk();
            }
            multitouchTestFragment.dismissAllowingStateLoss();
        }
        dialog.dismiss();
    }
}
