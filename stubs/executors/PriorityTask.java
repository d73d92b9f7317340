package executors;

import android.os.StrictMode;

/**
 * Stand-in for firebase-common's thread factory, which the library keeps package-private: the
 * priority and strict-mode policy each of its threads runs with.
 */
public class PriorityTask {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public PriorityTask(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
