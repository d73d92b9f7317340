/*
 * Keeps a dialog's positive button disabled while a countdown runs, ticking once per second, and
 * then activates it when the time is up.
 */
package app.ui.helpers;

import android.os.CountDownTimer;
import android.widget.Button;

import in.dortavel.pdd.common.AlertDialogFragment;

public final class ButtonCountdownTimer extends CountDownTimer {
    public final Button button;
    public final AlertDialogFragment dialog;

    public ButtonCountdownTimer(AlertDialogFragment dialog, Button button, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.dialog = dialog;
        this.button = button;
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        // getActivity() is null once the fragment is detached, so both callbacks leave the button
        // alone then. The disable call repeats on every tick, not just the first.
        if (this.dialog.getActivity() != null) {
            this.dialog.disablePositiveButton(this.button);
        }
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        if (this.dialog.getActivity() != null) {
            this.dialog.activatePositiveButton(this.button);
        }
    }
}
