package d;

/** Stand-in for a library object under the name the code gives it: the runnable it has queued (app.support.DispatchRunnable kind 18 runs it once). */
public class MultitouchTestController {
    public Runnable pendingRunnable;
}
