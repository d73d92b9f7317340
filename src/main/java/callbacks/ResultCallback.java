package callbacks;

import androidx.activity.result.ActivityResultCallback;

/**
 * The activity-result callback EndTestFragment registers (kind 0): the screen it launches reports
 * nothing the fragment uses, so the result is taken and dropped.
 */
public final class ResultCallback implements ActivityResultCallback {
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
    }
}
