package tasks;

import app.txn.BlinkDialogFragment;
import app.diagnostics.base.BaseDiagnoActivity;

import in.dortavel.diagno.sensors.ui.DialerActivity;

/**
 * A delayed step posted on a Handler. kind 18: a diagnostics screen's request timed out, so its
 * loading dialog goes away; kind 19: the blink dialog asks for the transaction status again;
 * kind 22: the dialer shows the call's state again.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 18:
                ((BaseDiagnoActivity) this.target).showLoading(false);
                return;
            case 19:
                ((BlinkDialogFragment) this.target).observeTxnStatus();
                return;
            case 22:
                ((DialerActivity) this.target).updateCallUi();
                return;
            default:
                throw new IllegalStateException("Unknown DelayedRunnable kind " + this.kind);
        }
    }
}
