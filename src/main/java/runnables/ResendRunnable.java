/*
 * A deferred resend. The constructor captures the target and the three send arguments, and run
 * later picks the target's type from kind and passes those arguments on unchanged.
 */
package runnables;

import java.util.Map;

import in.dortavel.diagno.multimedia.tests.fcheckspeaker.FCheckSpeakerViewModel;
import multitouch2.MultitouchTestFragment;

/**
 * Sends a status again after a failed send: kind 2 through a multitouch test fragment, kind 4
 * through the speaker test's view model.
 */
public final class ResendRunnable implements Runnable {
    /**
     * Held as Object and cast in run to the type that kind names, so kind and target must be built
     * as a matching pair.
     */
    public final Object target;
    public final String status;
    public final Map<String, Object> params;
    public final Boolean success;
    public final int kind;

    public ResendRunnable(Object target, String status, Map<String, Object> params, Boolean success, int kind) {
        this.target = target;
        this.status = status;
        this.params = params;
        this.success = success;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((MultitouchTestFragment) target).sendStatus(status, params, success);
                return;
            case 4:
                ((FCheckSpeakerViewModel) target).sendStatusLocal(status, params, success);
                return;
            default:
                // Any kind other than 2 or 4 throws here, so the send does not go through.
                throw new IllegalStateException("Unknown resend kind " + kind);
        }
    }
}
