package handlers;

import app.brightness.BlinkDialogFragment;

import in.dortavel.diagno.sensors.tests.ivr.IvrViewModel;

/**
 * A delayed step posted on a Handler. kind 14: the IVR test starts; kind 21: the backlight blink
 * has run its steps, so its dialog closes.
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
            case 14:
                IvrViewModel.runStartTest((IvrViewModel) this.target);
                return;
            case 21:
                ((BlinkDialogFragment) this.target).dismissAllowingStateLoss();
                return;
            default:
                throw new IllegalStateException("Unknown DelayedRunnable kind " + this.kind);
        }
    }
}
