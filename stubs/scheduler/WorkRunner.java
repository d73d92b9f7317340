package scheduler;

import java.util.ArrayDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

/**
 * Stand-in for okhttp's task runner: tasks wait in order, its runnable takes them one by one on the
 * backend's executor (app.diagno.actions.TaskRunner kind 5).
 */
public class WorkRunner {
    public static final Logger logger = Logger.getLogger(WorkRunner.class.getName());

    public final Backend backend;
    private final ArrayDeque<WorkItem> ready = new ArrayDeque<>();

    public WorkRunner(Backend backend) {
        this.backend = backend;
    }

    public synchronized void schedule(WorkItem task) {
        ready.addLast(task);
    }

    public synchronized WorkItem nextTask() {
        return ready.pollFirst();
    }

    public static void runTask(WorkRunner runner, WorkItem task) {
        task.runOnce();
    }

    /** The executor the runner's work goes to. */
    public static class Backend {
        public final ThreadPoolExecutor executor;

        public Backend(ThreadPoolExecutor executor) {
            this.executor = executor;
        }
    }
}
