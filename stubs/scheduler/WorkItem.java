package scheduler;

/** Stand-in for okhttp's task: its queue and the work one run does. */
public abstract class WorkItem {
    public WorkQueue queue;

    public abstract void runOnce();
}
