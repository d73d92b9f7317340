package app.callbacks;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * A completion listener; the only kind, 28: the in-app review flow has finished; Play does
 * not tell whether a review was left, so only the outcome of the flow itself is logged.
 */
public final class ModeListener implements OnCompleteListener {
    public final int kind;

    public ModeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            Log.d("ReviewHelper", "In-app review flow finished");
        } else {
            Log.e("ReviewHelper", "In-app review flow failed", task.getException());
        }
    }
}
