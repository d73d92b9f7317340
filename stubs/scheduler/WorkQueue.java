package scheduler;

/** Stand-in for okhttp's task queue: the queue a task belongs to, known by its name. */
public class WorkQueue {
    public final String name;

    public WorkQueue(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
