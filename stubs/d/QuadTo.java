package d;

/** Stand-in for a library object under the name the code gives it: runPending runs and drops the work it holds (app.support.DispatchRunnable kind 19). */
public class QuadTo {
    public Runnable pending;

    public static void runPending(QuadTo target) {
        Runnable pending = target.pending;
        target.pending = null;
        if (pending != null) {
            pending.run();
        }
    }
}
