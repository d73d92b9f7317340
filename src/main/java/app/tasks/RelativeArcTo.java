package app.tasks;

/**
 * Wraps a task handed on to another executor, kind 0 for the wrapping executor and kind 1 for a
 * serial executor's queue entry: running it runs the task, and it reads as the task it carries.
 */
public final class RelativeArcTo implements Runnable {
    public final Runnable task;
    public final int kind;

    public RelativeArcTo(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.task.run();
    }

    @Override
    public final String toString() {
        return this.task.toString();
    }
}
