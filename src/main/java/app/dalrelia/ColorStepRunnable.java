/*
 * Runnable posted by BlinkColorFragment that runs the next colour step.
 */
package app.dalrelia;

public final class ColorStepRunnable implements Runnable {

    public final int action;

    public final BlinkColorFragment fragment;

    public ColorStepRunnable(BlinkColorFragment blinkColorFragment, int action) {
        this.action = action;
        this.fragment = blinkColorFragment;
    }

    @Override
    public final void run() {
        // Both action values call blinkNextColor(false); action only tags which posting site made
        // it.
        switch (this.action) {
            case 0:
                this.fragment.blinkNextColor(false);
                return;
            default:
                this.fragment.blinkNextColor(false);
                return;
        }
    }
}
