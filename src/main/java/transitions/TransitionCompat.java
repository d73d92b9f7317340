package transitions;

import android.app.Activity;

/** Activity transitions from API 34. */
public final class TransitionCompat {
    private TransitionCompat() {
    }

    /** Turns off the closing animation of the activity as it finishes. */
    public static void disableTransition(Activity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0);
    }
}
