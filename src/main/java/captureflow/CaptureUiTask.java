package captureflow;

import android.widget.Toast;

import in.dortavel.capture.PrimaryActivity;
import in.dortavel.capture.R;

/**
 * What the capture screen shows when the PDD config can't be fetched (dispatch.DispatchRunnable
 * kind 27): 5, offline, goes through proceedWithFlow, which offers the retry dialog; any other kind,
 * no device id to ask with, says no device was detected.
 */
public final class CaptureUiTask implements Runnable {
    public final PrimaryActivity activity;
    public final int kind;

    public CaptureUiTask(PrimaryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 5) {
            this.activity.proceedWithFlow();
        } else {
            Toast.makeText(this.activity, this.activity.getString(R.string.no_device_detected), Toast.LENGTH_SHORT).show();
        }
    }
}
