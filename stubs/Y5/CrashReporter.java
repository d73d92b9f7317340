package Y5;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the crash-reporting service's core (a service that can't be had here): it keeps what
 * the app reports (log lines with their elapsed time, exceptions, custom keys, the user id) in memory,
 * written only by tasks on its single worker thread, as the app's callers expect.
 */
public final class CrashReporter {
    public final long startTime = System.currentTimeMillis();
    public final Worker worker = new Worker();
    public final List<String> logs = Collections.synchronizedList(new ArrayList<>());
    public final List<Throwable> exceptions = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, String> customKeys = Collections.synchronizedMap(new LinkedHashMap<>());
    public volatile String userId;

    /** The reporter's background worker: one thread, so reports keep their order. */
    public static final class Worker {
        public final ExecutorService executor = Executors.newSingleThreadExecutor();
    }
}
