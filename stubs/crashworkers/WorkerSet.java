package crashworkers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the crash-reporting service's background workers: one thread writes to disk, in order. */
public final class WorkerSet {
    public final ExecutorService diskWorker = Executors.newSingleThreadExecutor();
}
