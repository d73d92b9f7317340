package runnables;

import controller.BoxQrController;

/**
 * A step posted on the main Handler. kind 1: the volume button test resumed while its external
 * audio alert is still shown, so the alert goes away.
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
            case 1:
                ((BoxQrController) this.target).dismissExternalAudioDialog();
                return;
            default:
                throw new IllegalStateException("Unknown DelayedRunnable kind " + this.kind);
        }
    }
}
